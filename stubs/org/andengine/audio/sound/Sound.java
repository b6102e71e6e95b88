// Stand-in for AndEngine (no sound is produced): a short sound effect.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
}
