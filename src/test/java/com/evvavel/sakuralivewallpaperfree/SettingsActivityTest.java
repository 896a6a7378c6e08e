/*
 * Checks that SettingsActivity shows the default choices, saves each choice to MyPref as soon as
 * it is clicked and the slider values when paused, restores the checked buttons when opened again,
 * and opens a store page from button1.
 */
package com.evvavel.sakuralivewallpaperfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.animation.Animation;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	/**
	 * Returns −1 when nothing in the group is checked.
	 */
	private static int checked(SettingsActivity pActivity, int pGroupId) {
		return ((RadioGroup) pActivity.findViewById(pGroupId)).getCheckedRadioButtonId();
	}

	@Test
	public void storesAndRestoresTheChoicesAndOpensTheFullVersion() {
		ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
		SettingsActivity activity = controller.get();
		assertEquals(R.id.bg1, checked(activity, R.id.backgroundGroup));
		assertEquals(R.id.tree4, checked(activity, R.id.treeGroup));
		assertEquals(R.id.windR, checked(activity, R.id.windGroup));
		int[] bars = {R.id.windSpeed, R.id.leafsCount, R.id.leafsSize};
		// Expected starting progress of the wind speed, leaf count and leaf size sliders, in that
		// order.
		int[] defaults = {3, 3, 5};
		for (int i = 0; i < 3; i++) {
			SeekBar bar = (SeekBar) activity.findViewById(bars[i]);
			assertEquals(defaults[i], bar.getProgress());
			// All three sliders show their values but cannot be moved.
			assertFalse(bar.isEnabled());
		}
		assertEquals(Animation.INFINITE, activity.findViewById(R.id.textView7).getAnimation().getRepeatCount());

		activity.findViewById(R.id.bg3).performClick();
		activity.findViewById(R.id.windL).performClick();
		SharedPreferences prefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		// Each click stores two values: the choice (3 for bg3, −1 for left wind) and the id of the
		// clicked button.
		assertEquals(3, prefs.getInt(SettingsActivity.SAVE_BG, 0));
		assertEquals(R.id.bg3, prefs.getInt(SettingsActivity.SAVE_BGID, 0));
		assertEquals(-1, prefs.getInt(SettingsActivity.SAVE_WINDDIR, 0));
		assertEquals(R.id.windL, prefs.getInt(SettingsActivity.SAVE_WINDDIRID, 0));

		// Cleared by hand because the flag is static and would otherwise still hold a value set
		// earlier.
		SettingsActivity.settingChanged = false;
		controller.pause();
		assertTrue(SettingsActivity.settingChanged);
		// Pausing saves the slider values, which here are still the defaults 3, 3 and 5.
		assertEquals(3, prefs.getInt(SettingsActivity.SAVE_WINDSPEED, 0));
		assertEquals(3, prefs.getInt(SettingsActivity.SAVE_LEAFSCOUNT, 0));
		assertEquals(5, prefs.getInt(SettingsActivity.SAVE_LEAFSSIZE, 0));

		// A fresh activity checks the buttons from the stored ids, not from the choice values.
		SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals(R.id.bg3, checked(reopened, R.id.backgroundGroup));
		assertEquals(R.id.windL, checked(reopened, R.id.windGroup));

		reopened.findViewById(R.id.button1).performClick();
		Intent intent = shadowOf(reopened).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.evvavel.sakuralivewallpaper", intent.getDataString());
	}

	@Test
	public void anIdOutsideTheGroupsStoresNothing() {
		SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// Neither a null group nor an id that belongs to no group causes a write. The empty file
		// also shows that setup itself stores nothing.
		activity.onCheckedChanged(null, R.id.button1);
		assertTrue(activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getAll().isEmpty());
	}
}
