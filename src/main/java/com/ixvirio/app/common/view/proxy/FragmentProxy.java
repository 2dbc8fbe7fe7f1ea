/*
 * Passes each Fragment lifecycle callback it receives on to the one listener chosen at
 * construction. Callers deal with the proxy while the listener decides what each event does. It
 * implements the same interface it wraps, so it can stand wherever a listener is expected. Nothing
 * sets the listener after the constructor. Where the component honours @Singleton, every injected
 * fragment shares this one relay.
 */
package com.ixvirio.app.common.view.proxy;

import androidx.fragment.app.Fragment;

import com.ixvirio.app.common.view.proxy.listener.FragmentProxyListener;
import com.ixvirio.app.utils.log.LogUtil;

import dagger.internal.Preconditions;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FragmentProxy implements FragmentProxyListener {
    private FragmentProxyListener mListener;

    @Inject
    public FragmentProxy(FragmentProxyListener listener) {
        this.mListener = listener;
        // Fails at once with a NullPointerException on a null listener, because every forwarding
        // method below uses it without a check.
        Preconditions.checkNotNull(this.mListener);

        LogUtil.d("FragmentProxy Inject {}", this);
    }

    @Override
    public void onCreate(Fragment fragment) {
        mListener.onCreate(fragment);
    }

    @Override
    public void onCreateView(Fragment fragment) {
        mListener.onCreateView(fragment);
    }

    @Override
    public void onActivityCreated(Fragment fragment) {
        mListener.onActivityCreated(fragment);
    }

    @Override
    public void onAttach(Fragment fragment) {
        mListener.onAttach(fragment);
    }

    @Override
    public void onDestroy(Fragment fragment) {
        mListener.onDestroy(fragment);
    }

    @Override
    public void onResume(Fragment fragment) {
        mListener.onResume(fragment);
    }

    @Override
    public void onPause(Fragment fragment) {
        mListener.onPause(fragment);
    }

    @Override
    public void onStart(Fragment fragment) {
        mListener.onStart(fragment);
    }

    @Override
    public void onStop(Fragment fragment) {
        mListener.onStop(fragment);
    }

    @Override
    public void onDestroyView(Fragment fragment) {
        mListener.onDestroyView(fragment);
    }
}
