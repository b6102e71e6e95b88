/*
 * Shows one sprite from ResourcesManager's splash region at the origin and ignores the back key,
 * pause and resume.
 */
package qt.game.scene;

import org.andengine.entity.sprite.Sprite;

import qt.game.base.BaseScene;
import qt.game.manager.ResourcesManager;
import qt.game.manager.SceneManager;

/**
 * First screen, showing the splash image while the game loads.
 */
public class SplashScene extends BaseScene {
	Sprite splash;

	@Override
	public void createScene() {
		splash = new Sprite(0, 0, ResourcesManager.splash_region, vbom);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		// The sprite is detached first, so the scene keeps no disposed child.
		splash.detachSelf();
		splash.dispose();
	}

	@Override
	public void displayScene() {

	}

	@Override
	public void pauseMusic() {

	}

	@Override
	public void resumeMusic() {

	}
}
