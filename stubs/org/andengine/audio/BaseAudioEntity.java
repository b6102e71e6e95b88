// Stand-in for AndEngine (no sound is produced): keeps the playing, looping and volume state of
// a sound or a piece of music.
package org.andengine.audio;

public class BaseAudioEntity {
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void stop() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
