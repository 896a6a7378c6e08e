/*
 * Runs the wallpaper and the settings screen once end to end, printing what they show. It reuses
 * LiveWallpaperServiceTest.show to bind the engine, runs three frames, then lists each scene layer
 * and the checked buttons and slider values of SettingsActivity. Only three facts are asserted:
 * the engine is running, the scene has 11 layers and bg1 is checked. The rest is printed output
 * for reading.
 */
package com.evvavel.sakuralivewallpaperfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import net.rbgrn.android.glwallpaperservice.GLWallpaperService;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program as Android does: binds LiveWallpaperService the way the wallpaper picker
 * does, runs a few frames, opens SettingsActivity, and prints what each one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStartTest {

	@Test
	public void start() {
		LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		GLWallpaperService.GLEngine engine = LiveWallpaperServiceTest.show(service);
		for (int frame = 0; frame < 3; frame++) {
			// Advances the engine by 16 ms, which the stub Engine passes on to its handlers and to
			// the scene.
			service.mEngine.onUpdate(16000000L);
			// The stub GLWallpaperService draws the frame at once inside this call, so each loop
			// pass updates and then draws.
			engine.requestRender();
		}
		Scene scene = service.mEngine.getScene();
		System.out.printf("Wallpaper: scene at x=%.1f, scale %.3f, %d layers%n", scene.getX(), scene.getScaleX(), scene.getChildCount());
		for (int i = 0; i < scene.getChildCount(); i++) {
			Entity layer = scene.getChildByIndex(i);
			// Sprites print their unscaled size, position and scale; other layers print only their
			// class name.
			if (layer instanceof Sprite) System.out.printf("  Sprite %.0fx%.0f at x=%.1f y=%.1f, scale %.2f%n", ((Sprite) layer).getWidth(), ((Sprite) layer).getHeight(), layer.getX(), layer.getY(), layer.getScaleX());
			else System.out.println("  " + layer.getClass().getSimpleName());
		}
		assertTrue(service.mEngine.isRunning());
		assertEquals(11, scene.getChildCount());

		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		Resources res = settings.getResources();
		System.out.print("Settings:");
		for (int group : new int[] {R.id.backgroundGroup, R.id.treeGroup, R.id.windGroup}) {
			// If a group had nothing checked, the id would be −1 and getResourceEntryName would
			// throw Resources.NotFoundException.
			System.out.print(" " + res.getResourceEntryName(((RadioGroup) settings.findViewById(group)).getCheckedRadioButtonId()));
		}
		for (int bar : new int[] {R.id.windSpeed, R.id.leafsCount, R.id.leafsSize}) {
			SeekBar seekBar = (SeekBar) settings.findViewById(bar);
			// Sliders that cannot be moved are marked "(disabled)".
			System.out.print(" " + res.getResourceEntryName(bar) + "=" + seekBar.getProgress() + (seekBar.isEnabled() ? "" : " (disabled)"));
		}
		System.out.println();
		assertEquals(R.id.bg1, ((RadioGroup) settings.findViewById(R.id.backgroundGroup)).getCheckedRadioButtonId());
	}
}
