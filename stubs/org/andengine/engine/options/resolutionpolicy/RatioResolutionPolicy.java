package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's RatioResolutionPolicy: keeps the ratio's width and height. */
public class RatioResolutionPolicy {

	private final float mWidth;
	private final float mHeight;

	public RatioResolutionPolicy(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}
}
