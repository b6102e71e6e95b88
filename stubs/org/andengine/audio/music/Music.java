// Stand-in for AndEngine (no sound is produced): a piece of music, which is never released here.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	public boolean isReleased() {
		return false;
	}
}
