/* Stand-in for the old AdMob SDK (not served by any registry reachable here): a request for an ad. */
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	/** Why a request failed; no request fails here. */
	public enum ErrorCode {
	}

	public void addTestDevice(String deviceId) {
	}
}
