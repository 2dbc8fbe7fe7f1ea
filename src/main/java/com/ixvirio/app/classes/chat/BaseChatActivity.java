package com.ixvirio.app.classes.chat;

import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;

/**
 * Base of the chat screens: a title-bar screen that can redraw its message list.
 */
public abstract class BaseChatActivity extends LoveTitleBarActivity {

    /** Redraws the message list from MessageList; may be called off the UI thread. */
    protected abstract void refreshMessageList();
}
