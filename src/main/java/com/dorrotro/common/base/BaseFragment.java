package com.dorrotro.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

/**
 * The base of the app's fragments: a subclass makes its view in createView, and every view made
 * passes through onCreateViewHook before the fragment shows it; onWindowFirstShow tells when its
 * window is first shown.
 */
public abstract class BaseFragment extends Fragment {

    private boolean windowShown = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateViewHook(createView(inflater, container, savedInstanceState));
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected View onCreateViewHook(View view) {
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (hasFocus && !windowShown) {
                    windowShown = true;
                    view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                    onWindowFirstShow();
                }
            }
        });
    }

    /**
     * The window that holds the fragment's view got focus for the first time.
     */
    protected void onWindowFirstShow() {
    }
}
