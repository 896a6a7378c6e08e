/*
 * Runs the live wallpaper on AndEngine. The camera matches the display, the textures are loaded
 * into atlases once, and drawScene builds a two-image panorama with cloud, tree and leaf layers
 * configured from the stored preferences. A per-frame handler keeps the cloud emitter just off the
 * edge the wind blows from. Panning comes from launcher offsets when the launcher sends
 * intermediate values, and otherwise from a ZTouchMove gesture tracker. A static settings flag
 * makes onResumeGame tear down and rebuild the scene, and onSurfaceChanged rescales the whole
 * scene so the background fills the surface height.
 */
package com.evvavel.sakuralivewallpaperfree;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.IGameInterface;

public class LiveWallpaperService extends myWallService implements ZTouchMove.ZTouchMoveListener {

	private int bgSetting;
	private float centerSceneX;
	private ScreenOrientation screenOrientation;
	private EngineOptions engineOptions;
	private BitmapTextureAtlas bg11TextureAtlas;
	private TiledTextureRegion bg11SpriteTexture;
	private BitmapTextureAtlas bg12TextureAtlas;
	private TiledTextureRegion bg12SpriteTexture;

	private BitmapTextureAtlas cloudsTextureAtlas;
	private TiledTextureRegion cloud1SpriteTexture;
	private TiledTextureRegion cloud2SpriteTexture;
	private TiledTextureRegion cloud3SpriteTexture;
	private TiledTextureRegion cloud4SpriteTexture;

	private BitmapTextureAtlas treeTextureAtlas;
	private TiledTextureRegion tree4SpriteTexture;
	private BitmapTextureAtlas leafsTextureAtlas;
	
	private TiledTextureRegion leaf1SpriteTexture;
	private TiledTextureRegion leaf2SpriteTexture;
	private TiledTextureRegion leaf3SpriteTexture;
	private TiledTextureRegion leaf4SpriteTexture;

	private Sprite bg1;
	private Sprite bg2;
	private Clouds clouds1;
	private Clouds clouds2;
	private Clouds clouds3;
	private Clouds clouds4;
	private Leafs leafs1;
	private Leafs leafs2;
	private Leafs leafs3;
	private Leafs leafs4;
	private Sprite tree;
	private int windDir;
	private float windSpeed;

	private int DISPLAY_WIDTH;
	private int DISPLAY_HEIGHT;
	/**
	 * These static sizes are overwritten by onCreateEngineOptions, drawScene and onSurfaceChanged.
	 * SCENE_WIDTH and SCENE_HEIGHT are in screen pixels, already multiplied by sf.
	 */
	private static int CAMERA_WIDTH;
	private static int CAMERA_HEIGHT;
	private static float SCENE_WIDTH;
	private static float SCENE_HEIGHT;
	private SharedPreferences SPref;
	private Camera camera;
	private Scene mScene;

	/**
	 * Current scene x set by onTouchOffsetChanged; the cloud handler reads it so that clouds 3 and
	 * 4 follow the scroll.
	 */
	private float sceneXPos;
	private ZTouchMove mTouchMove;
	/**
	 * Set to true once the launcher reports an intermediate x offset and never cleared; after
	 * that, touch scrolling is ignored.
	 */
	private boolean offsetChangedWorking = false;
	/**
	 * Scene scale that makes the background fill the surface height; it stays 1 until
	 * onSurfaceChanged computes it.
	 */
	private float sf=1.0f;
	/**
	 * Last surface width handled by onSurfaceChanged; its starting value of 0 lets the first real
	 * surface through.
	 */
	private int dispPrew;
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		
		DISPLAY_WIDTH = getDisplaySize(display).x;
		DISPLAY_HEIGHT = getDisplaySize(display).y;
	
		CAMERA_WIDTH = DISPLAY_WIDTH;
		CAMERA_HEIGHT = DISPLAY_HEIGHT;
		
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		camera.setResizeOnSurfaceSizeChanged(true);

