/*
 * Implements every FragmentProxyListener callback as an empty method. Binding it turns each
 * forwarded fragment event into a no-op, and a subclass can override only the callbacks it needs.
 */
package com.ixvirio.app.common.view.proxy.listener;

import androidx.fragment.app.Fragment;

public class DefaultFragmentProxyListener implements FragmentProxyListener {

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
