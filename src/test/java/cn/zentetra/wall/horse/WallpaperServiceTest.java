/*
 * Runs the live wallpaper through its engine as Android would and inspects the stubbed WiEngine
 * scene that BgLayer builds. start() creates the service and suggests the desired size to the
 * shadowed WallpaperManager. It then creates the engine and sends one surface change, which builds
 * the layer and makes it the director's running scene. Settings written to the default preferences
 * reach that layer through the engine's change listener; touches go through Director, and
 * scrolling goes through onOffsetsChanged. The helpers pick a node's children by class and z order
 * to find the background, stars, foreground and particle systems.
 */
package cn.zentetra.wall.horse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.particle.ParticleSystem;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperServiceTest.DesiredSizeWallpaperManager.class)
public class WallpaperServiceTest {
	/** Keeps the size a launcher suggests, which Robolectric's WallpaperManager forgets. */
	@Implements(WallpaperManager.class)
	public static class DesiredSizeWallpaperManager extends ShadowWallpaperManager {
		/**
		 * Both stay 0 until suggestDesiredDimensions runs; start() sets 960 by 800.
		 */
		private int width;
		private int height;

		@Implementation
		protected void suggestDesiredDimensions(int width, int height) {
			this.width = width;
			this.height = height;
		}

		@Implementation
		protected int getDesiredMinimumWidth() {
			return width;
		}

		@Implementation
		protected int getDesiredMinimumHeight() {
			return height;
		}
	}

	/**
	 * This is the same default store the service reads, so values put here are what BgLayer sees.
	 */
	private final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	/**
	 * Set by start(); the touch and scroll tests call this engine directly.
	 */
	private WallpaperService.Engine engine;

