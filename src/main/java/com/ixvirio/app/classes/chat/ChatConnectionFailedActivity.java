package com.ixvirio.app.classes.chat;

import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;

/**
 * Opened from the chat's "not connected" bar: what to check when the chat cannot connect.
 */
public class ChatConnectionFailedActivity extends LoveTitleBarActivity {

    @Override
    public int getContentLayout() {
        return R.layout.chat_connection_failed_activity;
    }
}
