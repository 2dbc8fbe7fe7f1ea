/*
 * A ScrollView that sums horizontal and vertical pointer travel during a drag and reports each
 * move's signed step to an optional listener. Once horizontal travel is larger, it declines to
 * intercept, so child views keep horizontal drags. The oldY value is only stored and returned for
 * callers.
 */
package com.ixvirio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

	/**
	 * The distances are absolute travel summed since the last ACTION_DOWN, and xLast/yLast hold
	 * the previous pointer position.
	 */
	private float xDistance, yDistance, xLast, yLast;
	private float oldY = 0;

	private onGestureDetectorListener mDetectorListener = null;



	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Reset on every new gesture so the sums cover only the current drag.
			xDistance = yDistance = 0f;
			xLast = ev.getX();
			yLast = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float curX = ev.getX();
			final float curY = ev.getY();
			
			
			// Signed per-event steps go to the listener, while the sums below use absolute values.
			float tmpX = curX - xLast;
			
			float tmpY = curY - yLast;
			
			
			xDistance += Math.abs(curX - xLast);
			yDistance += Math.abs(curY - yLast);
			xLast = curX;
			yLast = curY;

			// Example: a move of (3, 5) gives sums x=3 and y=5, so onY(5) fires. A next move of
			// (4, -1) makes x=7 and y=6, so onX(4) fires and false is returned. When the sums are
			// equal, neither callback fires and ScrollView decides.
			if (yDistance > xDistance) {
				if (null != mDetectorListener) {
					mDetectorListener.onYGestureDetector(tmpY);
				}
			}
			
			// Horizontal drags are not intercepted
			if (xDistance > yDistance) {
				if (null != mDetectorListener) {
					mDetectorListener.onXGestureDetector(tmpX);
				}
				return false;
			}

		}

		return super.onInterceptTouchEvent(ev);
	}

	public float getOldY() {
		return oldY;
	}

	public void setOldY(float oldY) {
		this.oldY = oldY;
	}

	public interface onGestureDetectorListener {
		public void onXGestureDetector(float xDistance);

		public void onYGestureDetector(float yDistance);
	}

	public void setOnGestureDetectorListener(onGestureDetectorListener listener) {
		mDetectorListener = listener;
	}
}
