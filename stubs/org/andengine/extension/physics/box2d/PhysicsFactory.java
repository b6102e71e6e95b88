// Stand-in for AndEngine's Box2D extension: fixture definitions, and box bodies the size of an
// entity and centred on it, in metres of 32 pixels.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.Entity;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		return createFixtureDef(pDensity, pElasticity, pFriction, false);
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		return fixtureDef;
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final Entity pEntity, final BodyDef.BodyType pBodyType,
			final FixtureDef pFixtureDef) {
		final float ratio = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		// Uses the entity's own x and y and ignores its rotation, whereas AndEngine takes the
		// entity's scene centre and turns the body to match.
		bodyDef.position.set((pEntity.getX() + pEntity.getWidth() / 2) / ratio, (pEntity.getY() + pEntity.getHeight() / 2) / ratio);
		final Body body = pPhysicsWorld.createBody(bodyDef);
		final PolygonShape boxShape = new PolygonShape();
		boxShape.setAsBox(pEntity.getWidth() / 2 / ratio, pEntity.getHeight() / 2 / ratio);
		pFixtureDef.shape = boxShape;
		body.createFixture(pFixtureDef);
		boxShape.dispose();
		return body;
	}
}
