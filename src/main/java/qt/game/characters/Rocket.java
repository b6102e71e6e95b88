/*
 * Spawns a rocket that first hovers in place and blinks as a warning, then fires leftward. load
 * plays the warning sound, builds a 70 by 30 horizontally flipped sprite with a dynamic body
 * tagged "rocket", and registers launchTimer. The sprite's per-frame update pins the body's
 * velocity to (-velocity, 0), so the timer's change of velocity is what starts the flight. dispose
 * unregisters the timer and removes the connector, body and sprite.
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
import qt.game.manager.SoundManager;
import qt.game.scene.GameScene;

public class Rocket {
	
    public enum PipeState{
	    LEFT,
	    RIGHT	   
    }
	   
	private PhysicsWorld physicsWorld;
	private GameScene gameScene;
	private AnimatedSprite runSprite;
	PhysicsConnector runConnector;
	public Body body;
	public boolean isChecked = false;
	public Rocket.PipeState pipeState;
	private boolean isLaunching;
	
	int velocity = 0;
	
	/**
	 * Every 0.1 s adds 0.1 to time and toggles visibility; once time passes 1, after about ten
	 * ticks, it plays the launch sound, sets speed 17, makes the sprite visible and unregisters
	 * itself.
	 */
	TimerHandler launchTimer = new TimerHandler(0.1f, true, new ITimerCallback() {
	  public void onTimePassed(final TimerHandler pTimerHandler) {
		  time += 0.1f;
		  runSprite.setVisible(!runSprite.isVisible());
		  if(time > 1){
			  SoundManager.soundMissileLaunch.play();
			  SoundManager.soundMissileLaunch.setLooping(false);
			  velocity = 17;
			  body.setLinearVelocity(new Vector2(-velocity, 0));
			  runSprite.setVisible(true);
			  gameScene.unregisterUpdateHandler(launchTimer);
		  }
	  }
	});
	
	float time  = 0;
	
	public Rocket(PhysicsWorld _physicsWorld, GameScene _gameScene){
		physicsWorld = _physicsWorld;
		gameScene = _gameScene;
		pipeState = PipeState.RIGHT;
	}
	
	public void load(float pX, float pY){
	
		isLaunching = false;
		
		runSprite = new AnimatedSprite(pX, pY, getRocketTexture(), ResourcesManager.getInstance().vbom)
		{
			@Override
		    protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				// Overwriting the velocity every frame also cancels gravity's vertical pull, so
				// the rocket stays at its spawn height.
				body.setLinearVelocity(new Vector2(-velocity, 0));
			}
	    };
	    SoundManager.soundMissileWarning.play();
	    SoundManager.soundMissileWarning.setLooping(false);
		velocity = 0;
		// Resetting time and velocity here makes the blinking countdown start from zero with the
		// rocket at rest.
		time = 0;
		runSprite.animate(50);
		// Size is set before the body is created so the box body matches 70 by 30 rather than the
		// texture's size.
		runSprite.setWidth(70);
		runSprite.setHeight(30);
		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0, 0);
		body = PhysicsFactory.createBoxBody(physicsWorld, runSprite,BodyDef.BodyType.DynamicBody, objectFixtureDef);
		body.setUserData("rocket");
		runConnector = new PhysicsConnector(runSprite, body, true, true);
		gameScene.attachChild(runSprite);
		physicsWorld.registerPhysicsConnector(runConnector);
		runSprite.setFlipped(true, false);
		gameScene .registerUpdateHandler(launchTimer);
	}
	
	private TiledTextureRegion getRocketTexture(){
		TiledTextureRegion result = null;
		Random r = new Random();
		// Cases 0 and 1 both give rocket1_region, so it appears two times in three and
		// rocket2_region one time in three.
		switch (r.nextInt(10000) % 3) {
		case 0:
			result = ResourcesManager.rocket1_region;
			break;
		case 1:
			result = ResourcesManager.rocket1_region;
			break;
		case 2:
			result = ResourcesManager.rocket2_region;
			break;
		default:
			break;
		}
		return result;
	}
	
 	public Vector2 getPosition(){
		return new Vector2(body.getPosition().x * SceneManager.PIXEL_TO_METER_RATIO, body.getPosition().y * SceneManager.PIXEL_TO_METER_RATIO);
	}
 	
 	public void dispose(){
 		gameScene.unregisterUpdateHandler(launchTimer);
 		physicsWorld.unregisterPhysicsConnector(runConnector);
 		this.physicsWorld.destroyBody(body);
 		gameScene.detachChild(runSprite);
 	}
	
 	public Vector2 getSize(){
		return new Vector2(runSprite.getWidth(), runSprite.getHeight());
	}
}
