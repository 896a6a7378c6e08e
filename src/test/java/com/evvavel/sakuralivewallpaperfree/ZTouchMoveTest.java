/*
 * Checks that ZTouchMove stops a drag at the last screen and that a release snaps to the nearest
 * screen.
 */
package com.evvavel.sakuralivewallpaperfree;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZTouchMoveTest {

	private float offset;

	private void touch(ZTouchMove pTouchMove, int pAction, float pX) {
		pTouchMove.onTouchEvent(MotionEvent.obtain(0, 0, pAction, pX, 100, 0));
	}

	@Test
	public void dragsStopAtTheLastScreenAndReleasesSettleOnTheNearest() {
		ZTouchMove touchMove = new ZTouchMove();
		// Seven screens make one screen's share 1/6.
		touchMove.setNumVirtualScreens(7);
		// The drag distances below assume the display is 320 pixels wide.
		touchMove.init(RuntimeEnvironment.getApplication());
		touchMove.addMovingListener(xOffset -> offset = xOffset);
		touch(touchMove, MotionEvent.ACTION_DOWN, 320);
		// 0.5 + (320 + 2000) / 320 / 6 ≈ 1.71, which is clamped to 1.
		touch(touchMove, MotionEvent.ACTION_MOVE, -2000);
		assertEquals(1, offset, 0);
		// 0.6 of a screen back from the last one is nearer to the screen before it
		touch(touchMove, MotionEvent.ACTION_DOWN, 0);
		// 1 − 192 / 320 / 6 = 0.9; 0.9 × 6 = 5.4 rounds to 5, so the offset is 5/6.
		touch(touchMove, MotionEvent.ACTION_UP, 0.6f * 320);
		assertEquals(5 / 6f, offset, 1e-6f);
	}
}
