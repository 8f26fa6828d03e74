/* Stand-in for the old AdMob SDK (not served by any registry reachable here): what a banner and an
 * interstitial share. There is no network: each request is answered with a test ad. */
package com.google.ads;

import android.os.Handler;
import android.os.Looper;

class AdLoader {
	AdListener listener;
	boolean ready;

	/** The test ad arrives later on the main thread, as a served request would answer. */
	void load(final Ad ad) {
		new Handler(Looper.getMainLooper()).post(() -> {
			ready = true;
			if (listener != null) {
				listener.onReceiveAd(ad);
			}
		});
	}
}
