// Stand-in for AndEngine (no drawing): a texture region split into columns by rows of equal tiles;
// its size is that of one tile.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		super(pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	@Override
	public float getWidth() {
		return super.getWidth() / mTileColumns;
	}

	@Override
	public float getHeight() {
		return super.getHeight() / mTileRows;
	}
}
