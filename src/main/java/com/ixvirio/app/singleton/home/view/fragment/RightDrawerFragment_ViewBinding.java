/*
 * Connects the fragment to its inflated layout: the constructor looks up each required view by id,
 * casts it and stores it in the fragment's fields, and attaches a debouncing click listener to the
 * search button that calls onSearchClicked. unbind reverses this by clearing the fields and the
 * listener, and may run only once per binding.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.ui.component.view.SegmentView;

public class RightDrawerFragment_ViewBinding implements Unbinder {
    private RightDrawerFragment target;

    private View view2131690090;

    @UiThread
    public RightDrawerFragment_ViewBinding(final RightDrawerFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, naming
        // the field in the message.
        target.mIvBlurBg = Utils.findRequiredViewAsType(source, R.id.iv_blur_bg, "field 'mIvBlurBg'", SimpleDraweeView.class);
        target.mTvRightDrawerTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_drawer_title, "field 'mTvRightDrawerTitle'", TextView.class);
        target.mFlTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'mFlTop'", FrameLayout.class);
        target.mSegmentView = Utils.findRequiredViewAsType(source, R.id.segment, "field 'mSegmentView'", SegmentView.class);
        target.mRvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'mRvFriends'", RecyclerView.class);
        target.mRvDialogs = Utils.findRequiredViewAsType(source, R.id.rv_dialogs, "field 'mRvDialogs'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mEmptyView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_search_friend, "method 'onSearchClicked'");
        // The search button is kept in a field so unbind can remove its listener.
        view2131690090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RightDrawerFragment target = this.target;
        // target serves as the bound marker: it is nulled first, so a second unbind throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBlurBg = null;
        target.mTvRightDrawerTitle = null;
        target.mFlTop = null;
        target.mSegmentView = null;
        target.mRvFriends = null;
        target.mRvDialogs = null;
        target.mEmptyView = null;

        // Removing the listener drops the button's reference to the fragment, which the anonymous
        // listener held through target.
        view2131690090.setOnClickListener(null);
        view2131690090 = null;
    }
}
