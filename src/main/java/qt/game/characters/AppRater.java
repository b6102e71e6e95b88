package qt.game.characters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Dialog asking the player to rate the game in the store.
 */
public class AppRater {
	/**
	 * "Rate now" opens this app's store page, "Later" only closes, and "No, thanks" records the
	 * refusal under "dontshowagain" with the given editor.
	 */
	public static void showRateDialog(final Activity activity, final SharedPreferences.Editor editor) {
		new AlertDialog.Builder(activity)
				.setTitle("Rate this game")
				.setMessage("If you enjoy playing, please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + activity.getPackageName())));
					}
				})
				.setNeutralButton("Later", null)
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						editor.putBoolean("dontshowagain", true);
						editor.commit();
					}
				})
				.show();
	}
}
