/*
 * Tests the launch sequence on a real MainActivity: splash for 2 s, then the loading scene with
 * its dotted label, then the game scene with its HUD and the stored best. It also checks lifecycle
 * music and the back key.
 */
package qt.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import qt.game.manager.ResourcesManager;

public class LaunchTest extends LaunchedGame {
	@Test
	public void startShowsSplashThenLoadingThenTheGame() {
		prefs().edit().putInt("HIGHSCORE", 7).commit();
		launch();
		SplashScene splash = (SplashScene) current();
		assertSame(splash, activity.getEngine().getScene());
		assertSame(ResourcesManager.splash_region, splash.splash.getTextureRegion());

		// Just past the 2 s splash timer, the loading scene is current and set on the engine.
		idle(2050);
		LoadingScene loading = (LoadingScene) current();
		assertSame(loading, activity.getEngine().getScene());
		List<CharSequence> labels = new ArrayList<CharSequence>();
		labels.add(loading.text.getText());
		for (int i = 0; i < 80; i++) {
			idle(16);
			// A label is added only when getText returns a different object, so the list records
			// each change once across 80 frames of 16 ms.
			if (labels.get(labels.size() - 1) != loading.text.getText()) {
				labels.add(loading.text.getText());
			}
		}
		// The dots grow from none to three and then wrap back to none.
		assertEquals(Arrays.asList("Loading", "Loading.", "Loading..", "Loading...", "Loading"), labels.subList(0, 5));

		idle(800);
		GameScene game = (GameScene) current();
		assertSame(game, activity.getEngine().getScene());
		assertSame(game.hud, ResourcesManager.getInstance().camera.getHUD());
		assertEquals("0", game.textScore.getText());
		assertEquals("Best:7", game.textBestScore.getText());
	}

	@Test
	public void pauseAndResumeStopAndRestartTheCurrentMusic() {
		GameScene scene = startGame();
		// Before the first release the loading music plays, so pause and resume act on it; after
		// the release they act on the background music.
		controller.pause();
		assertFalse(scene.musicLoading.isPlaying());
		controller.resume();
		assertTrue(scene.musicLoading.isPlaying());

		touch(MotionEvent.ACTION_UP, 240, 160);
		controller.pause();
		assertFalse(scene.musicBg.isPlaying());
		assertFalse(scene.musicLoading.isPlaying());
		controller.resume();
		assertTrue(scene.musicBg.isPlaying());
		assertFalse(scene.musicLoading.isPlaying());
	}

	@Test
	public void backKeyLeavesTheCurrentSceneInPlace() {
		GameScene scene = startGame();
		// true means the key was consumed: the scene stays and the activity does not finish.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(100);
		assertSame(scene, current());
		assertFalse(activity.isFinishing());
	}
}
