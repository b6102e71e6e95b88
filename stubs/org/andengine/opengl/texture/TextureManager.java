// Stand-in for AndEngine (no drawing): keeps the textures that have been loaded.
package org.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	private final ArrayList<ITexture> mTexturesLoaded = new ArrayList<ITexture>();

	public void loadTexture(final ITexture pTexture) {
		if (!mTexturesLoaded.contains(pTexture)) {
			mTexturesLoaded.add(pTexture);
		}
	}
}
