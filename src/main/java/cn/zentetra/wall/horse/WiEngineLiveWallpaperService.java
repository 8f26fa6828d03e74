package cn.zentetra.wall.horse;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.wiyun.engine.nodes.Director;

/**
 * The live wallpaper. Its engine runs the BgLayer scene once the surface size is known, and hands it
 * setting changes, home-screen scrolling and touches.
 */
public class WiEngineLiveWallpaperService extends WallpaperService {
	private static WiEngineLiveWallpaperService instance;

	public static WiEngineLiveWallpaperService getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	class WallpaperEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
		private SharedPreferences sp;
		private BgLayer layer;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
			// The engine itself listens, so the listener lives as long as the engine.
			sp = PreferenceManager.getDefaultSharedPreferences(WiEngineLiveWallpaperService.this);
			sp.registerOnSharedPreferenceChangeListener(this);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			Director director = Director.getInstance();
			director.setContext(WiEngineLiveWallpaperService.this);
			director.setWindowSize(width, height);
			// BgLayer and the particles read the window size while they are built.
			if (layer == null) {
				layer = BgLayer.makeBgLayer();
				director.runWithScene(layer);
			}
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			if (layer != null) {
				layer.onPreferenceChanged(sharedPreferences);
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
				int xPixelOffset, int yPixelOffset) {
			if (layer != null) {
				layer.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			Director.getInstance().onTouchEvent(event);
		}

		@Override
		public void onDestroy() {
			sp.unregisterOnSharedPreferenceChangeListener(this);
			super.onDestroy();
		}
	}
}
