// Stand-in for AndEngine (no drawing): makes fonts of the typefaces in the assets, under the
// asset base path that it keeps.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager,
			final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth,
			final int pStrokeColor) {
		return new Font(Typeface.createFromAsset(pAssetManager, sAssetBasePath + pAssetPath), pSize);
	}
}
