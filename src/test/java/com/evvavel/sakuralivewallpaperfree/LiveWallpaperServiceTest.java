/*
 * Runs LiveWallpaperService under Robolectric, using the stub wallpaper and engine classes, and
 * checks the scene it builds. Each test calls start, which creates the service, binds an engine
 * through show and reads the scene from the service's AndEngine engine. Layers are found by child
 * index, so the checks rely on attach order: two backgrounds, four Clouds, the tree and four
 * Leafs. Frames run only when a test calls onUpdate. Settings reach the service through the MyPref
 * preferences file, either written directly or saved by pausing SettingsActivity.
 */
package com.evvavel.sakuralivewallpaperfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.view.MotionEvent;

import net.rbgrn.android.glwallpaperservice.GLWallpaperService;

import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

	static final int WIDTH = 320;
	static final int HEIGHT = 470;
	// The placeholder backgrounds are 1024 x 1024, side by side.
	private static final float SF = HEIGHT / 1024f;
	/**
	 * Scaled width of both backgrounds: 2048 × 0.459 ≈ 940, so the scene is about 620 pixels wider
	 * than the 320-pixel surface.
	 */
	private static final float SCENE_WIDTH = 2048 * SF;

	/**
	 * Set by start and shared by the helpers below, so each test must call start first.
	 */
	private LiveWallpaperService service;
	private GLWallpaperService.GLEngine engine;

	/** Binds the wallpaper as the picker does: the service is created, its surface created and changed, and it is shown. */
	static GLWallpaperService.GLEngine show(LiveWallpaperService pService) {
		GLWallpaperService.GLEngine engine = (GLWallpaperService.GLEngine) pService.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, WIDTH, HEIGHT);
		engine.onVisibilityChanged(true);
		return engine;
	}

	private Scene start() {
		service = Robolectric.setupService(LiveWallpaperService.class);
		engine = show(service);
		return service.mEngine.getScene();
	}

	private PointParticleEmitter cloudEmitterAfterFrame(Scene pScene) {
		// 16,000,000 ns is one 16 ms frame. The stub Engine ignores it unless started, so the
		// assertions also show that the engine is running.
		service.mEngine.onUpdate(16000000L);
		return (PointParticleEmitter) ((Clouds) pScene.getChildByIndex(2)).getParticleEmitter();
	}

	@Test
	public void startBuildsTheSceneScaledToTheSurface() {
		Scene scene = start();
		assertTrue(service.mEngine.isRunning());
		assertEquals(11, scene.getChildCount());
		Sprite bg1 = (Sprite) scene.getChildByIndex(0);
		Sprite bg2 = (Sprite) scene.getChildByIndex(1);
		assertEquals(bg1.getWidth(), bg2.getX(), 0);
		for (int i = 2; i < 6; i++) assertTrue(scene.getChildByIndex(i) instanceof Clouds);
		Sprite tree = (Sprite) scene.getChildByIndex(6);
		for (int i = 7; i < 11; i++) assertTrue(scene.getChildByIndex(i) instanceof Leafs);
		assertEquals(1.3f, tree.getScaleX(), 0);
		// The tree is centred on x = 1024, the seam between the two 1024-wide backgrounds.
		assertEquals(1024, tree.getX() + tree.getWidthScaled() * 0.5f, 0.01f);
		assertEquals(1024 * 0.2f, tree.getY(), 0.01f);

		assertEquals(SF, scene.getScaleX(), 1e-6f);
		// At offset 0.5 the scene is centred: (320 − 940) × 0.5 ≈ −310.
		assertEquals((WIDTH - SCENE_WIDTH) * 0.5f, scene.getX(), 0.01f);

		PointParticleEmitter emitter = cloudEmitterAfterFrame(scene);
		// With the default right wind the cloud emitter sits 256 units left of the scene.
		assertEquals(-256, emitter.getCenterX(), 0);
		assertTrue(emitter.getCenterY() >= -150 && emitter.getCenterY() < 50);
	}

	@Test
	public void hidingStopsAndShowingRebuildsFromTheSettings() {
		start();
		engine.onVisibilityChanged(false);
		assertFalse(service.mEngine.isRunning());

		ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
		settings.get().findViewById(R.id.windL).performClick();
		// Pausing SettingsActivity saves its values and raises its change flag, so the next show
		// rebuilds the scene from them.
		settings.pause();
		engine.onVisibilityChanged(true);
		assertTrue(service.mEngine.isRunning());

		Scene scene = service.mEngine.getScene();
		Clouds clouds = (Clouds) scene.getChildByIndex(2);
		// Initializer 1 is the cloud velocity; a negative minimum x means the left wind is in use.
		assertTrue(((VelocityParticleInitializer<Sprite>) clouds.getParticleInitializers().get(1)).getMinVelocityX() < 0);
		// With left wind the emitter moves past the right edge: 940 + 256 ≈ 1196.
		assertEquals(SCENE_WIDTH + 256, cloudEmitterAfterFrame(scene).getCenterX(), 0.01f);
	}

	@Test
	public void launcherOffsetsMoveTheScene() {
		Scene scene = start();
		engine.onOffsetsChanged(0.25f, 0, 1 / 6f, 0, 0, 0);
		// A launcher offset of 0.25 gives (320 − 940) × 0.25 = −155.
		assertEquals((WIDTH - SCENE_WIDTH) * 0.25f, scene.getX(), 0.01f);
	}

	@Test
	public void dragsMoveTheSceneWhenTheLauncherSendsOnlyWholeOffsets() {
		Scene scene = start();
		// Offsets of 0, 0.5 and 1 with zero steps give no steps between screens, which is the case
		// where the scene has to follow touch drags instead.
		engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		engine.onOffsetsChanged(0.5f, 0, 0, 0, 0, 0);
		engine.onOffsetsChanged(1, 0, 0, 0, 0, 0);
		long t = SystemClock.uptimeMillis();
		engine.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, WIDTH, 100, 0));
		engine.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 0, 100, 0));
		// Dragging one full surface width from the 0.5 start adds one screen's share, 1/6 for
		// seven screens: (320 − 940) × 0.667 ≈ −413.
		float dragged = (WIDTH - SCENE_WIDTH) * (0.5f + 1 / 6f);
		assertEquals(dragged, scene.getX(), 0.01f);
		engine.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 0, 100, 0));
		// On release 0.667 / (1/6) = 4 exactly, so settling on the nearest screen leaves the scene
		// where it was.
		assertEquals(dragged, scene.getX(), 0.01f);
	}

	@Test
	public void aBackgroundOutsideOneToThreePutsTheTreeAtTheTop() {
		// Written before start so that the scene reads background 4 when it is first built.
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("background", 4).commit();
		Scene scene = start();
		assertEquals(0, scene.getChildByIndex(6).getY(), 0);
	}
}
