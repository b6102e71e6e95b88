/*
 * Runs one round of a side-scrolling runner on a Box2D world with downward gravity, an invisible
 * ground line and ceiling, and a contact listener that matches the string user data of touching
 * bodies. createScene builds the world, background, music and player; displayScene calls newGame,
 * which resets lists and HUD, enters PENDING and registers a per-frame handler. The first touch
 * release switches music, enters PLAY and starts timers spawning rockets, enemies, thunder and
 * coins. Each frame collects coins, disposes off-screen objects and ends the run when the player
 * leaves the screen; gameOver then saves scores and loads the game-over scene.
 */
package qt.game.scene;

import android.content.SharedPreferences;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

import qt.game.base.BaseScene;
import qt.game.characters.Enemy;
import qt.game.characters.GoldCoin;
import qt.game.characters.Player;
import qt.game.characters.Rocket;
import qt.game.characters.Thunder;
import qt.game.loader.GameInfo;
import qt.game.manager.ResourcesManager;
import qt.game.manager.SceneManager;
import qt.game.manager.SoundManager;

public class GameScene extends BaseScene implements IOnSceneTouchListener
{
	/**
	 * Static so GameOverScene can show the same background; getBackgroundTexture sets it to 0, 1
	 * or 2.
	 */
	public static int currentBackgroundID = 0;
	ContactListener contactListener;
	PhysicsWorld physicsWorld;
	HUD hud;
	GameScene gameScene;
	GameState gameState;
	/**
	 * Y of the invisible ground line; enemies spawn 50 above it.
	 */
	static int groundPos=270;
	AutoParallaxBackground autoParallaxBackground;
   public  Player player;
   Text textGameOver;
   public Music musicBg;
   Text textScore;
   Sprite bttReplaySprite;
   int score;
   Text textBestScore;
   Text textCurScore;
   int touchCount = 0;
   Sprite guideSprite;
   Sprite guide2Sprite;
   public boolean isAttackActive=false;
   /**
    * Set true by the first touch release and false by gameOver; pauseMusic and resumeMusic use it
    * to choose between musicBg and musicLoading.
    */
   boolean isPlay = false;
	Music musicLoading;
   /**
    * Live objects per type; the remove lists below collect the ones that scrolled past x = -50 so
    * they can be disposed after the scan.
    */
   ArrayList<GoldCoin> listCoin;
    ArrayList<Rocket> listRocket ;
	ArrayList<Thunder> listThunder ;
	ArrayList<Enemy> listEnemy ;
    int nDistance = 50;
	ArrayList<GoldCoin> removeCoin;
    ArrayList<Thunder> removeThunder ;
	ArrayList<Rocket> removeRocket ;
	ArrayList<Enemy> removeEnemy;
    int kD = 5;
    int totalTime = 0;
@Override
public void createScene()
{
	GameInfo.GameLevel=1;
	gameScene = this;
	createPhysicsWorld();
	createBackground();
	createMusic();
	createPlayer();
	
}
public void createPhysicsWorld()
{
	// Gravity of 10 along positive y points down the screen, and the false argument disables body
	// sleeping; registering the world as an update handler steps it each frame.
	physicsWorld = new PhysicsWorld(new Vector2(0,10), false);
	registerUpdateHandler(physicsWorld);
	
		// createFixtureDef takes density, elasticity and friction, so the ground neither bounces
		// nor slows what lands on it.
		final FixtureDef groundFixtureDef = PhysicsFactory.createFixtureDef(1000, 0, 0);

		// Two million units wide starting at x = -1000000, so the floor stays under the player far
		// beyond the screen; it is hidden and acts only as a collider.
		final Rectangle ground = new Rectangle(-1000000, groundPos, 2000000, 2, ResourcesManager.getInstance().vbom); 
		PhysicsFactory.createBoxBody(physicsWorld, ground, BodyDef.BodyType.StaticBody, groundFixtureDef).setUserData("ground");
		attachChild(ground);
		ground.setVisible(false);
		
		final FixtureDef ceilingFixtureDef = PhysicsFactory.createFixtureDef(1000, 0, 0);

		final Rectangle ceiling = new Rectangle(-1000000, 0, 2000000, 2, ResourcesManager.getInstance().vbom); 
		// Labelled "ground1" rather than "ground", so touching the ceiling never triggers
		// player.run().
		PhysicsFactory.createBoxBody(physicsWorld, ceiling, BodyDef.BodyType.StaticBody, ceilingFixtureDef).setUserData("ground1");
		attachChild(ceiling);
		ceiling.setVisible(false);
		
		contactListener = new ContactListener()
		{ 	
			@Override
			public void preSolve(Contact contact, Manifold oldManifold)
			{
				
			}
			
			@Override
			public void postSolve(Contact contact, ContactImpulse impulse)
			{
				
			}
			
			@Override
			public void endContact(Contact contact)
			{
				
			}

			@Override
			public void beginContact(Contact contact)
			{
				
					final Fixture x1 = contact.getFixtureA();
					final Fixture x2 = contact.getFixtureB();
					if (x1 != null && x2 != null)
					{
						
						// Each test checks both fixture orders because Box2D does not fix which
						// body comes as A or B; landing on the ground switches the player back to
						// running.
						if ((x2.getBody().getUserData().equals("player") && x1.getBody().getUserData().equals("ground"))
								|| (x1.getBody().getUserData().equals("player") && x2.getBody().getUserData()
										.equals("ground")))
						{
							player.run();		
						}
						
						
						if ((x2.getBody().getUserData().equals("player") && x1.getBody().getUserData().equals("thunder"))
								|| (x1.getBody().getUserData().equals("player") && x2.getBody().getUserData()
										.equals("thunder")))
						{
							SoundManager.soundThunder.play();
							SoundManager.soundThunder.setLooping(false);
							SoundManager.soundLosing.play();
							SoundManager.soundLosing.setLooping(false);
							
							// Thunder ends the run, while a rocket hit below only plays sounds and
							// leaves the run going.
							gameOver();
							
						}
						if ((x2.getBody().getUserData().equals("player") && x1.getBody().getUserData().equals("rocket"))
								|| (x1.getBody().getUserData().equals("player") && x2.getBody().getUserData()
										.equals("rocket")))
						{
							
							SoundManager.soundExplode.play();
							SoundManager.soundExplode.setLooping(false);
							SoundManager.soundScream.play();
							SoundManager.soundScream.setLooping(false);
							
						}
						
						
					}
				
			}
		};
		physicsWorld.setContactListener(contactListener);
}

private ITextureRegion getBackgroundTexture()
{
	// nextInt(10000) % 3 gives 0, 1 or 2, so the forest image is chosen about two times in three.
	currentBackgroundID = new Random().nextInt(10000) % 3;
	return currentBackgroundID < 2 ? ResourcesManager.background_forest_region
			: ResourcesManager.background_region;
}

public void createBackground()
{

	autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
	autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f, new Sprite(0, 0, getBackgroundTexture(),
			ResourcesManager.getInstance().vbom)));
	// Overrides the constructor's rate of 5 so the backdrop scrolls at 25 per second during play.
	autoParallaxBackground.setParallaxChangePerSecond(25.0f);
	setBackground(autoParallaxBackground);
	setOnSceneTouchListener(this);
}
@Override
public void onBackKeyPressed()
{
	
}

