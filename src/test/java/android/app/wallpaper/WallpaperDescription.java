package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, which android-all 15 lacks;
 * without it anything that touches WallpaperManager fails on SDK 35.
 */
public class WallpaperDescription {
	public SparseArray<Rect> getCropHints() {
		return new SparseArray<Rect>();
	}
}
