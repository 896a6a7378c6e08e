package com.evvavel.sakuralivewallpaperfree;

import java.util.ArrayList;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Plays a launcher's home-screen scrolling over a number of virtual screens, for launchers that
 * send no wallpaper offsets of their own. The offset runs from 0 to 1 across the screens, so
 * screen i of N sits at i/(N-1); it starts on the middle screen.
 */
public class ZTouchMove {

	public interface ZTouchMoveListener {
		void onTouchOffsetChanged(float xOffset);
	}

	private final ArrayList<ZTouchMoveListener> mListeners = new ArrayList<ZTouchMoveListener>();
	private int mNumVirtualScreens;
	private float mScreenWidth;
	private float mOffset = 0.5f;
	private float mDownX;
	private float mDownOffset;

	public void setNumVirtualScreens(int pNumVirtualScreens) {
		mNumVirtualScreens = pNumVirtualScreens;
	}

	public void init(Context pContext) {
		mScreenWidth = pContext.getResources().getDisplayMetrics().widthPixels;
	}

	public void addMovingListener(ZTouchMoveListener pListener) {
		mListeners.add(pListener);
	}

	public void onTouchEvent(MotionEvent pEvent) {
		// One screen width dragged moves the offset by one screen's share.
		final float screenShare = 1.0f / (mNumVirtualScreens - 1);
		switch (pEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = pEvent.getX();
			mDownOffset = mOffset;
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			// Moving the finger left scrolls right
			float offset = mDownOffset + (mDownX - pEvent.getX()) / mScreenWidth * screenShare;
			// Lifting the finger settles on the nearest screen
			if (pEvent.getAction() == MotionEvent.ACTION_UP) offset = Math.round(offset / screenShare) * screenShare;
			mOffset = Math.max(0.0f, Math.min(1.0f, offset));
			for (ZTouchMoveListener listener : mListeners) listener.onTouchOffsetChanged(mOffset);
			break;
		default:
			break;
		}
	}
}
