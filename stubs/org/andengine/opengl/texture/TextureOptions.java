package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions: a named filtering choice. */
public class TextureOptions {

	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
