/* Stand-in for the WiEngine library (not served by any registry reachable here): repeats an action
 * without end. Nothing is animated; it holds its action. */
package com.wiyun.engine.actions;

public class RepeatForever extends Action {
	public final Action action;

	private RepeatForever(Action action) {
		this.action = action;
	}

	public static RepeatForever make(Action action) {
		return new RepeatForever(action);
	}
}
