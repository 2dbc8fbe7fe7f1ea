/*
 * Receives fragment lifecycle callbacks at application level and holds the application it was
 * built with; every callback body is empty, so a fragment event forwarded here has no effect.
 */
package com.ixvirio.app.presentation.proxy.impl;

import androidx.fragment.app.Fragment;

import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.view.proxy.listener.FragmentProxyListener;

/**
 * Application级别的Fragment事件桥接类.
 * <p>
 */
public class FragmentProxyImpl implements FragmentProxyListener {


    private final BaseApplication mApplication;

    /**
     * The application passed in is kept unchanged for the life of this object.
     */
    public FragmentProxyImpl(BaseApplication application) {
        this.mApplication = application;
    }


    @Override
    public void onCreate(Fragment fragment) {

    }

    @Override
    public void onCreateView(Fragment fragment) {

    }

    @Override
    public void onActivityCreated(Fragment fragment) {

    }



    @Override
    public void onAttach(Fragment fragment) {

    }

    @Override
    public void onDestroy(Fragment fragment) {

    }

    @Override
    public void onResume(Fragment fragment) {
    }

    @Override
    public void onPause(Fragment fragment) {

    }

    @Override
    public void onStart(Fragment fragment) {

    }

    @Override
    public void onStop(Fragment fragment) {

    }

    @Override
    public void onDestroyView(Fragment fragment) {
    }
}
