/*
 * Drives the game's start-up in the order the engine calls it: first engine options with a fixed
 * landscape camera, then the resource and sound managers, then the splash scene, then a one-shot
 * 2-second timer that asks SceneManager to load the game. After that it only forwards events. The
 * back key goes to the current scene's onBackKeyPressed and is consumed, and pause and resume stop
 * and restart that scene's music.
 */
package qt.game.diamondhug;

import android.view.KeyEvent;

import com.startapp.android.publish.StartAppAd;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

import qt.game.manager.ResourcesManager;
import qt.game.manager.SceneManager;
import qt.game.manager.SoundManager;

/**
 * Launcher activity. It shows the splash scene, loads the game after the splash time and passes
 * the back key and pause and resume on to the current scene.
 */
public class MainActivity extends BaseGameActivity {
	/**
	 * Seconds the splash scene shows before the game loads.
	 */
	private static final float SPLASH_SECONDS = 2f;

	public StartAppAd startAppAd = new StartAppAd(this);

	private Camera camera;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, SceneManager.WIDTH, SceneManager.HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(SceneManager.WIDTH, SceneManager.HEIGHT), camera);
		engineOptions.getAudioOptions().setNeedsSound(true).setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Both managers are prepared before onCreateResourcesFinished lets the engine move on to
		// onCreateScene, so anything built from there on can use them.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		SoundManager.prepareManager(mEngine, this);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// The timer does not repeat, and unregistering it in its own callback also drops it from
		// the engine's handler list once it has fired.
		mEngine.registerUpdateHandler(new TimerHandler(SPLASH_SECONDS, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().loadGame();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			// Returning true stops the default back handling, which would finish the activity, so
			// the current scene alone decides what back does.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Music follows the activity's lifecycle through whichever scene is current; SplashScene's
		// versions do nothing.
		SceneManager.getInstance().getCurrentScene().pauseMusic();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SceneManager.getInstance().getCurrentScene().resumeMusic();
	}
}
