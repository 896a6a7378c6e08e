/*
 * Cloud particle system that drifts sprites sideways with the wind. The four-argument constructor
 * uses the shared static point emitter, a very low spawn rate, a long lifetime and a random scale.
 * setEmiterPosition moves that shared emitter, so one call moves the spawn point of every Clouds
 * built this way.
 */
package com.evvavel.sakuralivewallpaperfree;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Clouds extends SpriteParticleSystem  {

	// Shared by all cloud systems
	private static PointParticleEmitter cloudsEmiter = new PointParticleEmitter(-200, 0);

	public Clouds(IParticleEmitter pParticleEmitter,float pRateMinimum, float pRateMaximum,
			int pParticlesMaximum, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum,pTextureRegion, pVertexBufferObjectManager);
	}

	public Clouds(int windDir, float windSpeed, TiledTextureRegion cloudSpriteTexture,
			VertexBufferObjectManager vertexBufferObjectManager) {
		// Rates are particles per second, so 0.0125 to 0.05 means about one new cloud every 20 to
		// 80 seconds, with at most 20 alive.
		super(cloudsEmiter, 0.0125f, 0.05f, 20, cloudSpriteTexture, vertexBufferObjectManager);
		addParticleInitializer(new ExpireParticleInitializer<Sprite>(150));
		// Speed along x scales with direction and strength: windDir 1 with windSpeed 0.9 gives 9
		// to 18 px/s, and windDir -1 gives the same speeds the other way; there is no vertical
		// drift.
		addParticleInitializer(new VelocityParticleInitializer<Sprite>(10*windDir*windSpeed, 20*windDir*windSpeed, 0, 0));
		addParticleInitializer(new ScaleParticleInitializer<Sprite>(0.6f, 1.2f));
	}
	
	public void setEmiterPosition(float cloudsX, float cloudsY) {
		cloudsEmiter.setCenter(cloudsX, cloudsY);
	}

}
