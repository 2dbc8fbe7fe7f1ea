package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for React Native's root view. The JavaScript engine is not run here: a started
 * application shows its module's name in place of the page.
 */
public class ReactRootView extends FrameLayout {

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        TextView name = new TextView(getContext());
        name.setText(moduleName);
        addView(name);
    }

    public void unmountReactApplication() {
        removeAllViews();
    }
}
