package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Stand-in for CalendarView's layout (see CalendarView): its CalendarView shows the month when the
 * layout is expanded and the selected week when shrunk. A vertical drag across it expands or
 * shrinks it unless its gesture mode (mGestureMode) is 2, which turns the gesture off.
 */
public class CalendarLayout extends LinearLayout {
    /** A content view under the calendar: whether it is scrolled to its top. */
    public interface CalendarScrollView {
        boolean isScrollToTop();
    }

    private static final int GESTURE_MODE_DISABLED = 2;
    private int mGestureMode;
    private boolean expanded = true;
    private float downY;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expanded;
    }

    /** Changes take no animation here, so the layout is never between states. */
    public boolean isAnimating() {
        return false;
    }

    public boolean expand() {
        return change(true);
    }

    public boolean shrink() {
        return change(false);
    }

    private boolean change(boolean expand) {
        if (expanded == expand) {
            return false;
        }
        expanded = expand;
        CalendarView calendarView = findCalendarView();
        if (calendarView != null) {
            calendarView.showMonth(expand);
        }
        return true;
    }

    private CalendarView findCalendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mGestureMode == GESTURE_MODE_DISABLED) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4) {
            change(event.getY() > downY);
        }
        return false;
    }
}
