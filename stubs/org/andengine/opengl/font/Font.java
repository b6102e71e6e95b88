// Stand-in for AndEngine (no drawing): a typeface at one size, whose letters are not rendered.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final Typeface mTypeface;
	private final float mSize;

	public Font(final Typeface pTypeface, final float pSize) {
		mTypeface = pTypeface;
		mSize = pSize;
	}

	public float getSize() {
		return mSize;
	}

	public void load() {
	}

	public void prepareLetters(final char... pCharacters) {
	}
}
