/*
 * Keeps only a size: the buffer manager is ignored and nothing draws.
 */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's Sprite: an entity sized by its texture region. */
public class Sprite extends Entity {

	private final float mWidth;
	private final float mHeight;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mWidth = pTextureRegion.getWidth();
		mHeight = pTextureRegion.getHeight();
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getWidthScaled() {
		return mWidth * getScaleX();
	}

	public float getHeightScaled() {
		return mHeight * getScaleY();
	}
}
