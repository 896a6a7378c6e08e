package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.opengl.util.GLState;

/**
 * Stand-in for AndEngine's Entity: keeps position, scale, scale centre, children in attach order
 * and update handlers. It draws nothing.
 */
public class Entity {

	private float mX;
	private float mY;
	private float mScaleX = 1.0f;
	private float mScaleY = 1.0f;
	private float mScaleCenterX;
	private float mScaleCenterY;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(final float pX) {
		mX = pX;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	public float getScaleY() {
		return mScaleY;
	}

	/**
	 * No parent check is made, unlike AndEngine, which throws when the entity already has a
	 * parent.
	 */
	public void attachChild(final Entity pEntity) {
		mChildren.add(pEntity);
	}

	public void detachChildren() {
		mChildren.clear();
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex) {
		return mChildren.get(pIndex);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	/**
	 * Runs only this entity's own handlers; children are not updated, unlike AndEngine.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		for(final IUpdateHandler updateHandler : mUpdateHandlers) updateHandler.onUpdate(pSecondsElapsed);
	}

	/**
	 * Calls only preDraw; AndEngine would also draw the entity and its children.
	 */
	public void onDraw(final GLState pGLState, final Camera pCamera) {
		preDraw(pGLState, pCamera);
	}

	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}
}
