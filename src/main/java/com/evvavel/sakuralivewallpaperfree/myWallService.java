package com.evvavel.sakuralivewallpaperfree;

import android.view.MotionEvent;
import android.view.SurfaceHolder;

import net.rbgrn.android.glwallpaperservice.GLWallpaperService;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.EngineRenderer;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.ui.IGameInterface;

/**
 * Joins Android's wallpaper host to AndEngine's game lifecycle: the first surface creates the
 * game, visibility resumes and pauses it, and offsets and touches reach the service.
 */
public abstract class myWallService extends GLWallpaperService implements IGameInterface, IRendererListener {

	// WallpaperService.Engine hides the engine's simple name in this class.
	protected org.andengine.engine.Engine mEngine;
	protected boolean mGameCreated = false;
	/**
	 * Stays true until the game first resumes.
	 */
	protected boolean mGamePaused = true;

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = new org.andengine.engine.Engine(onCreateEngineOptions());
	}

	@Override
	public Engine onCreateEngine() {
		return new WallEngine();
	}

	@Override
	public synchronized void onSurfaceCreated(final GLState pGLState) {
		if(mGameCreated) return;
		try {
			onCreateResources(new IGameInterface.OnCreateResourcesCallback() {
				@Override
				public void onCreateResourcesFinished() {}
			});
			onCreateScene(new IGameInterface.OnCreateSceneCallback() {
				@Override
				public void onCreateSceneFinished(final Scene pScene) {
					mEngine.setScene(pScene);
				}
			});
			onPopulateScene(mEngine.getScene(), new IGameInterface.OnPopulateSceneCallback() {
				@Override
				public void onPopulateSceneFinished() {}
			});
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
		mGameCreated = true;
	}

	@Override
	public void onSurfaceChanged(final GLState pGLState, final int pWidth, final int pHeight) {
	}

	protected synchronized void onResume() {
		if(mGameCreated && mGamePaused) onResumeGame();
	}

	protected synchronized void onPause() {
		if(!mGamePaused) onPauseGame();
	}

	@Override
	public synchronized void onPauseGame() {
		mGamePaused = true;
	}

	/**
	 * Leaves mGamePaused and the engine as they are: the subclass starts the engine once its
	 * scene is ready.
	 */
	@Override
	public synchronized void onResumeGame() {
	}

	protected void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
	}

	public void onTouchEvent(MotionEvent event) {
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	private class WallEngine extends GLEngine {

		WallEngine() {
			setRenderer(new EngineRenderer(mEngine, myWallService.this));
		}

		@Override
		public void onCreate(final SurfaceHolder pSurfaceHolder) {
			super.onCreate(pSurfaceHolder);
			// Touches drive ZTouchMove when the launcher sends no offsets.
			setTouchEventsEnabled(true);
		}

		@Override
		public void onResume() {
			myWallService.this.onResume();
		}

		@Override
		public void onPause() {
			myWallService.this.onPause();
		}

		@Override
		public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
			myWallService.this.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
		}

		@Override
		public void onTouchEvent(final MotionEvent pEvent) {
			myWallService.this.onTouchEvent(pEvent);
		}
	}
}
