/*
 * Creates a moving item: loadCoin chooses an animated texture from the current game level, wraps
 * it in a kinematic sensor body tagged "coin" that slides left at a constant speed of 5, and
 * attaches both to the game scene. getPosition and getSize give pixel values, and dispose detaches
 * the sprite and removes the connector and body.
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
import org.andengine.opengl.texture.region.TiledTextureRegion;

import qt.game.loader.GameInfo;
import qt.game.manager.ResourcesManager;
import qt.game.manager.SceneManager;
import qt.game.scene.GameScene;

public class GoldCoin {
	
	private PhysicsWorld physicsWorld;
	private GameScene gameScene;
	private AnimatedSprite runSprite;
	public AnimatedSprite activeSprite;
	public GoldCoin.PipeState pipeState;
	PhysicsConnector runConnector;
	public Body body;
	public boolean isChecked = false;
	
   public enum PipeState{
	    LEFT,
	    RIGHT	   
    }
   
	public GoldCoin(PhysicsWorld _physicsWorld, GameScene _gameScene){
		physicsWorld = _physicsWorld;
		gameScene = _gameScene;
		pipeState = PipeState.RIGHT;
	}
	
	private TiledTextureRegion getItemTexture(){
		TiledTextureRegion result = null;
		// Only levels 1 to 3 have a texture; any other GameLevel returns null.
		switch (GameInfo.GameLevel) {
		case 1:
			result = ResourcesManager.coin_region;
			break;
		case 2:
			result = ResourcesManager.item_treasure1_region;
			break;
		case 3:
			result = ResourcesManager.item_treasure2_region;
			break;
		default: break;
		}
		return result;
	}
	
	public void loadCoin(float pX, float pY){
		runSprite = new AnimatedSprite(pX, pY, getItemTexture(), ResourcesManager.getInstance().vbom);
		runSprite.animate(100);
		// The final true makes the fixture a sensor, so contacts are reported without pushing
		// other bodies, and a kinematic body ignores gravity, keeping the velocity set below
		// unchanged.
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0, 0, true);
		body = PhysicsFactory.createBoxBody(physicsWorld, runSprite,BodyDef.BodyType.KinematicBody, objectFixtureDef);
		body.setUserData("coin");
		runConnector = new PhysicsConnector(runSprite, body, true, true);
		gameScene.attachChild(runSprite);
		physicsWorld.registerPhysicsConnector(runConnector);
		body.setLinearVelocity(new Vector2(-5, 0));
		activeSprite = runSprite;
	}
	
 	public Vector2 getPosition(){
		// Body positions are in meters; multiplying by PIXEL_TO_METER_RATIO converts them back to
		// scene pixels.
		return new Vector2(body.getPosition().x * SceneManager.PIXEL_TO_METER_RATIO, body.getPosition().y * SceneManager.PIXEL_TO_METER_RATIO);
	}
 	
 	public void dispose(){
 		gameScene.detachChild(runSprite);
 		physicsWorld.unregisterPhysicsConnector(runConnector);
 		physicsWorld.destroyBody(body);
 	}
 	
 	public Vector2 getSize(){
		return new Vector2(runSprite.getWidth(), runSprite.getHeight());
	}
}
