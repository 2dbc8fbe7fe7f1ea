package com.ixvirio.app.reactnative;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.react.ReactStation;
import com.dorrotro.lib.react.ReactNativeManager;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;

/**
 * Hosts the React Native page that the station names (route name, title, props), on the host of
 * ReactNativeManager; the native title bar shows only when the station asks for it.
 */
public class ReactActivity extends LoveTitleBarActivity implements DefaultHardwareBackBtnHandler {

    private ReactInstanceManager mReactInstanceManager;
    private ReactRootView mReactRootView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_react;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReactStation station = Router.React.getReactStation(getIntent());
        topBarLayout.setVisibility(station.getHasNativeBar() ? View.VISIBLE : View.GONE);
        topBarLayout.setTitle(station.getTitle());

        // Before ReactNativeManager.init there is no host, and the page starts without an instance.
        ReactNativeHost host = ReactNativeManager.getReactNativeHost();
        mReactInstanceManager = host == null ? null : host.getReactInstanceManager();
        mReactRootView = new ReactRootView(this);
        mReactRootView.startReactApplication(mReactInstanceManager, station.getRouteName(), station.getProps());
        ((FrameLayout) findViewById(R.id.fl_react)).addView(mReactRootView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
        }
    }

    @Override
    public void onBackPressed() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }
}
