/*
 * Defines the callbacks forwarded for a BaseActivity: lifecycle steps, activity starts, permission
 * and activity results, restart, new intents and low memory. Each method takes the activity as its
 * first argument, so one implementation can serve many activities.
 */
package com.ixvirio.app.common.view.proxy.listener;

import android.content.Intent;
import android.os.Bundle;

import com.ixvirio.app.common.view.activity.BaseActivity;

public interface ActivityProxyListener {
    void onCreate(BaseActivity activity, Bundle savedInstanceState);
    void startActivity(BaseActivity activity, Intent intent);
    void startActivityForResult(BaseActivity activity, Intent intent, int requestCode, Bundle options);
    void onResume(BaseActivity activity);
    void onPause(BaseActivity activity);
    void onStart(BaseActivity activity);
    void onStop(BaseActivity activity);
    void onDestory(BaseActivity activity);
    void onLowMemory(BaseActivity activity);
    void onRequestPermissionsResult(BaseActivity activity, int requestCode, String[] permissions, int[] grantResults);
    void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data);

    void onRestart(BaseActivity activity);

    void onNewIntent(BaseActivity activity, Intent intent);
}
