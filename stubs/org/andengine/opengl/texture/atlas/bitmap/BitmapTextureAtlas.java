// Stand-in for AndEngine (no drawing): a texture of a given size that image regions are placed in.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private final TextureManager mTextureManager;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
	}

	@Override
	public void load() {
		mTextureManager.loadTexture(this);
	}
}
