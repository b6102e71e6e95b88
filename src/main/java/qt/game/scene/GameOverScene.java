/*
 * Shows the end-of-run screen: it starts a looping restart track, reuses the background the last
 * game picked, counts plays toward a one-time rating prompt, and lays out the last and best scores
 * with touchable Rate, Share and replay controls. Both scores are read from ResourcesManager and
 * shared preferences, where the game scene stores them before asking SceneManager for this screen.
 * Replay stops and releases the track, may show an ad on the UI thread and asks SceneManager for a
 * new game. The pause and resume hooks only pause or replay the track.
 */
package qt.game.scene;

import android.content.Intent;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

import qt.game.base.BaseScene;
import qt.game.characters.AppRater;
import qt.game.characters.Player;
import qt.game.manager.ResourcesManager;
import qt.game.manager.SceneManager;

public class GameOverScene extends BaseScene
{
	private static final int PROMPT_THRESHOLD = 15;

	PhysicsWorld physicsWorld;
	GameOverScene gameOverScene;

   Player player;
   Text textGameOver;
   Text textBestScore;
   Text textShare;
   Text textCurScore;
   Sprite bttReplaySprite;
   Text rateUs;
   Text textRate;
   Text textScore;
   Text textTap;
   int score;
   boolean isPlay;
   Music musicRestart;
@Override
public void createScene()
{
	try
	{
		// Loading errors are printed and otherwise ignored, so scene creation goes on to the
		// background and score layout either way.
		musicRestart = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity,"music_restart.ogg");
		musicRestart.play();
		musicRestart.setLooping(true);
	}
	catch (IllegalStateException e)
	{
		e.printStackTrace();
	}
	catch (IOException e)
	{
		e.printStackTrace();
	}
	gameOverScene = this;
	createBackground();
	gameOver();
}
private ITextureRegion getBackgroundTexture()
{
	// GameScene sets this static ID to 0, 1 or 2 when it builds its own background, so IDs 0 and 1
	// give the forest image and 2 the other one, matching the run that just ended.
	return GameScene.currentBackgroundID < 2 ? ResourcesManager.background_forest_region
			: ResourcesManager.background_region;
}
public void createBackground()
{

	// The constructor's rate of 5 per second is replaced by 12 below, about half the in-game rate
	// of 25.
	AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
	autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f, new Sprite(0, 0, getBackgroundTexture(),
			ResourcesManager.getInstance().vbom)));
	autoParallaxBackground.setParallaxChangePerSecond(12.0f);
	setBackground(autoParallaxBackground);
	
}
public void gameOver()
{
	// The stored "Time" value counts game-over screens: values 0 to 14 are just incremented; the
	// screen that finds 15 writes 16 and opens the rating dialog; from 16 on neither branch
	// matches, so the prompt opens by itself only once.
	int time = ResourcesManager.getInstance().sharedPreferences.getInt("Time", 0);
	if(time<PROMPT_THRESHOLD){
		time=time+1;
		SharedPreferences.Editor editor = ResourcesManager.getInstance().sharedPreferences.edit();
		editor.putInt("Time", time);
		editor.commit();
	}
	else if(time==PROMPT_THRESHOLD)
	{
		time=time+1;
		SharedPreferences.Editor editor = ResourcesManager.getInstance().sharedPreferences.edit();
		editor.putInt("Time", time);
		editor.commit();
		
		//load prompt activation
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run()
			{
				// The dialog is posted to the Android UI thread because this code runs on the
				// engine's thread.
				AppRater.showRateDialog(ResourcesManager.getInstance().activity,ResourcesManager.getInstance().sharedPreferences.edit());		
			}
		});
	}
	 int score = ResourcesManager.getInstance().curScore;
	 // Declared final so the anonymous Share handler can capture it; the shared text uses this
	 // best score, not the current one.
	 final int bestScore = ResourcesManager.getInstance().sharedPreferences.getInt("HIGHSCORE", 0);
	 
	 textGameOver = new Text(100, 100, ResourcesManager.font50, "GAME OVER", vbom);
	 textCurScore = new Text(40, 150, ResourcesManager.font32, "Score: " + score, vbom);
	 textBestScore = new Text(290, 150, ResourcesManager.font32, "Best: " + bestScore, vbom);
	 textRate=new Text(80, 200, ResourcesManager.font32,"Rate", vbom){
		 @Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
			 // Reacting only to ACTION_DOWN keeps one tap from opening the dialog again on the
			 // move and release events that follow.
			 if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
			 {
				 activity.runOnUiThread(new Runnable() {
					 
					 @Override
					public void run()
					{
						 AppRater.showRateDialog(ResourcesManager.getInstance().activity,
									ResourcesManager.getInstance().sharedPreferences.edit());		
					}
				}); 
			 }
			 return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}
	 };
	 
	 attachChild(textRate);
	 attachChild(textGameOver);
	 attachChild(textCurScore);
	 attachChild(textBestScore);
	 textShare = new Text(380, 280, ResourcesManager.font32, "Share", vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
				{
					// A plain-text ACTION_SEND wrapped in a chooser lets the user pick any
					// installed app that accepts shared text.
					Intent shareIntent = new Intent();
				    shareIntent.setAction(Intent.ACTION_SEND);
				    shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_TEXT, "I got " + bestScore + " scores in 'Diamond Island (Hugo adventure)'! Excited Game");
				    ResourcesManager.getInstance().activity.startActivity(Intent.createChooser(shareIntent, "Share your highscore"));
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
	 
	 bttReplaySprite = new Sprite(180, 180, ResourcesManager.replay_region, vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// The restart track is stopped and released before SceneManager switches to a new
				// game, so it does not keep playing under the next scene.
				musicRestart.stop();
				musicRestart.setLooping(false);
				disposeScene();
				
				ResourcesManager.getInstance().activity.runOnUiThread(new Runnable()
				{
					
					@Override
					public void run()
					{
				
						// nextInt(50) returns 0 to 49 and 20 of those are below 20, so an ad shows
						// on about 40% of replays; loadAd then fetches the next one.
						Random r=new Random();
						if(r.nextInt(50)<20)
						{
							ResourcesManager.getInstance().activity.startAppAd.showAd();
							ResourcesManager.getInstance().activity.startAppAd.loadAd();
						}
					}
				});
				
				
				SceneManager.getInstance().newGame();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
	 // Stretched to 100 by 100 whatever the texture size, which also sets the area that reacts to
	 // touches.
	 bttReplaySprite.setWidth(100);
	 bttReplaySprite.setHeight(100);
	 // Only registered entities receive onAreaTouched; the title and score texts are attached but
	 // not registered, so they ignore touches.
	 registerTouchArea(bttReplaySprite);
	 registerTouchArea(textRate);
	 registerTouchArea(textShare);
	 attachChild(bttReplaySprite);
	 attachChild(textShare);
	
}

@Override
public void onBackKeyPressed()
{
	
}

@Override
public SceneManager.SceneType getSceneType()
{
	return SceneManager.SceneType.SCENE_MENU;
}

@Override
public void disposeScene()
{
	// Only the restart track is freed; the replay handler calls this directly before starting a
	// new game.
	musicRestart.release();
}
@Override
public void displayScene()
{
	// Clearing the HUD keeps the game scene's score and guide overlays from drawing over this
	// screen, and the camera is centred on the screen area.
	camera.setHUD(null);
	camera.setCenter(SceneManager.WIDTH/2, SceneManager.HEIGHT/2);
}
@Override
public void pauseMusic()
{
	// Looping is switched off while paused and switched back on in resumeMusic.
	musicRestart.pause();
	musicRestart.setLooping(false);

}
@Override
public void resumeMusic()
{
	musicRestart.play();
	musicRestart.setLooping(true);
}
}
