/*
 * Unlike AndEngine's, this stub offers no getPositionOffset spawn point.
 */
package org.andengine.entity.particle.emitter;

/** Stand-in for AndEngine's PointParticleEmitter: keeps its centre. */
public class PointParticleEmitter implements IParticleEmitter {

	private float mCenterX;
	private float mCenterY;

	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}

	public float getCenterX() {
		return mCenterX;
	}

	public float getCenterY() {
		return mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}
}
