/*
 * Creates a thunder object as an animated sprite scaled to a given height, attached to a kinematic
 * sensor body tagged "thunder" that moves left at a constant speed of 5. getPosition and getSize
 * report pixels, and dispose removes the connector, body and sprite.
 */
package qt.game.characters;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

import qt.game.manager.ResourcesManager;
import qt.game.manager.SceneManager;
import qt.game.scene.GameScene;

public class Thunder {
	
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
	public Thunder.PipeState pipeState;
	
	public Thunder(PhysicsWorld _physicsWorld, GameScene _gameScene){
		physicsWorld = _physicsWorld;
		gameScene = _gameScene;
		pipeState = PipeState.RIGHT;
	}
	
	public void load(float pX, float pY, float height){
		runSprite = new AnimatedSprite(pX, pY, ResourcesManager.thunder_region, ResourcesManager.getInstance().vbom);
		runSprite.setHeight(height);
		// The width keeps a 50:235 ratio to the requested height. For example, height 470 gives width
		// 100.
		float width = 50 *height / 235;
		runSprite.setWidth(width);
		// A sensor fixture reports contacts without physical collision, and the kinematic body is
		// not pulled by gravity, so the velocity set below stays constant.
		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0, 0, true);
		// The box body takes the sprite's size after both setHeight and setWidth, so it must be
		// created after them.
		body = PhysicsFactory.createBoxBody(physicsWorld, runSprite,BodyDef.BodyType.KinematicBody, objectFixtureDef);
		body.setUserData("thunder");
		runConnector = new PhysicsConnector(runSprite, body, true, true);
		gameScene.attachChild(runSprite);
		physicsWorld.registerPhysicsConnector(runConnector);
		body.setLinearVelocity(new Vector2(-5, 0));
		runSprite.animate(100);
	}
	
 	public Vector2 getPosition(){
		// Multiplying meters by PIXEL_TO_METER_RATIO gives the body's position in scene pixels.
		return new Vector2(body.getPosition().x * SceneManager.PIXEL_TO_METER_RATIO, body.getPosition().y * SceneManager.PIXEL_TO_METER_RATIO);
	}
 	
 	public void dispose(){
 		physicsWorld.unregisterPhysicsConnector(runConnector);
 		this.physicsWorld.destroyBody(body);
 		gameScene.detachChild(runSprite);
 	}
	
 	public Vector2 getSize(){
		return new Vector2(runSprite.getWidth(), runSprite.getHeight());
	}
}