	/** Starts the wallpaper as Android does, two 480x800 screens wide. */
	private BgLayer start() {
		WiEngineLiveWallpaperService service = Robolectric.setupService(WiEngineLiveWallpaperService.class);
		WallpaperManager.getInstance(service).suggestDesiredDimensions(960, 800);
		engine = service.onCreateEngine();
		// Called in the order Android uses; the layer exists only after the surface change below.
		engine.onCreate(null);
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 480, 800);
		return (BgLayer) Director.getInstance().getRunningScene();
	}

	private static <T extends Node> List<T> children(Node node, Class<T> type, int z) {
		List<T> found = new ArrayList<T>();
		for (Node child : node.getChildren()) {
			// A child counts only if both its class and the z order it was added with match.
			if (type.isInstance(child) && child.getZOrder() == z) {
				found.add(type.cast(child));
			}
		}
		return found;
	}

	private static Sprite only(List<Sprite> sprites) {
		assertEquals(1, sprites.size());
		return sprites.get(0);
	}

	private static ParticleSystem fall(BgLayer layer) {
		// Z order 7 holds both the fall particles and the touch effect's ParticleFlower. The fall
		// system is the first child that is not a flower, or null when falltype gives none.
		for (ParticleSystem p : children(layer, ParticleSystem.class, 7)) {
			if (!(p instanceof ParticleFlower)) {
				return p;
			}
		}
		return null;
	}

	private static ParticleSystem touchEmitter(BgLayer layer) {
		List<ParticleFlower> emitters = children(layer, ParticleFlower.class, 7);
		return emitters.isEmpty() ? null : emitters.get(0);
	}

	@Test
	public void startBuildsTheSceneFromTheSavedSettings() {
		// commit() writes before start() reads. bg 2 is expected to give bg3.jpg, and fg 1 to give
		// t1.png.
		sp.edit().putInt("bg", 2).putInt("fg", 1).putInt("red", 10).putInt("green", 20).putInt("blue", 30)
				.putInt("falltype", 5).commit();
		BgLayer layer = start();

		Sprite bg = only(children(layer.layerBg, Sprite.class, 0));
		assertEquals("bg3.jpg", bg.getTexture().getName());
		// 960 wide over a 480x800 image: the larger ratio, 2, scales it.
		assertEquals(2f, bg.getScaleX(), 0);
		assertEquals(2f, bg.getScaleY(), 0);
		// The centre of the 960 by 800 area that the scaled image covers.
		assertEquals(480f, bg.getPositionX(), 0);
		assertEquals(400f, bg.getPositionY(), 0);
		assertEquals(10, bg.getColor().r);
		assertEquals(20, bg.getColor().g);
		assertEquals(30, bg.getColor().b);

		List<Sprite> stars = children(layer.layerBg, Sprite.class, 2);
		assertEquals(8, stars.size());
		for (Sprite star : stars) {
			assertTrue(star.getTexture().getName().startsWith("flash_star"));
			assertTrue(star.getAction() instanceof RepeatForever);
		}

		assertEquals(1, children(layer, Node.class, 2).size());
		Sprite fg = only(children(layer.layerMoon, Sprite.class, 0));
		assertEquals("t1.png", fg.getTexture().getName());
		assertEquals(2f, fg.getScaleX(), 0);

		assertEquals(ParticleLiuxing.class, fall(layer).getClass());
		// With touch_effect unsaved, the emitter exists but stays stopped until a touch.
		assertFalse(touchEmitter(layer).isActive());
	}

	@Test
	public void savedChangesReachTheRunningWallpaper() {
		sp.edit().putInt("fg", 1).putInt("falltype", 1).commit();
		BgLayer layer = start();

		// On the main thread, apply() notifies listeners before it returns, so the layer has
		// already changed when the next lines read it.
		sp.edit().putInt("bg", 4).putInt("fg", 3).putInt("falltype", 10).apply();
		assertEquals("bg5.jpg", only(children(layer.layerBg, Sprite.class, 0)).getTexture().getName());
		assertEquals("t3.png", only(children(layer.layerMoon, Sprite.class, 0)).getTexture().getName());
		assertEquals(Particlewaterdrop.class, fall(layer).getClass());
		// The falltype 10 system plus the touch flower.
		assertEquals(2, children(layer, ParticleSystem.class, 7).size());
		assertEquals(1, children(layer, Node.class, 2).size());

		sp.edit().putInt("falltype", 0).putBoolean("touch_effect", false).apply();
		// falltype 0 and touch_effect false leave no system at z 7.
		assertTrue(children(layer, ParticleSystem.class, 7).isEmpty());
	}

	@Test
	public void firstRunLeavesTheBackgroundUntinted() {
		// Nothing is saved, so the 255 defaults leave the sprite's colour white.
		Sprite bg = only(children(start().layerBg, Sprite.class, 0));
		assertEquals(255, bg.getColor().r);
		assertEquals(255, bg.getColor().g);
		assertEquals(255, bg.getColor().b);
	}

	@Test
	public void touchMovesAndRestartsTheFlowerBurst() {
		BgLayer layer = start();
		ParticleSystem emitter = touchEmitter(layer);

		// The view point (100, 300) becomes GL point (100, 800 - 300 = 500) through convertToGL
		// with the 800-high window.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
		assertTrue(emitter.isActive());
		assertEquals(100f, emitter.getPositionX(), 0);
		assertEquals(500f, emitter.getPositionY(), 0);

		// A move only repositions the emitter: (150, 350) gives (150, 450).
		engine.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 350, 0));
		assertEquals(150f, emitter.getPositionX(), 0);
		assertEquals(450f, emitter.getPositionY(), 0);
	}

	@Test
	public void scrollingMovesTheLayersAtTheirOwnRates() {
		BgLayer layer = start();
		engine.onOffsetsChanged(0.5f, 0, 0.5f, 0, -240, 0);
		// The expected positions are 0.8 and 1.2 times the -240 pixel offset, giving -192 and
		// -288.
		assertEquals(-192f, layer.layerBg.getPositionX(), 0.001f);
		assertEquals(-288f, layer.layerMoon.getPositionX(), 0.001f);
	}

	@Test
	public void eachFallTypeGivesItsParticlesAndTexture() {
		BgLayer layer = start();
		Object[][] cases = {
				{ 1, ParticleLiuxing1.class, "item4.png", 19 },
				{ 2, ParticleLiuxingup.class, "item1.png", 15 },
				{ 3, ParticleLiuxingup.class, "item2.png", 30 },
				{ 4, ParticleLiuxingup.class, "item3.png", 15 },
				{ 5, ParticleLiuxing.class, "item1.png", 25 },
				{ 6, ParticleLiuxing.class, "item2.png", 30 },
				{ 7, ParticleLiuxing.class, "item3.png", 30 },
				{ 10, Particlewaterdrop.class, "item5.png", 30 } };
		for (Object[] c : cases) {
			// commit() also notifies the listener. fall(layer) is read afresh because the change
			// can put a new system in place.
			sp.edit().putInt("falltype", (Integer) c[0]).commit();
			ParticleSystem p = fall(layer);
			assertEquals(c[1], p.getClass());
			assertEquals(c[2], p.getTexture().getName());
			assertEquals(c[3], p.getMaxParticleCount());
			// The emission rate must equal the maximum count divided by the life, so emitting at
			// that rate just keeps the maximum number of particles alive.
			assertEquals(p.getMaxParticleCount() / p.getLife(), p.getEmissionRate(), 0.0001f);
		}
	}
}
