package org.andengine.opengl.view;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.opengl.GLSurfaceView;

import org.andengine.engine.Engine;
import org.andengine.opengl.util.GLState;

/**
 * Stand-in for AndEngine's EngineRenderer: hands the GL surface's created and changed calls to
 * its listener, and its draw calls to the engine. Nothing is painted.
 */
public class EngineRenderer implements GLSurfaceView.Renderer {

	private final Engine mEngine;
	private final IRendererListener mRendererListener;
	private final GLState mGLState = new GLState();

	public EngineRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
		mEngine = pEngine;
		mRendererListener = pRendererListener;
	}

	@Override
	public void onSurfaceCreated(final GL10 pGL, final EGLConfig pEGLConfig) {
		mRendererListener.onSurfaceCreated(mGLState);
	}

	@Override
	public void onSurfaceChanged(final GL10 pGL, final int pWidth, final int pHeight) {
		mRendererListener.onSurfaceChanged(mGLState, pWidth, pHeight);
	}

	@Override
	public void onDrawFrame(final GL10 pGL) {
		mEngine.onDrawFrame(mGLState);
	}
}
