/*
 * Adds swipe-to-exit to chat screens by creating a SwipeBackHelper after the parent's onCreate and
 * forwarding onPostCreate to it. View lookups that the activity cannot resolve are retried through
 * the helper.
 */
package com.ixvirio.app.classes.common;

import android.os.Bundle;
import android.view.View;

import com.ixvirio.app.classes.chat.BaseChatActivity;
import com.ixvirio.app.widget.swipe.app.SwipeBackHelper;

/**
 * Swipe效果，滑动退出当前Activity
 */
public abstract class SwipeBackActivity extends BaseChatActivity {
    private SwipeBackHelper swipeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeHelper = new SwipeBackHelper(this);
        swipeHelper.onActivityCreate();
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeHelper.onPostCreate();
    }
    @Override
    public View findViewById(int id) {
        View view = super.findViewById(id);
        // The helper is asked only when the normal lookup returns null. The null check covers
        // lookups made during super.onCreate, before the helper exists.
        return view == null && swipeHelper != null ? swipeHelper.findViewById(id):view;
    }
}
