package org.andengine.entity.particle.modifier;

/** Stand-in for AndEngine's IParticleModifier: a change applied to a particle over its life. */
public interface IParticleModifier<T> {
}
