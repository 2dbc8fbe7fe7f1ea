package com.ixvirio.app.classes.chat.emchat.view.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The Wi-Fi warning stays until the user answers it: back does not close it.
 */
class WifiDialogKeyListener implements DialogInterface.OnKeyListener {
    private final VoiceCallActivity activity;

    WifiDialogKeyListener(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
