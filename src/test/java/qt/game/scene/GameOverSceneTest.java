/*
 * Tests the game-over screen through a real launch. Each test plays, ends a run by pushing the
 * player past the left edge, then touches the screen where a control sits: near (230, 230) to
 * replay, (100, 210) to rate, (400, 290) to share. The preference Time counts game overs up to 16,
 * and the rating dialog opens only on the game over that reaches 16.
 */
package qt.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import qt.game.loader.GameInfo;
import qt.game.manager.ResourcesManager;

public class GameOverSceneTest extends LaunchedGame {
	@Test
	public void replayStartsANewRunAtLevelOne() {
		GameScene scene = play();
		GameOverScene over = endRun(scene);
		// Set to 3 so the check below shows that replay really resets the level to 1.
		GameInfo.GameLevel = 3;
		touch(MotionEvent.ACTION_DOWN, 230, 230);
		// Replay stops and releases the game-over music, then a new GameScene takes over and puts
		// its own HUD on the camera.
		assertFalse(over.musicRestart.isPlaying());
		assertTrue(over.musicRestart.isReleased());
		GameScene next = (GameScene) current();
		assertNotSame(scene, next);
		assertEquals(1, GameInfo.GameLevel);
		assertEquals(next.hud, ResourcesManager.getInstance().camera.getHUD());
		// Like the first run, the new one waits for a release before it enters PLAY.
		touch(MotionEvent.ACTION_UP, 230, 230);
		assertEquals(GameScene.GameState.PLAY, next.gameState);
		assertTrue(next.musicBg.isPlaying());
	}

	@Test
	public void rateOpensTheDialogWhoseAnswersOpenTheStoreOrRecordARefusal() {
		endRun(play());
		touch(MotionEvent.ACTION_DOWN, 100, 210);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// idle(0) runs the looper's pending tasks without moving time, so the click's effects are
		// in place.
		idle(0);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store link ends with the app's package name.
		assertEquals("market://details?id=qt.game.diamondhug", store.getDataString());

		touch(MotionEvent.ACTION_DOWN, 100, 210);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertTrue(prefs().getBoolean("dontshowagain", false));
	}

	@Test
	public void theSixteenthGameOverOpensTheDialogOnce() {
		// Starting at 14, the first game over makes 15 with no dialog, the next makes 16 and opens
		// it, and a third stays at 16 with no dialog.
		prefs().edit().putInt("Time", 14).commit();
		endRun(play());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(15, prefs().getInt("Time", 0));

		touch(MotionEvent.ACTION_DOWN, 230, 230);
		endRun((GameScene) current());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(16, prefs().getInt("Time", 0));

		// Clears the latest dialog so the null check below proves that no new one opened.
		ShadowAlertDialog.reset();
		touch(MotionEvent.ACTION_DOWN, 230, 230);
		endRun((GameScene) current());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(16, prefs().getInt("Time", 0));
	}

	@Test
	public void shareSendsTheBestScore() {
		prefs().edit().putInt("HIGHSCORE", 12).commit();
		endRun(play());
		touch(MotionEvent.ACTION_DOWN, 400, 290);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share your highscore", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The share text only has to contain the saved best, 12.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("12"));
	}
}
