package com.ixvirio.app.classes.chat.emchat.view.activity;

import android.view.View;

/**
 * The button back to the chat or home, while the call goes on.
 */
class HangupClickListener implements View.OnClickListener {
    private final VoiceCallActivity activity;

    HangupClickListener(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gotoChatOrHome();
    }
}
