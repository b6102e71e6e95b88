/*
 * Tests GameScene through a launched MainActivity whose engine ticks every 16 ms on the main
 * looper, so idle(n) advances play by about n/16 frames. Tests set fields such as score, place
 * coins, rockets and thunder by the player or move bodies to cause collisions and exits. They then
 * check sounds, sprites, score text, level and the switch to GameOverScene. The audio classes only
 * keep a playing flag, so a test stops a sound first and can then see it played again.
 */
package qt.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

import qt.game.base.BaseScene;
import qt.game.characters.Enemy;
import qt.game.characters.GoldCoin;
import qt.game.characters.Obstacle;
import qt.game.characters.Rocket;
import qt.game.characters.Thunder;
import qt.game.loader.GameInfo;
import qt.game.manager.HelperManager;
import qt.game.manager.ResourcesManager;
import qt.game.manager.SceneManager;
import qt.game.manager.SoundManager;

public class GameSceneTest extends LaunchedGame {
	@Test
	public void firstReleaseStartsTheRun() {
		GameScene scene = play();
		assertFalse(scene.musicLoading.isPlaying());
		assertTrue(scene.musicBg.isPlaying());
		assertTrue(scene.musicBg.isLooping());
		assertFalse(scene.guideSprite.hasParent());
		assertFalse(scene.guide2Sprite.hasParent());
		// About 4.1 s after the release the first spawn has come: one rocket and a group of 30
		// coins.
		idle(4100);
		assertEquals(1, scene.listRocket.size());
		assertEquals(30, scene.listCoin.size());
	}

	@Test
	public void pressingFliesAndLandingRunsAgain() {
		GameScene scene = play();
		float standing = scene.player.getPosition().y;
		touch(MotionEvent.ACTION_DOWN, 240, 160);
		// Holding for half a second lifts the player more than 10 units and swaps in the flying
		// animation.
		idle(500);
		assertSame(ResourcesManager.playerFly_region, scene.player.activeSprite.getTextureRegion());
		assertTrue(scene.player.activeSprite.isVisible());
		assertTrue(scene.player.getPosition().y < standing - 10);
		assertTrue(scene.player.body.getLinearVelocity().y < 0);

		float rising = scene.player.body.getLinearVelocity().y;
		touch(MotionEvent.ACTION_UP, 240, 160);
		idle(100);
		// Within 0.1 s of the release the velocity rises by more than 0.5, so the upward push has
		// stopped and gravity pulls back.
		assertTrue(scene.player.body.getLinearVelocity().y > rising + 0.5f);
		idle(1500);
		assertSame(ResourcesManager.playerRun_region, scene.player.activeSprite.getTextureRegion());
		assertTrue(scene.player.activeSprite.isVisible());
	}

	@Test
	public void rocketsWarnAndLaunchAndCoinsComeFromTheRight() {
		GameScene scene = play();
		float playerY = scene.player.getPosition().y;
		SoundManager.soundMissileWarning.stop();
		idle(3550);
		Rocket rocket = scene.listRocket.get(0);
		// The warning is the scene's newest child, placed 60 units in from the right edge at the
		// player's height, while the rocket body is still at rest.
		Entity sprite = scene.getLastChild();
		assertEquals(SceneManager.WIDTH - 60, sprite.getX(), 1);
		assertEquals(playerY, sprite.getY(), 1);
		assertTrue(SoundManager.soundMissileWarning.isPlaying());
		assertEquals(0, rocket.body.getLinearVelocity().x, 0.01);
		boolean blinked = false;
		// Sampled every 50 ms over half a second: the warning blinks, so at least one sample must
		// find it hidden.
		for (int i = 0; i < 10; i++) {
			idle(50);
			blinked |= !sprite.isVisible();
		}
		assertTrue(blinked);

		SoundManager.soundMissileLaunch.stop();
		idle(600);
		assertTrue(SoundManager.soundMissileLaunch.isPlaying());
		// Once launched, the rocket moves left at 17 body units per second and its sprite shows
		// again.
		assertEquals(-17, rocket.body.getLinearVelocity().x, 0.01);
		assertTrue(sprite.isVisible());
		assertEquals(30, scene.listCoin.size());
		// Coins start beyond the right edge, and no thunder comes at this low score.
		assertTrue(scene.listCoin.get(0).getPosition().x > SceneManager.WIDTH);
		assertTrue(scene.listThunder.isEmpty());
	}

