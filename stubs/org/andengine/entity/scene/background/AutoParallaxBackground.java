// Stand-in for AndEngine (no drawing): a parallax background that scrolls by itself.
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
	private float mParallaxChangePerSecond;

	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	public void setParallaxChangePerSecond(final float pParallaxChangePerSecond) {
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}
}
