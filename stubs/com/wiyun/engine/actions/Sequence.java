/* Stand-in for the WiEngine library (not served by any registry reachable here): runs actions one after
 * another. Nothing is animated; it holds its actions. */
package com.wiyun.engine.actions;

public class Sequence extends Action {
	public final Action[] actions;

	private Sequence(Action[] actions) {
		this.actions = actions;
	}

	public static Sequence make(Action... actions) {
		return new Sequence(actions);
	}
}
