package org.andengine.entity.particle.initializer;

/** Stand-in for AndEngine's VelocityParticleInitializer: keeps its velocity ranges. */
public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {

	private final float mMinVelocityX;
	private final float mMaxVelocityX;
	private final float mMinVelocityY;
	private final float mMaxVelocityY;

	/**
	 * Unlike AndEngine, these ranges never set any particle's velocity here.
	 */
	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		mMinVelocityX = pMinVelocityX;
		mMaxVelocityX = pMaxVelocityX;
		mMinVelocityY = pMinVelocityY;
		mMaxVelocityY = pMaxVelocityY;
	}

	public float getMinVelocityX() {
		return mMinVelocityX;
	}
}
