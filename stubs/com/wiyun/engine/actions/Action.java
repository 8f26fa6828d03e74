/* Stand-in for the WiEngine library (not served by any registry reachable here): the base of all actions.
 * Nothing is animated; an action only holds its arguments. */
package com.wiyun.engine.actions;

public abstract class Action {
}
