// Stand-in for AndEngine (no sound is produced): the engine's music manager.
package org.andengine.audio.music;

public class MusicManager {
}
