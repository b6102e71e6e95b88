/*
 * Shows a white loading screen with a "Loading" label whose trailing dots a repeating 0.3-second
 * timer steps through; the back key, disposal, display and music hooks do nothing here.
 */
package qt.game.scene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

import qt.game.base.BaseScene;
import qt.game.manager.ResourcesManager;
import qt.game.manager.SceneManager;

public class LoadingScene extends BaseScene {
	/**
	 * Repeating timer, created and registered in createScene, that fires every 0.3 seconds while
	 * the scene receives updates.
	 */
	TimerHandler dotTimer;
	Text text ;
	@Override
	public void createScene() {
		setBackground(new Background(Color.WHITE));
		// The capacity of 12 characters covers the longest label, "Loading...", which has 10.
		text=new Text(250, 240, ResourcesManager.font50, "Loading",12, vbom);
		attachChild(text);
		// Cycles the trailing dots of the loading label
		dotTimer = new TimerHandler(0.3f, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						if(text.getText()=="Loading")
						{
							text.setText("Loading.");
							
						}
						else if(text.getText()=="Loading.")
						{
							text.setText("Loading..");
							
						}
						else if(text.getText()=="Loading..")
						{
							text.setText("Loading...");
							
						}
						else if(text.getText()=="Loading...")
						{
							text.setText("Loading");
							
						}
					}
				});
		registerUpdateHandler(dotTimer);
	}

	/**
	 * Left empty, so pressing back on this screen has no effect.
	 */
	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene() {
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
