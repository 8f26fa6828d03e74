/* Stand-in for the WiEngine library (not served by any registry reachable here): a layer, which
 * Director hands touches to when touch is enabled. */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

public class Layer extends Node {
	private boolean touchEnabled;

	public static Layer make() {
		return new Layer();
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}
}