	@Test
	public void thunderComesOnlyPastAScoreOf100() {
		GameScene scene = play();
		scene.score = 100;
		// At exactly 100 the spawn near 4 s brings no thunder, so the bound is strictly greater.
		idle(4050);
		assertTrue(scene.listThunder.isEmpty());
		scene.score = 101;
		// Feeds the spawn timer 4 s directly so it fires without another wait; at 101 it adds one
		// thunder off the right edge.
		scene.spawnTimer.onUpdate(4);
		assertEquals(1, scene.listThunder.size());
		assertTrue(scene.listThunder.get(0).getPosition().x > SceneManager.WIDTH);
	}

	@Test
	public void aRocketThatHitsThePlayerExplodes() {
		GameScene scene = play();
		SoundManager.soundExplode.stop();
		SoundManager.soundScream.stop();
		AnimatedSprite player = scene.player.activeSprite;
		// Placed right against the player's sprite, so the two touch within the next few ticks.
		new Rocket(scene.physicsWorld, scene).load(player.getX() + player.getWidth(), player.getY());
		idle(50);
		assertTrue(SoundManager.soundExplode.isPlaying());
		assertTrue(SoundManager.soundScream.isPlaying());
	}

	@Test
	public void coinsScoreOnceAndRaiseTheLevel() {
		GameScene scene = play();
		// At 299 one coin takes the score to 300 and lifts GameInfo.GameLevel to 2; later 599 plus
		// a coin makes 600 and level 3.
		scene.score = 299;
		SoundManager.soundCoin.stop();
		GoldCoin coin = placeCoin(scene);
		assertSame(ResourcesManager.coin_region, coin.activeSprite.getTextureRegion());
		idle(50);
		assertFalse(coin.activeSprite.isVisible());
		assertTrue(SoundManager.soundCoin.isPlaying());
		assertEquals("300", scene.textScore.getText());
		assertEquals(2, GameInfo.GameLevel);
		// After 200 ms more the score is still 300, so the hidden coin was counted once.
		idle(200);
		assertEquals(300, scene.score);

		// New coins take their region from the level: first treasure at level 2, second treasure
		// at level 3.
		assertSame(ResourcesManager.item_treasure1_region, placeCoin(scene).activeSprite.getTextureRegion());
		scene.score = 599;
		placeCoin(scene);
		idle(50);
		assertEquals(3, GameInfo.GameLevel);
		assertSame(ResourcesManager.item_treasure2_region, placeCoin(scene).activeSprite.getTextureRegion());
	}

	@Test
	public void whatIsDisposedLetsGoOfItsBodyAndTimer() {
		GameScene scene = play();
		GoldCoin coin = new GoldCoin(scene.physicsWorld, scene);
		coin.loadCoin(-200, 100);
		scene.listCoin.add(coin);
		Thunder thunder = new Thunder(scene.physicsWorld, scene);
		thunder.load(-200, 100, 120);
		scene.listThunder.add(thunder);
		Entity thunderSprite = scene.getLastChild();
		Enemy enemy = new Enemy(scene.physicsWorld, scene);
		enemy.load(-200, 220);
		scene.listEnemy.add(enemy);
		Entity enemySprite = scene.getLastChild();
		Rocket rocket = new Rocket(scene.physicsWorld, scene);
		rocket.load(-200, 100);
		scene.listRocket.add(rocket);
		Entity rocketSprite = scene.getLastChild();
		// At x = -200 each object is past the left edge, so one 50 ms wait lets the scene dispose
		// all four; the rocket's sprite is already off the scene.
		idle(50);
		assertFalse(rocketSprite.hasParent());
		SoundManager.soundMissileLaunch.stop();
		// New bodies take the freed ones' places: a connector left behind would move its old sprite.
		for (int i = 0; i < 4; i++) {
			new GoldCoin(scene.physicsWorld, scene).loadCoin(300, 50);
		}
		// After 1.2 s each old sprite is still left of the screen, so no reused body moved it, and
		// the disposed rocket never played its launch sound.
		idle(1200);
		for (Entity gone : new Entity[] { coin.activeSprite, thunderSprite, enemySprite, rocketSprite }) {
			assertTrue(gone.getX() < 0);
		}
		assertFalse(SoundManager.soundMissileLaunch.isPlaying());
	}

	@Test
	public void disposingTheSceneTakesThePlayerOffIt() {
		GameScene scene = play();
		touch(MotionEvent.ACTION_DOWN, 240, 160);
		AnimatedSprite flying = scene.player.activeSprite;
		// Disposing while flying must detach the flying sprite as well as the running one.
		scene.disposeScene();
		assertFalse(flying.hasParent());
	}

