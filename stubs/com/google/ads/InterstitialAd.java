/* Stand-in for the old AdMob SDK (not served by any registry reachable here): a full-screen ad. It
 * receives a test ad for each request, and show() presents it as a dialog. */
package com.google.ads;

import android.app.Activity;
import android.app.AlertDialog;

public class InterstitialAd implements Ad {
	private final Activity activity;
	private final AdLoader loader = new AdLoader();

	public InterstitialAd(Activity activity, String adUnitId) {
		this.activity = activity;
	}

	public void loadAd(AdRequest request) {
		loader.load(this);
	}

	public void setAdListener(AdListener listener) {
		loader.listener = listener;
	}

	@Override
	public boolean isReady() {
		return loader.ready;
	}

	public void show() {
		new AlertDialog.Builder(activity).setMessage("Test ad").show();
	}
}
