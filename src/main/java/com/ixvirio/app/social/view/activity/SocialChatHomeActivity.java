/*
 * Chat home screen that only runs the base activity setup and then inflates the
 * social_activity_chat_home layout, with no other logic.
 */
package com.ixvirio.app.social.view.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.BaseActivity;

/**
 * chat home page
 */
public class SocialChatHomeActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.social_activity_chat_home);

    }
}
