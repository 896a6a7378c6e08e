package org.andengine.entity.particle.initializer;

/** Stand-in for AndEngine's GravityParticleInitializer: keeps its vertical acceleration. */
public class GravityParticleInitializer<T> implements IParticleInitializer<T> {

	private float mAccelerationY;

	public void setAccelerationY(final float pAccelerationY) {
		mAccelerationY = pAccelerationY;
	}
}
