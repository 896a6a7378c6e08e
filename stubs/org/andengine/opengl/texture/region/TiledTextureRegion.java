/*
 * All tiles share one size, and no current tile is ever chosen.
 */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Stand-in for AndEngine's TiledTextureRegion: an image's spot in an atlas, cut into tiles. */
public class TiledTextureRegion implements ITextureRegion {

	private final BitmapTextureAtlas mTexture;
	private final int mTextureX;
	private final int mTextureY;
	private final float mTileWidth;
	private final float mTileHeight;

	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final int pTextureX, final int pTextureY, final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mTileWidth = (float) pWidth / pTileColumns;
		mTileHeight = (float) pHeight / pTileRows;
	}

	@Override
	public float getWidth() {
		return mTileWidth;
	}

	@Override
	public float getHeight() {
		return mTileHeight;
	}
}
