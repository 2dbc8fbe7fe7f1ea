package com.ali.auth.third.ui.context;

import android.content.Intent;

/** Stand-in for the Taobao sign-in's activity result hook: no sign-in page is opened here, so there is nothing to take. */
public class CallbackContext {
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
