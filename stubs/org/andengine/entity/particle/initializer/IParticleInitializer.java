package org.andengine.entity.particle.initializer;

/** Stand-in for AndEngine's IParticleInitializer: a value given to each new particle. */
public interface IParticleInitializer<T> {
}
