package org.andengine.engine;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Engine (no registry serves AndEngine): no GL and no update thread.
 * A frame runs when onUpdate and onDrawFrame are called.
 */
public class Engine {

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private Scene mScene;
	private boolean mRunning;

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void start() {
		mRunning = true;
	}

	public void stop() {
		mRunning = false;
	}

	public boolean isRunning() {
		return mRunning;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	/** While started, hands the elapsed seconds to the engine's update handlers and to its scene's. */
	public void onUpdate(final long pNanosecondsElapsed) {
		if(!mRunning) return;
		final float secondsElapsed = pNanosecondsElapsed / 1000000000.0f;
		for(final IUpdateHandler updateHandler : mUpdateHandlers) updateHandler.onUpdate(secondsElapsed);
		if(mScene != null) mScene.onUpdate(secondsElapsed);
	}

	/** Drawing reaches the scene's preDraw; nothing is painted. */
	public void onDrawFrame(final GLState pGLState) {
		if(mScene != null) mScene.onDraw(pGLState, mCamera);
	}
}
