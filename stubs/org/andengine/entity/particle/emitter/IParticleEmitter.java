package org.andengine.entity.particle.emitter;

/** Stand-in for AndEngine's IParticleEmitter: where a particle system spawns. */
public interface IParticleEmitter {
}
