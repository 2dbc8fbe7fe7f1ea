package com.ixvirio.app.feature.forum.view.activity;

import android.widget.EditText;

import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;

/**
 * A forum screen with a text box (post, reply): the face panel and the input bar write into the
 * box that getEditText returns.
 */
public abstract class ForumBaseInputActivity extends LoveTitleBarActivity {
    public abstract EditText getEditText();
}
