package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** Stand-in for AndEngine's BitmapTextureAtlas: keeps its size and options; load uploads nothing. */
public class BitmapTextureAtlas {

	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureOptions = pTextureOptions;
	}

	public void load() {
	}
}