		final int rotation = display.getRotation();
		// Rotation 90 or 270 means the display is in landscape now, so the engine gets landscape
		// sensor orientation; any other rotation is treated as portrait.
		if (rotation == android.view.Surface.ROTATION_90 || rotation == android.view.Surface.ROTATION_270)
			screenOrientation = ScreenOrientation.LANDSCAPE_SENSOR;
		else
			screenOrientation = ScreenOrientation.PORTRAIT_SENSOR;

		engineOptions = new EngineOptions(true, screenOrientation, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		return engineOptions;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private static Point getDisplaySize(final Display display) {
		final Point point = new Point();
		// Display.getSize exists from API 13; on older platforms the call throws NoSuchMethodError
		// and the older width and height getters are used instead.
		try {
			display.getSize(point);
		} catch (NoSuchMethodError e) {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	@Override
	public void onCreateResources(final IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		bg11TextureAtlas = new BitmapTextureAtlas(getTextureManager(), 1024, 1024,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bg11SpriteTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bg11TextureAtlas, this, "bg/bg11.jpg", 0, 0, 1, 1);
		bg11TextureAtlas.load();

		bg12TextureAtlas = new BitmapTextureAtlas(getTextureManager(), 1024, 1024,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bg12SpriteTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bg12TextureAtlas, this, "bg/bg12.jpg", 0, 0, 1, 1);
		bg12TextureAtlas.load();

		// The clouds share one 1024x512 atlas laid out as a 2x2 grid of 512x256 cells, so each
		// cloud image must fit its cell.
		cloudsTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		cloud1SpriteTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cloudsTextureAtlas, this, "clouds/cloud1.png", 0, 0, 1, 1);
		cloud2SpriteTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cloudsTextureAtlas, this, "clouds/cloud2.png", 512, 0, 1, 1);
		cloud3SpriteTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cloudsTextureAtlas, this, "clouds/cloud3.png", 0, 256, 1, 1);
		cloud4SpriteTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cloudsTextureAtlas, this, "clouds/cloud4.png", 512, 256, 1, 1);
		cloudsTextureAtlas.load();

		treeTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		tree4SpriteTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(treeTextureAtlas, this, "tree/tree44.png", 0, 0, 1, 1);
		treeTextureAtlas.load();

		// The four leaf images are packed at fixed offsets in a 32x64 atlas; if an image's size
		// changes, these offsets must be rechecked for overlap.
		leafsTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 32, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		leaf1SpriteTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(leafsTextureAtlas, this, "leafs/leaf1.png", 0, 38, 1, 1);
		leaf2SpriteTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(leafsTextureAtlas, this, "leafs/leaf2.png", 0, 0, 1, 1);
		leaf3SpriteTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(leafsTextureAtlas, this, "leafs/leaf3.png", 18, 25, 1, 1);
		leaf4SpriteTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(leafsTextureAtlas, this, "leafs/leaf4.png", 0, 25, 1, 1);
		leafsTextureAtlas.load();

		// Signalled only after every atlas is loaded, because the scene built next uses these
		// regions.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	
	@Override
	public void onCreateScene(final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		mEngine.registerUpdateHandler(new FPSLogger());
		// With the flag set here, a later onResumeGame rebuilds the scene from the preferences
		// before it starts the engine.
		SettingsActivity.settingChanged = true;
		mScene = new Scene() {
			@Override
			protected void preDraw(final GLState pGLState, final Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				// Dithering is switched on before each draw of the scene, which softens colour
				// banding on surfaces with lower colour depth.
				pGLState.enableDither();
			}
		};
		drawScene();
		pOnCreateSceneCallback.onCreateSceneFinished(mScene);
	}

