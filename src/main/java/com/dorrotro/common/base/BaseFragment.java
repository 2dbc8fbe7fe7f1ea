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
 * window is first shown, and onVisibleToUserChanged when the user starts or stops seeing it.
 */
public abstract class BaseFragment extends Fragment {

    private boolean windowShown = false;
    private boolean visibleToUser = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        return view != null ? onCreateViewHook(view) : null;
    }

    /** A subclass that overrides onCreateView instead makes no view here, and nothing is hooked. */
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected View onCreateViewHook(View view) {
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (windowShown) {
            return;
        }
        view.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (hasFocus) {
                    view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                    if (!windowShown) {
                        windowShown = true;
                        onWindowFirstShow();
                    }
                }
            }
        });
    }

    /**
     * The window that holds the fragment's view got focus for the first time.
     */
    protected void onWindowFirstShow() {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibleToUser();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibleToUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibleToUser();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibleToUser();
    }

    private void updateVisibleToUser() {
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint();
        if (visible != visibleToUser) {
            visibleToUser = visible;
            onVisibleToUserChanged(visible);
        }
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    /**
     * The fragment became visible to the user (resumed, not hidden, its page shown) or stopped being.
     */
    protected void onVisibleToUserChanged(boolean visibleToUser) {
    }
}
