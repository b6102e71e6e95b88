package qt.game.scene;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import qt.game.base.BaseScene;
import qt.game.diamondhug.MainActivity;
import qt.game.manager.SceneManager;

/** Launches MainActivity as a player would, lets time pass and touches its content view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land")
public abstract class LaunchedGame {
	ActivityController<MainActivity> controller;
	MainActivity activity;

	void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** Launches and waits through the splash and loading scenes until the player stands. */
	GameScene startGame() {
		launch();
		idle(4300);
		return (GameScene) current();
	}

	/** Starts a run with the first release. */
	GameScene play() {
		GameScene scene = startGame();
		touch(MotionEvent.ACTION_UP, 240, 160);
		return scene;
	}

	/** Pushes the player past the left edge. */
	GameOverScene endRun(GameScene scene) {
		scene.player.body.setTransform(-1, 5, 0);
		idle(50);
		return (GameOverScene) current();
	}

	static void idle(long milliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	void touch(int action, float x, float y) {
		((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	static BaseScene current() {
		return SceneManager.getInstance().getCurrentScene();
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("FLAPPYBIRD", Context.MODE_PRIVATE);
	}
}
