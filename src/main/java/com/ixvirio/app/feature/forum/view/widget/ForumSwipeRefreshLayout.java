/*
 * Pull-to-refresh layout whose progress spinner takes its color from the
 * forum_swiperefreshlayout_refrush theme attribute. Both constructors read that attribute from the
 * context's theme, fall back to black when the theme does not define it, and recycle the
 * TypedArray afterward.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvirio.app.feature.forum.R;

/**
 * 帖子列表下拉刷新控件
 */
public class ForumSwipeRefreshLayout extends SwipeRefreshLayout {

    public ForumSwipeRefreshLayout(Context context) {
        super(context);
        TypedArray ta = context.obtainStyledAttributes(new int[]{R.attr.forum_swiperefreshlayout_refrush});
        setColorSchemeColors(ta.getColor(0, Color.BLACK));
        ta.recycle();
    }

    public ForumSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(new int[]{R.attr.forum_swiperefreshlayout_refrush});
        setColorSchemeColors(ta.getColor(0, Color.BLACK));
        ta.recycle();
    }
}
