// Stand-in for AndEngine (no drawing): a plain colour behind a scene.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
	private final Color mColor;

	public Background(final Color pColor) {
		mColor = pColor;
	}

	public Background(final float pRed, final float pGreen, final float pBlue) {
		this(new Color(pRed, pGreen, pBlue));
	}
}
