// Stand-in for AndEngine (no drawing): a sprite of one tile of a tiled region that steps through
// the tiles once animated.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private long mFrameDurationMilliseconds;
	private float mAnimationSeconds;
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(final long pFrameDurationEach) {
		mFrameDurationMilliseconds = pFrameDurationEach;
		mAnimationSeconds = 0;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mFrameDurationMilliseconds > 0) {
			mAnimationSeconds += pSecondsElapsed;
			// The index is only counted here, since nothing is drawn; AndEngine shows that tile.
			mCurrentTileIndex = (int) (mAnimationSeconds * 1000 / mFrameDurationMilliseconds) % mTileCount;
		}
	}
}
