/*
 * Falling-leaf particle system seeded from a tree sprite. The tree-based constructor reads the
 * tree's current position and scaled size, so the tree must be placed and scaled before it is
 * called. The settings values passed in set the spawn rate and leaf scale, wind sets the x speed,
 * and a small gravity keeps accelerating leaves along y.
 */
package com.evvavel.sakuralivewallpaperfree;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.GravityParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Leafs extends SpriteParticleSystem  {

	private static RectangleParticleEmitter leafsEmiter = new RectangleParticleEmitter(100, 100, 200, 200);

	public Leafs(IParticleEmitter pParticleEmitter,float pRateMinimum, float pRateMaximum,
			int pParticlesMaximum, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum,pTextureRegion, pVertexBufferObjectManager);

	}

	/**
	 * The emitter rectangle is given by its centre and size: centred at half the tree's width and
	 * 40% down its height, 40% wide and 60% tall. With leafsCount 0.45 the rate is 0.18 to 0.315
	 * leaves per second, with at most 300 alive.
	 */
	public Leafs(Sprite tree, int windDir, float windSpeed, float leafsCount, float leafsSize,
			TiledTextureRegion leafSpriteTexture, VertexBufferObjectManager vertexBufferObjectManager) {
		// Emit leaves from the crown area of the tree
		super(new RectangleParticleEmitter(tree.getX() + tree.getWidthScaled()*0.5f, tree.getY() + tree.getHeightScaled()*0.4f, tree.getWidthScaled()*0.4f, tree.getHeightScaled()*0.6f), 0.4f * leafsCount, 0.7f * leafsCount, 300, leafSpriteTexture, vertexBufferObjectManager);
		addParticleInitializer(new ExpireParticleInitializer<Sprite>(40));
		// Speed along x is 60 to 100 times windDir*windSpeed, so 54 to 90 px/s at the default 0.9.
		// Speed along y is 10 to 20 px/s whatever the wind.
		addParticleInitializer(new VelocityParticleInitializer<Sprite>(60*windDir*windSpeed, 100*windDir*windSpeed, 10, 20));
		addParticleInitializer(new ScaleParticleInitializer<Sprite>(0.3f*leafsSize, 0.5f*leafsSize));
		addParticleInitializer(new RotationParticleInitializer<Sprite>(-90, 20));
		GravityParticleInitializer<Sprite> gravity = new GravityParticleInitializer<Sprite>(); 
		gravity.setAccelerationY(5); 
		addParticleInitializer(gravity);

		// Over the first 40 seconds of a leaf's life, which matches its expiry, rotation is driven
		// from 0 to 3800 degrees, about 95 degrees per second.
		addParticleModifier(new RotationParticleModifier<Sprite>(0, 40, 0, 3800));
	}
	
	

}
