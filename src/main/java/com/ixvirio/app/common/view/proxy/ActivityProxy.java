package com.ixvirio.app.common.view.proxy;

import android.content.Intent;
import android.os.Bundle;

import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.common.view.proxy.listener.ActivityProxyListener;

import dagger.internal.Preconditions;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Forwards every activity lifecycle and navigation callback unchanged to the injected listener.
 */
@Singleton
public class ActivityProxy implements ActivityProxyListener {
    private final ActivityProxyListener mListener;

    @Inject
    public ActivityProxy(ActivityProxyListener listener) {
        this.mListener = Preconditions.checkNotNull(listener);
    }

    @Override
    public void onCreate(BaseActivity activity, Bundle savedInstanceState) {
        mListener.onCreate(activity, savedInstanceState);
    }

    @Override
    public void startActivity(BaseActivity activity, Intent intent) {
        mListener.startActivity(activity, intent);
    }

    @Override
    public void startActivityForResult(BaseActivity activity, Intent intent, int requestCode, Bundle options) {
        mListener.startActivityForResult(activity, intent, requestCode, options);
    }

    @Override
    public void onResume(BaseActivity activity) {
        mListener.onResume(activity);
    }

    @Override
    public void onPause(BaseActivity activity) {
        mListener.onPause(activity);
    }

    @Override
    public void onStart(BaseActivity activity) {
        mListener.onStart(activity);
    }

    @Override
    public void onStop(BaseActivity activity) {
        mListener.onStop(activity);
    }

    @Override
    public void onDestory(BaseActivity activity) {
        mListener.onDestory(activity);
    }

    @Override
    public void onLowMemory(BaseActivity activity) {
        mListener.onLowMemory(activity);
    }

    @Override
    public void onRequestPermissionsResult(BaseActivity activity, int requestCode, String[] permissions, int[] grantResults) {
        mListener.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        mListener.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onRestart(BaseActivity activity) {
        mListener.onRestart(activity);
    }

    @Override
    public void onNewIntent(BaseActivity activity, Intent intent) {
        mListener.onNewIntent(activity, intent);
    }
}
