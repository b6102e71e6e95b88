/*
 * Owns the scenes, switches the engine between them and records which scene type is current.
 * createSplashScene gives the splash to the engine at startup. loadGame then shows the loading
 * scene, loads game textures and sounds, and shows a new GameScene after a two-second timer.
 * newGame and loadGameOver build a fresh scene on every call.
 */
package qt.game.manager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

import qt.game.base.BaseScene;
import qt.game.scene.GameOverScene;
import qt.game.scene.GameScene;
import qt.game.scene.LoadingScene;
import qt.game.scene.SplashScene;

public class SceneManager {
	public static int WIDTH  = 480;
	public static int HEIGHT = 320;

	public static int PIXEL_TO_METER_RATIO = 32;

	public BaseScene currentScene;
	
	private BaseScene splashScene;
	private BaseScene loadingScene;
	private BaseScene gameOverScene;
	private BaseScene gameScene;

	private final static SceneManager INSTANCE = new SceneManager();
	
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;
	
	/**
	 * displayScene runs before the scene is handed to the engine, and the type is taken from the
	 * scene itself, so the stored type always matches the scene that was set.
	 */
	public void setScene(BaseScene scene) {
		currentScene = scene;
		currentSceneType = scene.getSceneType();
		currentScene.displayScene();		
		ResourcesManager.getInstance().engine.setScene(currentScene);
	}
	
	public void setScene(SceneType sceneType) {
		switch (sceneType) {
			case SCENE_SPLASH: setScene(splashScene); break;
			// SCENE_MENU selects the game-over scene, which stays null until loadGameOver has run.
			case SCENE_MENU:   setScene(gameOverScene); break;
			case SCENE_GAME:   setScene(gameScene); break;
			case SCENE_LOADING: setScene(loadingScene); break;
		}
	}
	
	public void loadGame() {
		ResourcesManager.getInstance().loadLoadingScreenResource();
		loadingScene = new LoadingScene();
		SceneManager.getInstance().setScene(loadingScene);
		
		// Game textures and sounds load after the loading scene is set, and SoundManager must
		// already be prepared for this to work.
		ResourcesManager.getInstance().loadGameScreenResource();
		
		SoundManager.getInstance().loadSounds();
		
		gameScene = new GameScene();
		ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
                // Unregistering inside the callback makes the timer fire only once instead of
                // every two seconds.
                ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
                setScene(gameScene);
            }
        }));
	}
	
	public void newGame() {
		gameScene = new GameScene();
		setScene(gameScene);
	}
	
	public void loadGameOver() {
		gameOverScene = new GameOverScene();
		setScene(gameOverScene);
	}

	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreenResource();
		splashScene = new SplashScene();
		// Only currentScene is set here, because currentSceneType already starts as SCENE_SPLASH;
		// the engine receives the scene through the callback rather than through engine.setScene.
		currentScene = splashScene;
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}
	
	public static SceneManager getInstance() {
		return INSTANCE;
	}
	
	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}
	
	public BaseScene getCurrentScene() {
		return currentScene;
	}
	
	public enum SceneType {
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_GAME,
		SCENE_LOADING;
	}
}
