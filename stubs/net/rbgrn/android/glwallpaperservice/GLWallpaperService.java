package net.rbgrn.android.glwallpaperservice;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Stand-in for the GL wallpaper surface (GLWallpaperService), which no registry serves: no EGL
 * and no GL thread. Its engine passes the wallpaper surface's created and changed callbacks on to
 * the renderer set on it, its visibility on as resume and pause, and requestRender draws one frame
 * at once.
 */
public abstract class GLWallpaperService extends WallpaperService {

	public class GLEngine extends Engine {

		private GLSurfaceView.Renderer mRenderer;

		public void setRenderer(final GLSurfaceView.Renderer pRenderer) {
			mRenderer = pRenderer;
		}

		public void requestRender() {
			mRenderer.onDrawFrame(null);
		}

		@Override
		public void onSurfaceCreated(final SurfaceHolder pSurfaceHolder) {
			super.onSurfaceCreated(pSurfaceHolder);
			mRenderer.onSurfaceCreated(null, null);
		}

		@Override
		public void onSurfaceChanged(final SurfaceHolder pSurfaceHolder, final int pFormat, final int pWidth, final int pHeight) {
			super.onSurfaceChanged(pSurfaceHolder, pFormat, pWidth, pHeight);
			mRenderer.onSurfaceChanged(null, pWidth, pHeight);
		}

		@Override
		public void onVisibilityChanged(final boolean pVisible) {
			super.onVisibilityChanged(pVisible);
			if(pVisible) onResume();
			else onPause();
		}

		public void onResume() {
		}

		public void onPause() {
		}
	}
}
