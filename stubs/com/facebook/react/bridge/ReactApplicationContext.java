package com.facebook.react.bridge;

import android.content.Context;

/** Stand-in for React Native's application-wide context, on the application's context. */
public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