@Override
public SceneManager.SceneType getSceneType()
{
	return SceneManager.SceneType.SCENE_GAME;
}

public void createHud()
{
	
}
public void createAndPlayMusic() throws IllegalStateException, IOException
{
	// A released track is rebuilt from main_theme.ogg before playing, a loaded but stopped one is
	// just restarted, and one already playing is left alone.
	if(musicBg.isReleased()){
			try
			{
				musicBg = MusicFactory.createMusicFromAsset(engine.getMusicManager(),activity, "main_theme.ogg");
			}
			catch (IllegalStateException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			musicBg.play();
			musicBg.setLooping(true);	
		}
	else if (!musicBg.isPlaying())
	{
		musicBg.play();
		musicBg.setLooping(true);	
	}
}
public void createMusic()
{
	try
	{
		// Both tracks are loaded up front; only the loading track plays until the first touch
		// release switches to musicBg.
		musicLoading = MusicFactory.createMusicFromAsset(engine.getMusicManager(),activity, "music_loading.ogg");
		musicBg=MusicFactory.createMusicFromAsset(engine.getMusicManager(),activity, "music_bg.ogg");
	}catch (IOException e)
	{
		e.printStackTrace();
	}
	musicLoading.play();
	musicLoading.setLooping(true);
}	
public void newGame()
{
	// A fresh HUD and fresh lists each round, so no object from a previous round is carried over.
	hud = new HUD();
	
    listRocket = new ArrayList<Rocket>();
	listThunder = new ArrayList<Thunder>();
	listCoin = new ArrayList<GoldCoin>();
	listEnemy = new ArrayList<Enemy>();
	
	removeCoin = new ArrayList<GoldCoin>();
    removeThunder = new ArrayList<Thunder>();
	removeRocket = new ArrayList<Rocket>();
	removeEnemy = new ArrayList<Enemy>();
	gameState = GameState.PENDING;
	score = 0;
	// The 15 is the text's character capacity, which bounds what later setText calls can show.
	textScore = new Text(230, 10, ResourcesManager.font50, String.valueOf(score), 15, vbom);
 	int bestScore = ResourcesManager.getInstance().sharedPreferences.getInt("HIGHSCORE", 0);
 	textBestScore =  new Text(20, 20, ResourcesManager.font32, "Best:"+bestScore, 15, vbom);
 	guideSprite = new Sprite(0,30, ResourcesManager.guide1_region, vbom);
	guideSprite.setScale(0.7f);
 	guide2Sprite = new Sprite(0,150, ResourcesManager.guide2_region, vbom);
	guide2Sprite.setScale(0.7f);
 	hud.attachChild(guideSprite);
	hud.attachChild(guide2Sprite);
	hud.attachChild(textScore);
	hud.attachChild(textBestScore);
	// Attaching the HUD to the camera keeps the score and guides fixed on screen while the
	// background scrolls.
	camera.setHUD(hud);
	// The per-frame handler runs in PENDING too, but the lists stay empty until startGame
	// registers the spawn timers.
	updateScene();
}
public void startGame()
{
	gameState = GameState.PLAY;
	// Timers start only here, so nothing spawns while the guide images are shown.
	registerUpdateHandler(rocketTimer);
	registerUpdateHandler(spawnTimer);
	
	
	guideSprite.detachSelf();
	guide2Sprite.detachSelf();
}

public void gameOver()
{
	
	musicBg.stop();
	musicBg.setLooping(false);
	isPlay=false;
	// The score goes to ResourcesManager and any new record is committed before the game-over
	// scene loads, so that scene can read both values.
	ResourcesManager.getInstance().curScore = score;
	if(score > ResourcesManager.getInstance().sharedPreferences.getInt("HIGHSCORE", 0))
	{
		SharedPreferences.Editor editor = ResourcesManager.getInstance().sharedPreferences.edit();
		editor.putInt("HIGHSCORE", score);
		editor.commit();
	}
	SceneManager.getInstance().loadGameOver();
	
}
public void createPlayer()
{
	player = new Player(physicsWorld,this);
	player.loadPlayer();
	

}
@Override
public void disposeScene()
{
	player.dispose();
	musicBg.release();
	musicLoading.release();
}
public void updateGameLevel(int score)
{
	// Score rises by one per coin, so it hits 300 and 600 exactly once each: level 1 becomes 2 at
	// 300 and 3 at 600, and the != 3 check stops it going higher.
	if(GameInfo.GameLevel!=3)
	{
		switch (score)
		{
		case 300:
			  GameInfo.GameLevel=GameInfo.GameLevel+1;
			break;
		case 600:
			GameInfo.GameLevel=GameInfo.GameLevel+1;
			break;
		default:
			break;
		}
	}
}
public enum GameState
{
	PLAY,GAMEOVER,PENDING;
}

public void updateScene()
{
	registerUpdateHandler(new IUpdateHandler()
	{

		@Override
		public void onUpdate(float pSecondsElapsed)
		{
			for (GoldCoin coin : listCoin)
			{
				// Hiding a touched coin makes it score only once, as the visibility check fails
				// for it on later frames.
				if (player.activeSprite.collidesWith(coin.activeSprite)&&coin.activeSprite.isVisible())
				{
						coin.activeSprite.setVisible(false);
						
						SoundManager.soundCoin.play();
						SoundManager.soundCoin.setLooping(false);
						score++;
						
						updateGameLevel(score);
						textScore.setText(String.valueOf(score));	
				
				}
			}
			// Off-screen objects are only queued here, because removing from a list while a
			// for-each loop walks it would throw ConcurrentModificationException.
			for (GoldCoin coin : listCoin)
			{
				if(coin.getPosition().x<-50)
				{
					removeCoin.add(coin);
				}
			}
			for (Thunder thunder : listThunder)
			{
				if(thunder.getPosition().x<-50)
				{
					removeThunder.add(thunder);
				}
			}
			for (Rocket rocket : listRocket)
			{
				if(rocket.getPosition().x<-50)
				{
					removeRocket.add(rocket);
				}
			}
			for (Enemy enemy : listEnemy)
			{
				if(enemy.getPosition().x<-50)
				{
					removeEnemy.add(enemy);
				}
			}
			
			//game over
			if(player.getPosition().x<0||player.getPosition().y>SceneManager.HEIGHT)
			{
				SoundManager.soundLosing.play();
				SoundManager.soundLosing.setLooping(false);
				gameOver();

			}
			else 
			{
				// Queued objects are disposed and dropped from their lists only on frames that do
				// not end the run.
				for (Thunder thunder : removeThunder)
				{
					thunder.dispose();
					listThunder.remove(thunder);
				}
				for (Rocket rocket : removeRocket)
				{
					rocket.dispose();
					listRocket.remove(rocket);
					
				}
				for (GoldCoin coin : removeCoin)
				{
					coin.dispose();
					listCoin.remove(coin);
				}
				for (Enemy enemy : removeEnemy)
				{
					enemy.dispose();
					listEnemy.remove(enemy);
				}
				// Emptying the queues keeps the next frame from disposing the same objects again.
				removeCoin.clear();
				removeRocket.clear();
				removeThunder.clear();
				removeEnemy.clear();
				listEnemy.clear();
			}
		}

		@Override
		public void reset()
		{
			
		}
	

	});
	
}
@Override
public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
{
	if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
	{
		// The first release leaves PENDING: the loading track stops, musicBg starts and startGame
		// sets PLAY, so the next check also passes and calls player.cancel() on that same release.
		if(gameState==GameState.PENDING)
		{
			musicLoading.stop();
			musicLoading.setLooping(false);
			musicBg.play();
			musicBg.setLooping(true);
			isPlay=true;
			startGame();
			
		}
		if(gameState == GameState.PLAY)
		{
			player.cancel();
		}
		
	}
	// Jumps need PLAY, so the tap that starts the round does not jump, since its ACTION_DOWN
	// arrives while still PENDING.
	if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN&&gameState==GameState.PLAY)
	{
		
		
		player.jump();
		
		SoundManager.soundJump.play();
		SoundManager.soundJump.setLooping(false);
	
	}
	return true;
}
/**
 * Every 3.5 seconds a rocket is placed 60 left of the right edge at the player's current height.
 */
