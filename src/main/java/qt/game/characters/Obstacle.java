/*
 * Holds a purely visual obstacle with no physics body: loadSprite builds a thunder sprite
 * stretched to the requested height, and loadRandom then animates the selected sprite and attaches
 * it to the game scene.
 */
package qt.game.characters;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;

import qt.game.manager.ResourcesManager;
import qt.game.scene.GameScene;

public class Obstacle {
	public enum  ObstacleType{
		FIRE,
		THUNDER,
		LAZER
	}
	
	private PhysicsWorld physicsWorld;
	private GameScene gameScene;
	private AnimatedSprite fireSprite;
	private AnimatedSprite thunderSprite;
	private AnimatedSprite lazerSprite;
	private AnimatedSprite activeSprite;
	PhysicsConnector runConnector;

	
	public Obstacle(PhysicsWorld _physicsWorld, GameScene _gameScene){
		physicsWorld = _physicsWorld;
		gameScene = _gameScene;
	}
	
	public void loadSprite(float pX, float pY, float height){
		thunderSprite = new AnimatedSprite(pX, pY, ResourcesManager.thunder_region, ResourcesManager.getInstance().vbom);
		thunderSprite.setHeight(height);
	}
	
	public void loadRandom(){
		// type is fixed at 2, so the thunder sprite is chosen; loadSprite must run first or
		// activeSprite is null.
		int type = 2;
		if(type ==0){
			activeSprite = fireSprite;
		}
		else
			if(type == 1){
				activeSprite = lazerSprite;
			}
			else	if(type == 2){
				activeSprite = thunderSprite;
			}
		activeSprite.animate(100);
		gameScene.attachChild(activeSprite);
		// A sprite placed at the top edge, y 0, is flipped vertically.
		if(activeSprite.getY() == 0)
			activeSprite.setFlippedVertical(true);
	}
	
	public void dispose(){
		
	}
}
