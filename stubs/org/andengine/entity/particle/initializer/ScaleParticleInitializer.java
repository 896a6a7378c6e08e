package org.andengine.entity.particle.initializer;

/** Stand-in for AndEngine's ScaleParticleInitializer: keeps its scale range. */
public class ScaleParticleInitializer<T> implements IParticleInitializer<T> {

	private final float mMinScale;
	private final float mMaxScale;

	public ScaleParticleInitializer(final float pMinScale, final float pMaxScale) {
		mMinScale = pMinScale;
		mMaxScale = pMaxScale;
	}
}