TimerHandler rocketTimer = new TimerHandler(3.5f, true, new ITimerCallback()
{	
	@Override
	public void onTimePassed(TimerHandler pTimerHandler)
	{
		
		Rocket rocket=new Rocket(physicsWorld,gameScene);
		rocket.load(SceneManager.WIDTH-60, player.getPosition().y);
		listRocket.add(rocket);
	}
});
TimerHandler spawnTimer = new TimerHandler(4.0f, true, new ITimerCallback()
{
	@Override
	public void onTimePassed(TimerHandler pTimerHandler)
	{
		// nextInt(10000) % 3 is below 2 for 6667 of the 10000 values, so an enemy appears on about
		// two ticks in three, at y = groundPos - 50 = 220.
		if(new Random().nextInt(10000)%(3)<2)
		{
			Enemy enemy = new Enemy(physicsWorld,gameScene);
			enemy.load(SceneManager.WIDTH, groundPos-50);
			
			listEnemy.add(enemy);
		}
		
		// Thunder is added only once more than 100 coins are collected, at a random y from 0 to
		// 199.
		if(score>100)
		{
			int y = new Random().nextInt(10000) % 200;
			Thunder thunder = new Thunder(physicsWorld,gameScene);
			thunder.load(SceneManager.WIDTH, y, 120);
			listThunder.add(thunder);
		}
		// A block of 3 rows by 10 coins, 30 apart: x runs from WIDTH + 100 to WIDTH + 370 and the
		// rows sit at y, y + 30 and y + 60.
		int y=new Random().nextInt(10000)%(200);
		for (int j = 0; j < 3; j++)
		{
			for (int i = 0; i < 10; i++)
			{
				GoldCoin coin = new GoldCoin(physicsWorld,gameScene);
				coin.loadCoin(SceneManager.WIDTH+100+(30 * i),y+( j * 30));
				listCoin.add(coin);
			}
		}
	}
});
	@Override
	public void displayScene()
	{
		// Every display of this scene starts a new round in PENDING.
		newGame();
	}
		@Override
		public void pauseMusic()
		{
			// isPlay decides which track is paused, and resumeMusic makes the same choice when
			// playback resumes.
			if(isPlay){
				musicBg.pause();
				musicBg.setLooping(false);
			
			}
			else
			{
				musicLoading.pause();
				musicLoading.setLooping(false);
			}

		}
		@Override
		public void resumeMusic()
		{
			if(isPlay)
			{
				musicBg.play();
				musicBg.setLooping(true);
			}
			else
			{
				musicLoading.play();
				musicLoading.setLooping(true);
			}

		}
		public void setPlayingState(boolean state)
		{
			// Lets other code choose which track pauseMusic and resumeMusic act on.
			isPlay=state;
		}
			
}
