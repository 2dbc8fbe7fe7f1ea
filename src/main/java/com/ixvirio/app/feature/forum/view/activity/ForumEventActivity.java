/*
 * Forum screen that only supplies the activity_forum_event layout to ForumBaseActivity; its
 * onCreate adds nothing beyond the base class.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.os.Bundle;

import com.ixvirio.app.feature.forum.R;

public class ForumEventActivity extends ForumBaseActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_event;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
