package org.andengine.opengl.view;

import org.andengine.opengl.util.GLState;

/** Stand-in for AndEngine's IRendererListener: told of the GL surface's creation and changes. */
public interface IRendererListener {
	void onSurfaceCreated(GLState pGLState);
	void onSurfaceChanged(GLState pGLState, int pWidth, int pHeight);
}
