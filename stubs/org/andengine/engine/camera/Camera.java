package org.andengine.engine.camera;

/** Stand-in for AndEngine's Camera: keeps its size, centre and resize flag. */
public class Camera {

	private float mCenterX;
	private float mCenterY;
	private boolean mResizeOnSurfaceSizeChanged;

	/**
	 * Only the centre is kept, unlike AndEngine's Camera, which also keeps its width and height.
	 */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mCenterX = pX + pWidth * 0.5f;
		mCenterY = pY + pHeight * 0.5f;
	}

	public void setResizeOnSurfaceSizeChanged(final boolean pResizeOnSurfaceSizeChanged) {
		mResizeOnSurfaceSizeChanged = pResizeOnSurfaceSizeChanged;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}
}
