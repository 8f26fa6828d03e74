/* Stand-in for the WiEngine library (not served by any registry reachable here): the base of the scene
 * graph. Nothing is rendered; a node keeps its children with their z order, its position, scale and
 * the action it runs, so that what the project builds can be read. */
package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;

public class Node {
	private final List<Node> children = new ArrayList<Node>();
	private Node parent;
	private int zOrder;
	private float positionX;
	private float positionY;
	private float scaleX = 1;
	private float scaleY = 1;
	private Action action;

	public void addChild(Node child) {
		addChild(child, 0);
	}

	/** A node has one parent: adding one that is still attached is refused. */
	public void addChild(Node child, int z) {
		if (child.parent != null) {
			throw new IllegalStateException("node already has a parent");
		}
		children.add(child);
		child.parent = this;
		child.zOrder = z;
	}

	public void removeChild(Node child, boolean cleanup) {
		if (children.remove(child)) {
			child.parent = null;
		}
	}

	public Node getParent() {
		return parent;
	}

	public List<Node> getChildren() {
		return children;
	}

	public int getZOrder() {
		return zOrder;
	}

	public void setPosition(float x, float y) {
		positionX = x;
		positionY = y;
	}

	public void setPosition(WYPoint p) {
		setPosition(p.x, p.y);
	}

	public float getPositionX() {
		return positionX;
	}

	public float getPositionY() {
		return positionY;
	}

	public void scale(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public void setScaleX(float scale) {
		scaleX = scale;
	}

	public void setScaleY(float scale) {
		scaleY = scale;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void runAction(Action action) {
		this.action = action;
	}

	public Action getAction() {
		return action;
	}

	/** The engine frees native nodes; here the garbage collector does. */
	public void autoRelease() {
	}
}
