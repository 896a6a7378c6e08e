package org.andengine.opengl.util;

/** Stand-in for AndEngine's GLState: keeps the dither flag; there is no GL behind it. */
public class GLState {

	private boolean mDitherEnabled;

	public void enableDither() {
		mDitherEnabled = true;
	}
}
