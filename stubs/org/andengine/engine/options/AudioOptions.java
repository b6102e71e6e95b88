// Stand-in for AndEngine: whether the game asks for sounds and music (both are always there).
package org.andengine.engine.options;

public class AudioOptions {
	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}

	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		return this;
	}
}
