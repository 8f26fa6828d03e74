/* Stand-in for the WiEngine library (not served by any registry reachable here): the engine's single
 * director. Nothing is rendered; it keeps the host's context, the size of the surface it would draw on
 * and the running scene, turns view coordinates into GL ones, and hands touches to the scene. */
package com.wiyun.engine.nodes;

import android.content.Context;
import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

public class Director {
	private static final Director instance = new Director();
	private Context context;
	private WYSize windowSize = WYSize.make(0, 0);
	private Layer runningScene;

	public static Director getInstance() {
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void setWindowSize(float width, float height) {
		windowSize = WYSize.make(width, height);
	}

	public WYSize getWindowSize() {
		return windowSize;
	}

	/** GL's origin is the bottom left corner, the view's the top left. */
	public WYPoint convertToGL(float x, float y) {
		return WYPoint.make(x, windowSize.height - y);
	}

	public void runWithScene(Layer scene) {
		runningScene = scene;
	}

	public Layer getRunningScene() {
		return runningScene;
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (runningScene == null || !runningScene.isTouchEnabled()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			return runningScene.wyTouchesBegan(event);
		case MotionEvent.ACTION_MOVE:
			return runningScene.wyTouchesMoved(event);
		default:
			return false;
		}
	}
}
