/* Stand-in for the old AdMob SDK (not served by any registry reachable here): the size of a banner. */
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
