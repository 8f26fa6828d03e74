/* Stand-in for the old AdMob SDK (not served by any registry reachable here): an ad, banner or
 * interstitial. */
package com.google.ads;

public interface Ad {
	/** True once an ad has been received. */
	boolean isReady();
}
