package org.andengine.entity.particle.emitter;

/** Stand-in for AndEngine's RectangleParticleEmitter: keeps its centre and size. */
public class RectangleParticleEmitter implements IParticleEmitter {

	private final float mCenterX;
	private final float mCenterY;
	private final float mWidth;
	private final float mHeight;

	/**
	 * No spawn point is picked inside the rectangle, unlike AndEngine's emitter.
	 */
	public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
		mWidth = pWidth;
		mHeight = pHeight;
	}
}
