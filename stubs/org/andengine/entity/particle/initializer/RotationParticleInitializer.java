package org.andengine.entity.particle.initializer;

/** Stand-in for AndEngine's RotationParticleInitializer: keeps its rotation range. */
public class RotationParticleInitializer<T> implements IParticleInitializer<T> {

	private final float mMinRotation;
	private final float mMaxRotation;

	/**
	 * Unlike AndEngine, the range never rotates any particle.
	 */
	public RotationParticleInitializer(final float pMinRotation, final float pMaxRotation) {
		mMinRotation = pMinRotation;
		mMaxRotation = pMaxRotation;
	}
}
