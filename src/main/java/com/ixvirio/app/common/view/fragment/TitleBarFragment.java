package com.ixvirio.app.common.view.fragment;

import android.view.View;

import com.ixvirio.app.common.R;
import com.ixvirio.app.common.view.widget.TitleBarView;

/**
 * A fragment page with a title bar (R.id.titleBar) in its view, kept in {@link #mRootView}: once
 * the subclass has made its view, {@link #initTitleBar()} makes the bar's left button close the page.
 */
public abstract class TitleBarFragment extends BaseFragment {

    protected View mRootView;

    protected void initTitleBar() {
        TitleBarView titleBar = mRootView == null ? null : (TitleBarView) mRootView.findViewById(R.id.titleBar);
        if (titleBar != null) {
            titleBar.setLeftButtonClickListener(v -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
        }
    }
}
