/*
 * Finds a Box2D body in an AndEngine physics world by matching its user data against a name,
 * returning the first match or null.
 */
package qt.game.manager;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.Iterator;

import org.andengine.extension.physics.box2d.PhysicsWorld;

public class HelperManager {
	public static Body getBody(PhysicsWorld physicsWorld, String pName) {
		Iterator<Body> bodyIterator = physicsWorld.getBodies();
		
		while(bodyIterator.hasNext()) {
			Body body = bodyIterator.next();
			
			if(body.getUserData().equals(pName)) {
				return body;
			}
		}
		
		return null;
	}
}
