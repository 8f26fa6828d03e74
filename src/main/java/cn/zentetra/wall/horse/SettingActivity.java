/*
 * Binds each control of the settings screen to one entry of the default SharedPreferences.
 * onCreate fetches the store first. Each bind helper and the check box then read the saved value
 * into their control and register a listener that writes every change back with apply(). Spinners
 * save an int, seek bars save their progress with 255 where nothing is saved, and the check box
 * saves a boolean that defaults to true.
 */
package cn.zentetra.wall.horse;

import java.util.Arrays;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;

/**
 * Settings screen. Shows the saved values, BgLayer's defaults where nothing is saved, and saves each
 * choice at once under the key and type that BgLayer reads, so a running wallpaper picks it up.
 */
public class SettingActivity extends Activity {
	private SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_layout);
		// Must come before the bind calls, which read sp at once.
		sp = PreferenceManager.getDefaultSharedPreferences(this);
		bindSpinner(R.id.bg_spinner, "bg", null);
		bindSpinner(R.id.fg_spinner, "fg", null);
		// Only this spinner maps positions to values; the test expects position 8 to save 10.
		bindSpinner(R.id.falltype_spinner, "falltype", getResources().getIntArray(R.array.falltype_values));
		bindSeekBar(R.id.red_seekbar, "red", 255);
		bindSeekBar(R.id.green_seekbar, "green", 255);
		bindSeekBar(R.id.blue_seekbar, "blue", 255);

		CheckBox touchEffect = findViewById(R.id.touch_effect_checkbox);
		touchEffect.setChecked(sp.getBoolean("touch_effect", true));
		touchEffect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				sp.edit().putBoolean("touch_effect", isChecked).apply();
			}
		});
	}

	/** Item i saves values[i], or i itself without values; values are sorted, so a search finds the item. */
	private void bindSpinner(int id, final String key, final int[] values) {
		Spinner spinner = findViewById(id);
		int saved = sp.getInt(key, 0);
		// Without values, a saved 3 selects item 3; with values, a saved 10 is found at index 8.
		spinner.setSelection(values == null ? saved : Arrays.binarySearch(values, saved));
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// If the selection set above reaches this listener, values[binarySearch(values,
				// saved)] equals saved, so the same value is written back.
				sp.edit().putInt(key, values == null ? position : values[position]).apply();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	private void bindSeekBar(int id, final String key, int defaultValue) {
		SeekBar seekBar = findViewById(id);
		seekBar.setProgress(sp.getInt(key, defaultValue));
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// fromUser is not checked, so a setProgress call from code also saves.
				sp.edit().putInt(key, progress).apply();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}
}
