/*
 * Linear layout that tells the calendar library whether its nested scroll view is scrolled to the
 * top.
 */
package com.ixvirio.app.presentation.record.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.haibin.calendarview.CalendarLayout;
import com.ixvirio.app.R;

public class CalendarLinearLayout extends LinearLayout implements CalendarLayout.CalendarScrollView {

    public CalendarLinearLayout(Context context) {
        super(context);
    }

    public CalendarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Requires a NestedScrollView with id nestedScrollView in this layout; if it is missing, the
     * lookup returns null and this throws. Reports true only at scroll offset 0.
     */
    @Override public boolean isScrollToTop(){
        return ((NestedScrollView)findViewById(R.id.nestedScrollView)).getScrollY() == 0;
    }
}
