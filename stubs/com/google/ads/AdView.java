/* Stand-in for the old AdMob SDK (not served by any registry reachable here): a banner view. It shows no
 * ad, and receives a test ad for each request. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements Ad {
	private final AdLoader loader = new AdLoader();

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
		loader.load(this);
	}

	@Override
	public boolean isReady() {
		return loader.ready;
	}

	public void destroy() {
	}
}
