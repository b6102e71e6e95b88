// Stand-in for AndEngine (no sound is produced): makes music of an asset, which must exist.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath)
			throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Music();
	}
}
