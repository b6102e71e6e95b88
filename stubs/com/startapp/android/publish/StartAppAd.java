// Stand-in for the StartApp ad SDK's StartAppAd: an ad service is not rebuilt, so it shows nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	public StartAppAd(final Context pContext) {
	}

	public boolean showAd() {
		return false;
	}

	public void loadAd() {
	}
}