	@Test
	public void anObstacleShowsTheThunderSprite() {
		GameScene scene = startGame();
		Obstacle obstacle = new Obstacle(scene.physicsWorld, scene);
		obstacle.loadSprite(200, 0, 120);
		obstacle.loadRandom();
		// loadSprite and then loadRandom add an animated thunder sprite of the given height, 120,
		// as the newest child.
		AnimatedSprite sprite = (AnimatedSprite) scene.getLastChild();
		assertSame(ResourcesManager.thunder_region, sprite.getTextureRegion());
		assertEquals(120, sprite.getHeight(), 0);
	}

	private static GoldCoin placeCoin(GameScene scene) {
		AnimatedSprite player = scene.player.activeSprite;
		GoldCoin coin = new GoldCoin(scene.physicsWorld, scene);
		// Placed at the player's sprite position, so it is picked up at the next tick.
		coin.loadCoin(player.getX(), player.getY());
		scene.listCoin.add(coin);
		return coin;
	}

	@Test
	public void thunderEndsTheRunAndANewBestIsSaved() {
		prefs().edit().putInt("HIGHSCORE", 3).commit();
		GameScene scene = play();
		scene.score = 5;
		SoundManager.soundLosing.stop();
		AnimatedSprite player = scene.player.activeSprite;
		// Thunder on the player ends the run at once, and the score of 5, above the stored 3, is
		// saved as the new best.
		new Thunder(scene.physicsWorld, scene).load(player.getX(), player.getY(), 120);
		idle(50);
		GameOverScene over = (GameOverScene) current();
		// The game-over screen reports itself as SCENE_MENU.
		assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
		assertTrue(SoundManager.soundLosing.isPlaying());
		assertFalse(scene.musicBg.isPlaying());
		assertEquals(5, prefs().getInt("HIGHSCORE", 0));
		assertEquals("GAME OVER", over.textGameOver.getText());
		assertEquals("Score: 5", over.textCurScore.getText());
		assertEquals("Best: 5", over.textBestScore.getText());
		// The game-over screen reuses the game's background region, and the camera no longer has a
		// HUD.
		assertSame(backgroundRegion(scene), backgroundRegion(over));
		assertNull(ResourcesManager.getInstance().camera.getHUD());
	}

	private static Object backgroundRegion(BaseScene scene) {
		ParallaxBackground background = (ParallaxBackground) scene.getBackground();
		// Reads the texture region of the sprite in the first parallax layer.
		return ((Sprite) background.getParallaxEntities().get(0).getEntity()).getTextureRegion();
	}

	@Test
	public void leavingTheScreenEndsTheRunAndALowerScoreKeepsTheBest() {
		prefs().edit().putInt("HIGHSCORE", 9).commit();
		GameScene scene = play();
		scene.score = 4;
		// 4 is below the stored 9, so both the best text and the preference keep 9.
		GameOverScene over = endRun(scene);
		assertEquals("Score: 4", over.textCurScore.getText());
		assertEquals("Best: 9", over.textBestScore.getText());
		assertEquals(9, prefs().getInt("HIGHSCORE", 0));

		touch(MotionEvent.ACTION_DOWN, 230, 230);
		GameScene next = (GameScene) current();
		// Moving the new run's body below the screen ends that run as well.
		next.player.body.setTransform(5, SceneManager.HEIGHT / 32f + 1, 0);
		idle(50);
		assertTrue(current() instanceof GameOverScene);
	}

	@Test
	public void bestScoreSurvivesANewLaunch() {
		GameScene scene = play();
		scene.score = 6;
		endRun(scene);
		// After the activity is destroyed, a fresh launch reads the best score back from the
		// preferences; the game's label has no space after the colon.
		controller.pause().stop().destroy();
		assertEquals("Best:6", startGame().textBestScore.getText());
	}

	@Test
	public void getBodyFindsTheBodyWithATag() {
		GameScene scene = startGame();
		// getBody finds a body by its user-data tag: the player's body, the ground, and null when
		// no body carries the tag.
		assertSame(scene.player.body, HelperManager.getBody(scene.physicsWorld, "player"));
		assertEquals("ground", HelperManager.getBody(scene.physicsWorld, "ground").getUserData());
		assertNull(HelperManager.getBody(scene.physicsWorld, "coin"));
	}
}
