/*
 * Spawns one enemy as an animated sprite tied to a dynamic Box2D body and moves it leftward. load
 * rolls one of three behaviours, picks a matching texture through getEnemyTexture, then builds the
 * sprite, body and physics connector and attaches them to the game scene. The sprite's per-frame
 * update and the start timer keep the chosen motion going. getPosition and getSize report pixels,
 * and dispose removes the timer, connector, body and sprite.
 */
package qt.game.characters;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import qt.game.manager.ResourcesManager;
import qt.game.manager.SceneManager;
import qt.game.scene.GameScene;

public class Enemy {
	
	private PhysicsWorld physicsWorld;
	private GameScene gameScene;
	private AnimatedSprite runSprite;
	PhysicsConnector runConnector;
	public Body body;
	public EnemyState enemyState;
	public boolean isChecked = false;
	static  int lastID = 0;
	
	int velocity = 0;
	/**
	 * Repeating 0.1 s timer used only for RUN enemies: on its first tick it sets the run speed to
	 * 8 and unregisters itself, so until then the enemy holds still because onManagedUpdate keeps
	 * forcing its velocity to (0, 0).
	 */
	TimerHandler startTimer = new TimerHandler(0.1f, true, new ITimerCallback() {
	  public void onTimePassed(final TimerHandler pTimerHandler) {
		  velocity = 8;
		  body.setLinearVelocity(new Vector2(-velocity, 0));
		  runSprite.setVisible(true);
		  gameScene.unregisterUpdateHandler(startTimer);
	  }
	});
	
	float time  = 0;
	
    public enum EnemyState{
	    SKY,
	    ATTACK,
	    RUN
    }
	   
	public Enemy(PhysicsWorld _physicsWorld, GameScene _gameScene){
		physicsWorld = _physicsWorld;
		gameScene = _gameScene;
		enemyState = EnemyState.ATTACK;
	}
	
    private TiledTextureRegion getEnemyTexture(){
		TiledTextureRegion result = null;
		Random r = new Random();
		if(this.enemyState.equals(EnemyState.SKY)){
			// nextInt(10000) % 2 yields only 0 or 1, so this default branch is never taken; the
			// same holds for the % 4 and % 3 switches below. RUN picks among three regions, one of
			// which ATTACK can also use.
			switch (r.nextInt(10000) % 2) {
			case 0:
				result = ResourcesManager.enemy5_region;
				break;
			case 1:
				result = ResourcesManager.enemy6_region;
				break;
			default:
				break;
			}
		}
		else if(this.enemyState.equals(EnemyState.ATTACK)){
			switch (r.nextInt(10000) % 4) {
			case 0:
				result = ResourcesManager.enemy1_region;
				break;
			case 1:
				result = ResourcesManager.enemy2_region;
				break;
			case 2:
				result = ResourcesManager.enemy3_region;
				break;
			case 3:
				result = ResourcesManager.enemy4_region;
				break;
			default:
				break;
			}
		}//run
		else{
			switch (r.nextInt(10000) % 3) {
			case 0:
				result = ResourcesManager.enemy7_region;
				break;
			case 1:
				result = ResourcesManager.enemy2_region;
				break;
			case 2:
				result = ResourcesManager.enemy8_region;
				break;
			default:
				break;
			}
		}
		return result;
	}
    
	public void load(float pX, float pY){
		Random r = new Random();
		int id = r.nextInt(10000);
		// id % 3 picks the behaviour evenly. SKY enemies are moved up by nextInt(100) + 70 pixels,
		// between 70 and 169; for example pY 400 with a roll of 30 starts at 300. The state must
		// be set before the sprite is built because getEnemyTexture reads it.
		switch(id%3){
		case 0:
			pY -= r.nextInt(100)+70;
			enemyState = EnemyState.SKY;
			break;
		case 1:
			enemyState = EnemyState.ATTACK;
			break;
		case 2:
			enemyState = EnemyState.RUN;	
			break;
			default: break;
		}

		runSprite = new AnimatedSprite(pX, pY, getEnemyTexture(), ResourcesManager.getInstance().vbom)
		{
			@Override
		    protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if(enemyState.equals(EnemyState.RUN))
					body.setLinearVelocity(new Vector2(-velocity, 0));
				else
					if(enemyState.equals(EnemyState.SKY)){
						// Applying minus gravity times mass each frame cancels gravity, so a SKY
						// enemy keeps its initial leftward speed of 4 at a fixed height, while
						// ATTACK enemies fall under gravity.
						body.applyForce(-physicsWorld.getGravity().x * body.getMass(), -physicsWorld.getGravity().y * body.getMass(), body.getWorldCenter().x, body.getWorldCenter().y, true);
					}
			}
	    };
		velocity = 0;
		time = 0;
		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0, 0);
		body = PhysicsFactory.createBoxBody(physicsWorld, runSprite,BodyDef.BodyType.DynamicBody, objectFixtureDef);
		// Tagged with the same user-data string as Rocket bodies.
		body.setUserData("rocket");
		runConnector = new PhysicsConnector(runSprite, body, true, true);
		gameScene.attachChild(runSprite);
		physicsWorld.registerPhysicsConnector(runConnector);
		if(enemyState.equals(EnemyState.RUN)){
			runSprite.animate( 60);
			gameScene.registerUpdateHandler(startTimer);
		}
		else {runSprite.animate(100); body.setLinearVelocity(new Vector2(-4,0));}
	}
	
 	public Vector2 getPosition(){
		return new Vector2(body.getPosition().x * SceneManager.PIXEL_TO_METER_RATIO, body.getPosition().y * SceneManager.PIXEL_TO_METER_RATIO);
	}
 	
 	public void dispose(){
 		gameScene.unregisterUpdateHandler(startTimer);
 		physicsWorld.unregisterPhysicsConnector(runConnector);
 		this.physicsWorld.destroyBody(body);
 		gameScene.detachChild(runSprite);
 	}
	
 	public Vector2 getSize(){
		return new Vector2(runSprite.getWidth(), runSprite.getHeight());
	}
}
