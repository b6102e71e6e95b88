// Stand-in for AndEngine: the orientations that a game may fix.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED,
	PORTRAIT_FIXED
}