	private void drawScene() {
		// Reads preferences, so onCreate must have set SPref first; a missing key falls back to
		// the default given here.
		bgSetting = SPref.getInt(SettingsActivity.SAVE_BG, 1);
		
		// Background
		bg1 = new Sprite(0, 0, bg11SpriteTexture, getVertexBufferObjectManager());
		bg2 = new Sprite(0, 0, bg12SpriteTexture, getVertexBufferObjectManager());
		// bg2 is placed right of bg1 at an x equal to bg1's width, so the two images form one wide
		// strip.
		bg2.setPosition(bg1.getWidth(), 0);
		mScene.attachChild(bg1);
		mScene.attachChild(bg2);
		// Example: two 1000 px images with sf 1 and a 720 px camera give SCENE_WIDTH 2000 and
		// centerSceneX (720-2000)*0.5 = -640, which shows the middle of the strip.
		SCENE_WIDTH = (bg1.getWidthScaled()+bg2.getWidthScaled())*sf;
		SCENE_HEIGHT = bg1.getHeightScaled()*sf;
		centerSceneX = (CAMERA_WIDTH - SCENE_WIDTH) * 0.5f;
		mScene.setX(centerSceneX);

		windDir = SPref.getInt(SettingsActivity.SAVE_WINDDIR, 1);
		// The default speed setting of 3 gives 0.9. The cloud handler moves emitters only for
		// windDir 1 or -1.
		windSpeed = SPref.getInt(SettingsActivity.SAVE_WINDSPEED, 3) * 0.3f;

		// Order matters here: attach order is draw order, so clouds sit behind the tree and leaves
		// in front of it, and addLeafs reads the tree's final position.
		addClouds();
		addTree();
		addLeafs();

		// Move the cloud emitter to a random height beyond the edge the wind blows from
		mScene.registerUpdateHandler(new IUpdateHandler() {
			private float cloudsY;
			@Override
			public void reset() {}
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// A new height in [-150, 50) is drawn every frame, so clouds spawn at scattered
				// heights near the top.
				cloudsY = getRandom(-150.0f, 50.0f);
				if(windDir==1){
					// Wind from the left: clouds 1 and 2 are set one cloud width left of scene x
					// 0, and clouds 3 and 4 are also shifted by -sceneXPos to follow the current
					// scroll.
					clouds1.setEmiterPosition(-cloud1SpriteTexture.getWidth(), cloudsY);
					clouds2.setEmiterPosition(-cloud2SpriteTexture.getWidth(), cloudsY);
					clouds3.setEmiterPosition(-sceneXPos-cloud3SpriteTexture.getWidth(), cloudsY);
					clouds4.setEmiterPosition(-sceneXPos-cloud4SpriteTexture.getWidth(), cloudsY);
				}else if(windDir==-1){
					// Wind from the right: clouds 1 and 2 are set one cloud width past the camera
					// width, and clouds 3 and 4 one cloud width past the right end of the scene.
					clouds1.setEmiterPosition(cloud1SpriteTexture.getWidth()+CAMERA_WIDTH, cloudsY);
					clouds2.setEmiterPosition(cloud2SpriteTexture.getWidth()+CAMERA_WIDTH, cloudsY);
					clouds3.setEmiterPosition(SCENE_WIDTH+cloud3SpriteTexture.getWidth(), cloudsY);
					clouds4.setEmiterPosition(SCENE_WIDTH+cloud4SpriteTexture.getWidth(), cloudsY);
				}
			}
		});

	}

	private void addTree() {
		SPref.getInt(SettingsActivity.SAVE_TREE, 4);
		tree = new Sprite(0, 0, tree4SpriteTexture, getVertexBufferObjectManager());
		tree.setScaleCenter(0, 0);
		tree.setScale(1.3f);
		float treeYPos = 0;
		// Any other bgSetting keeps 0 and puts the tree at the top. Example: an unscaled
		// background 1024 px tall with bgSetting 2 gives y = 256.
		if (bgSetting==1) treeYPos = 0.2f;
		if (bgSetting==2) treeYPos = 0.25f;
		if (bgSetting==3) treeYPos = 0.2f;
		// Dividing by sf turns the stored screen sizes back into scene-local units, because mScene
		// itself carries the sf scale. The scale centre of 0,0 makes the scaled tree grow right
		// and down from this position, so centring with getWidthScaled holds.
		tree.setPosition((SCENE_WIDTH/sf - tree.getWidthScaled())*0.5f, SCENE_HEIGHT/sf * treeYPos);
		mScene.attachChild(tree);
	}
	
	private void addClouds() {
		clouds1 = new Clouds(windDir, windSpeed, cloud1SpriteTexture, getVertexBufferObjectManager());
		clouds2 = new Clouds(windDir, windSpeed, cloud2SpriteTexture, getVertexBufferObjectManager());
		clouds3 = new Clouds(windDir, windSpeed, cloud3SpriteTexture, getVertexBufferObjectManager());
		clouds4 = new Clouds(windDir, windSpeed, cloud4SpriteTexture, getVertexBufferObjectManager());
		mScene.attachChild(clouds1);
		mScene.attachChild(clouds2);
		mScene.attachChild(clouds3);
		mScene.attachChild(clouds4);
	}
	
	private void addLeafs() {
		// The defaults give leafsCount 3*0.15 = 0.45 and leafsSize 5*0.25 = 1.25, which Leafs
		// multiplies into its spawn rate and scale.
		float leafsCount = SPref.getInt(SettingsActivity.SAVE_LEAFSCOUNT, 3) * 0.15f;
		float leafsSize = SPref.getInt(SettingsActivity.SAVE_LEAFSSIZE, 5) * 0.25f;
		
		leafs1 = new Leafs(tree, windDir, windSpeed, leafsCount, leafsSize, leaf1SpriteTexture, getVertexBufferObjectManager());
		leafs2 = new Leafs(tree, windDir, windSpeed, leafsCount, leafsSize, leaf2SpriteTexture, getVertexBufferObjectManager());
		leafs3 = new Leafs(tree, windDir, windSpeed, leafsCount, leafsSize, leaf3SpriteTexture, getVertexBufferObjectManager());
		leafs4 = new Leafs(tree, windDir, windSpeed, leafsCount, leafsSize, leaf4SpriteTexture, getVertexBufferObjectManager());
		mScene.attachChild(leafs1);
		mScene.attachChild(leafs2);
		mScene.attachChild(leafs3);
		mScene.attachChild(leafs4);
	}

	@Override
	public void onCreate() {
    	super.onCreate();   
		// Preferences must be ready before the engine creates the scene, because drawScene reads
		// them.
		SPref = getSharedPreferences("MyPref", MODE_PRIVATE);
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		// The game is resumed here only when it has been created and is paused; otherwise this
		// method does nothing more.
		if(mGameCreated){
			if(mGamePaused){
				onResumeGame();    	  
			}
		}
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		// Stops the engine loop, so particles and update handlers stop running while the wallpaper
		// is hidden.
		this.mEngine.stop();
	}

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
		// Clearing must come before drawing, because drawScene reassigns the layer fields and
		// attaches new children.
		if(SettingsActivity.settingChanged){
			clearScene();
			drawScene();
			SettingsActivity.settingChanged = false;
		}
		if(mGamePaused){
			this.mEngine.start();
			mGamePaused = false;
		}
	}
	
	private void clearScene() {
		mScene.detachChildren();
		// This also removes the cloud-emitter handler, which would otherwise keep calling
		// setEmiterPosition on cloud fields that are set to null below.
		mScene.clearUpdateHandlers();
		bg1 = null;
		bg2 = null;
        tree = null;
        // Each particle system stops spawning and detaches its particles before its field is
        // released.
        clouds1.setParticlesSpawnEnabled(false);
        clouds1.detachChildren();
        clouds1 = null;
        clouds2.setParticlesSpawnEnabled(false);
        clouds2.detachChildren();
        clouds2 = null;
        clouds3.setParticlesSpawnEnabled(false);
        clouds3.detachChildren();
        clouds3 = null;
        clouds4.setParticlesSpawnEnabled(false);
        clouds4.detachChildren();
        clouds4 = null;
        leafs1.setParticlesSpawnEnabled(false);
        leafs1.detachChildren();
        leafs1 = null;
        leafs2.setParticlesSpawnEnabled(false);
        leafs2.detachChildren();
        leafs2 = null;
        leafs3.setParticlesSpawnEnabled(false);
        leafs3.detachChildren();
        leafs3 = null;
        leafs4.setParticlesSpawnEnabled(false);
        leafs4.detachChildren();
        leafs4 = null;
        
		System.gc();
	}

	@Override
	protected void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
		super.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
		// Intermediate offsets mean the launcher reports scrolling itself
		if(!offsetChangedWorking) {
			// Offsets of 0, 0.5 and 1 are not taken as proof that the launcher scrolls through
			// pages; once the flag is set, it is never reset.
			if((pXOffset!=0.0f)&&(pXOffset!=0.5f)&&(pXOffset!=1.0f)) {
				offsetChangedWorking = true;
			}
		}
		if(offsetChangedWorking) {
			onTouchOffsetChanged( pXOffset);
		} else {
			// Fall back to scrolling by touch gestures
			if(mTouchMove == null) {
				// The tracker is created only once, with seven virtual screens, and reports back
				// through onTouchOffsetChanged as its listener.
				mTouchMove = new ZTouchMove();
				mTouchMove.setNumVirtualScreens(7);
				mTouchMove.init(this);
				mTouchMove.addMovingListener(this);
			}
		}
	}

	public float getRandom(float min, float max) {
		// Gives a uniform value in [min, max): for -150 and 50, a Math.random() of 0.25 gives
		// 200*0.25-150 = -100.
		return (max - min) * (float)Math.random() + min;
	}
	
	@Override
	public void onSurfaceChanged(GLState pGLState, int pWidth, int pHeight) {
		super.onSurfaceChanged(pGLState, pWidth, pHeight);
		// Runs only when the width changes and the scene exists.
		if((dispPrew!=pWidth)&&(bg1!=null)){
			CAMERA_WIDTH = pWidth;
			CAMERA_HEIGHT = pHeight;
			// Example: a 1280 px tall surface over a 1024 px background gives sf 1.25; the int
			// height is promoted to float by the division.
			sf = CAMERA_HEIGHT/bg1.getHeight();
			mScene.setScale(sf);
			SCENE_WIDTH = (bg1.getWidth()+bg2.getWidth())*sf;
			float centerSceneX = (CAMERA_WIDTH - SCENE_WIDTH) * 0.5f;
			mScene.setX(centerSceneX);
			// Recentres the camera on the new surface so that the scene x offsets set above map
			// straight to screen pixels.
			camera.setCenter(CAMERA_WIDTH * 0.5f, CAMERA_HEIGHT * 0.5f);
			dispPrew = pWidth;
		}
	}

	@Override
	public void onPopulateScene(final Scene pScene,final IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// Nothing is added here because onCreateScene already drew the scene, but the callback
		// must still be made so the engine can go on.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public void onTouchOffsetChanged(float xOffset){
        // Maps xOffset from 0 to 1 linearly onto scene x from 0 to CAMERA_WIDTH-SCENE_WIDTH: with
        // 720 and 2000, an offset of 0.5 gives -640. The null check covers offsets that arrive
        // before the scene exists.
        sceneXPos = (CAMERA_WIDTH - SCENE_WIDTH)*xOffset;
        if(mScene!=null) mScene.setX(sceneXPos);
    }

	@Override
	public void onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		// Gestures drive scrolling only in fallback mode, and only once ZTouchMove has been
		// created.
		if(!offsetChangedWorking&&(mTouchMove!=null)) mTouchMove.onTouchEvent(event);
	}
	
}
