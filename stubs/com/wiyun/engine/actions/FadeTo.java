/* Stand-in for the WiEngine library (not served by any registry reachable here): fades a node's opacity
 * from one value to another over a duration. Nothing is animated; it holds its arguments. */
package com.wiyun.engine.actions;

public class FadeTo extends Action {
	public final float duration;
	public final int fromAlpha;
	public final int toAlpha;

	private FadeTo(float duration, int fromAlpha, int toAlpha) {
		this.duration = duration;
		this.fromAlpha = fromAlpha;
		this.toAlpha = toAlpha;
	}

	public static FadeTo make(float duration, int fromAlpha, int toAlpha) {
		return new FadeTo(duration, fromAlpha, toAlpha);
	}
}
