// Stand-in for AndEngine (no sound is produced): the engine's sound manager.
package org.andengine.audio.sound;

public class SoundManager {
}
