// Stand-in for AndEngine (no sound is produced): a piece of music, which stops for good once released.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	private boolean mReleased;

	public void release() {
		stop();
		mReleased = true;
	}

	public boolean isReleased() {
		return mReleased;
	}
}
