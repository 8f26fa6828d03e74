/*
 * Checks the round trip of SettingActivity. A first instance shows the defaults, each control is
 * changed from code, and the default preferences are read back. A second instance built on the
 * same store must then show every change. The store starts empty because Robolectric resets app
 * state between tests.
 */
package cn.zentetra.wall.horse;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	private static Spinner spinner(Activity activity, int id) {
		return activity.findViewById(id);
	}

	private static SeekBar seekBar(Activity activity, int id) {
		return activity.findViewById(id);
	}

	@Test
	public void savesEachChoiceAtOnceAndShowsItWhenReopened() {
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		CheckBox touchEffect = activity.findViewById(R.id.touch_effect_checkbox);
		assertEquals(255, seekBar(activity, R.id.red_seekbar).getProgress());
		assertEquals(255, seekBar(activity, R.id.green_seekbar).getProgress());
		assertEquals(255, seekBar(activity, R.id.blue_seekbar).getProgress());
		assertTrue(touchEffect.isChecked());

		spinner(activity, R.id.bg_spinner).setSelection(3);
		spinner(activity, R.id.fg_spinner).setSelection(5);
		// Position 8 saves the falltype array's value at that index, which the assertion below
		// expects to be 10.
		spinner(activity, R.id.falltype_spinner).setSelection(8);
		seekBar(activity, R.id.red_seekbar).setProgress(10);
		seekBar(activity, R.id.green_seekbar).setProgress(20);
		seekBar(activity, R.id.blue_seekbar).setProgress(30);
		// The box starts checked, so one click unchecks it and its listener saves false.
		touchEffect.performClick();
		// Spinners report a new selection only after layout, which runs from the main looper.
		// Without idling, bg, fg and falltype would still be unset and read as -1. The seek bars
		// and check box have already saved synchronously.
		shadowOf(getMainLooper()).idle();

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
		assertEquals(3, sp.getInt("bg", -1));
		assertEquals(5, sp.getInt("fg", -1));
		assertEquals(10, sp.getInt("falltype", -1));
		assertEquals(10, sp.getInt("red", -1));
		assertEquals(20, sp.getInt("green", -1));
		assertEquals(30, sp.getInt("blue", -1));
		assertFalse(sp.getBoolean("touch_effect", true));

		SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(3, spinner(reopened, R.id.bg_spinner).getSelectedItemPosition());
		assertEquals(5, spinner(reopened, R.id.fg_spinner).getSelectedItemPosition());
		// The saved 10 maps back to position 8 through the binary search in bindSpinner.
		assertEquals(8, spinner(reopened, R.id.falltype_spinner).getSelectedItemPosition());
		assertEquals(10, seekBar(reopened, R.id.red_seekbar).getProgress());
		assertEquals(20, seekBar(reopened, R.id.green_seekbar).getProgress());
		assertEquals(30, seekBar(reopened, R.id.blue_seekbar).getProgress());
		assertFalse(((CheckBox) reopened.findViewById(R.id.touch_effect_checkbox)).isChecked());
	}
}
