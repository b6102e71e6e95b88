// Stand-in for AndEngine's Box2D extension: keeps an entity on its body, centred on it, and turned
// with it where asked.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.Entity;

public class PhysicsConnector {
	private final Entity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(final Entity pEntity, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		mEntity = pEntity;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	/**
	 * Takes no elapsed time, unlike AndEngine's connector, which is an update handler called with
	 * it.
	 */
	public void onUpdate() {
		if (mUpdatePosition) {
			final Vector2 position = mBody.getPosition();
			final float ratio = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
			mEntity.setPosition(position.x * ratio - mEntity.getWidth() / 2, position.y * ratio - mEntity.getHeight() / 2);
		}
		if (mUpdateRotation) {
			mEntity.setRotation(MathUtils.radiansToDegrees * mBody.getAngle());
		}
	}
}
