/*
 * Controls the player character: one dynamic body drives two sprites at the same spot, a running
 * animation and a flying one, with only one visible at a time. jump starts an upward thrust that
 * the per-frame fly handler keeps applying and strengthening until cancel stops it, while run
 * switches the visible sprite back. loadPlayer must run before any other method, since it creates
 * the sprites, body and handler they use.
 */
package qt.game.characters;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

import qt.game.manager.ResourcesManager;
import qt.game.manager.SceneManager;
import qt.game.scene.GameScene;

public class Player {
	private PhysicsWorld physicsWorld;
	private GameScene gameScene;
	private AnimatedSprite runSprite;
	private AnimatedSprite jumpSprite;
	public AnimatedSprite activeSprite;
	PhysicsConnector runConnector;
	PhysicsConnector jumpConnector;
	IUpdateHandler flyUpdateHandler;
	public Body body;
	PlayerState playerState;
	boolean isFly;
	float playerVelocity = 0;
	
	public enum PlayerState{
		RUN,
		JUMP
	}
	
	public Player(PhysicsWorld _physicsWorld, GameScene _gameScene){
		physicsWorld = _physicsWorld;
		gameScene = _gameScene;
	}
	
	public void loadPlayer(){
		runSprite = new AnimatedSprite(120 , 200, ResourcesManager.playerRun_region, ResourcesManager.getInstance().vbom);
		runSprite.animate(80);
		jumpSprite = new AnimatedSprite(120, 200, ResourcesManager.playerFly_region, ResourcesManager.getInstance().vbom)
		{
			@Override
		    protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}
	    };
	    jumpSprite.animate(80);
		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(0.5f, 0, 0);
		// The body is sized from the run sprite; both connectors pass false for rotation, so the
		// sprites stay upright while following the body's position.
		body = PhysicsFactory.createBoxBody(physicsWorld, runSprite,BodyDef.BodyType.DynamicBody, objectFixtureDef);
		body.setUserData("player");
		runConnector = new PhysicsConnector(runSprite, body, true, false);
		jumpConnector = new PhysicsConnector(jumpSprite, body, true, false);
		gameScene.attachChild(runSprite);
		gameScene.attachChild(jumpSprite);
		physicsWorld.registerPhysicsConnector(runConnector);
		physicsWorld.registerPhysicsConnector(jumpConnector);
		jumpSprite.setVisible(false);
		body.setLinearVelocity(0, 0);
		gameScene.registerUpdateHandler(flyUpdateHandler = new IUpdateHandler() {
			public void reset() {
		        }
		        // While flying, each frame applies an upward impulse (negative y) of
		        // playerVelocity, then raises it by 0.01 up to 0.9: starting from jump's 0.2 it
		        // reaches the cap after about 70 frames.
		        public void onUpdate(final float pSecondsElapsed) {
		                if (isFly) {               	
		                    body.applyLinearImpulse(new Vector2(0, -playerVelocity), body.getWorldCenter(), true);
		                    playerVelocity +=0.01;
		                    if(playerVelocity > 0.9f)
		                    	playerVelocity = 0.9f;
		                    playerState = PlayerState.JUMP;
		        			jumpSprite.setVisible(true);
		        			runSprite.setVisible(false);
		        			activeSprite = jumpSprite;
		                }
		                
		        }
        });
	}
	
	public void jump(){
		playerState = PlayerState.JUMP;
		jumpSprite.setVisible(true);
		runSprite.setVisible(false);
		activeSprite = jumpSprite;
		isFly = true;
		playerVelocity = 0.2f;
	}
	
	/**
	 * Stops the thrust only; the jump sprite stays shown until run is called.
	 */
	public void cancel(){
		playerVelocity = 0f;
		isFly = false;
	}

	public void run(){
		jumpSprite.setVisible(false);
		runSprite.setVisible(true);
		activeSprite = runSprite;
		playerState = PlayerState.RUN;
	}
	
	public void dispose(){
		// Tears down the body, both connectors, the fly handler and both sprites, which are also
		// disposed here.
		physicsWorld.destroyBody(body);
		physicsWorld.unregisterPhysicsConnector(runConnector);  
		physicsWorld.unregisterPhysicsConnector(jumpConnector);
		gameScene.unregisterUpdateHandler(flyUpdateHandler);
		runSprite.detachSelf();  
		runSprite.dispose(); 
		jumpSprite.detachSelf();
		jumpSprite.dispose();
	}
	
	public Vector2 getPosition(){
		return new Vector2(body.getPosition().x * SceneManager.PIXEL_TO_METER_RATIO, body.getPosition().y * SceneManager.PIXEL_TO_METER_RATIO);
	}
	
	public Vector2 getSize(){
		// Size comes from the run sprite, which also sized the body.
		return new Vector2(runSprite.getWidth(), runSprite.getHeight());
	}
}
