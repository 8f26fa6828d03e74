/*
 * Starts MyActivity under Robolectric with the ad stub and checks the banner, the two buttons'
 * intents and when the interstitial dialog shows. The banner is found as the first child of the ad
 * container.
 */
package cn.zentetra.wall.horse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.content.ComponentName;
import android.widget.LinearLayout;

import com.google.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
	/**
	 * setup() idles the main looper, so the test ads posted while the activity started have
	 * arrived before a test reads them.
	 */
	private final MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();

	private AdView banner() {
		LinearLayout container = activity.findViewById(R.id.AdLinearLayout);
		// The cast fails if the first child is not an AdView.
		return (AdView) container.getChildAt(0);
	}

	@Test
	public void bannerIsAddedAndLoaded() {
		assertTrue(banner().isReady());
	}

	@Test
	public void settingButtonOpensSettings() {
		activity.findViewById(R.id.setting_btn).performClick();
		assertEquals(new ComponentName(activity, SettingActivity.class),
				shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void useButtonOpensTheChooserAndFinishes() {
		activity.findViewById(R.id.use_btn).performClick();
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER",
				shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void interstitialIsShownWhenItsAdArrivesButTheBannerShowsNothing() {
		// Both test ads arrived while the activity started.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Forgets the dialog already shown, so the null below means the banner's onReceiveAd
		// opened none.
		ShadowDialog.reset();
		activity.onReceiveAd(banner());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
