// Stand-in for AndEngine (no drawing): a background made of entities that scroll at their own
// factors.
package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.entity.Entity;

public class ParallaxBackground extends Background {
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	public ArrayList<ParallaxEntity> getParallaxEntities() {
		return mParallaxEntities;
	}

	/**
	 * The factor is only held: nothing is drawn or shifted by it, unlike AndEngine.
	 */
	public static class ParallaxEntity {
		private final float mParallaxFactor;
		private final Entity mEntity;

		public ParallaxEntity(final float pParallaxFactor, final Entity pEntity) {
			mParallaxFactor = pParallaxFactor;
			mEntity = pEntity;
		}

		public Entity getEntity() {
			return mEntity;
		}
	}
}
