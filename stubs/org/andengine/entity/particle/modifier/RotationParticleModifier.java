/*
 * Only stores its span; unlike AndEngine's, it never rotates particles.
 */
package org.andengine.entity.particle.modifier;

/** Stand-in for AndEngine's RotationParticleModifier: keeps its times and rotations. */
public class RotationParticleModifier<T> implements IParticleModifier<T> {

	private final float mFromTime;
	private final float mToTime;
	private final float mFromRotation;
	private final float mToRotation;

	public RotationParticleModifier(final float pFromTime, final float pToTime, final float pFromRotation, final float pToRotation) {
		mFromTime = pFromTime;
		mToTime = pToTime;
		mFromRotation = pFromRotation;
		mToRotation = pToRotation;
	}
}
