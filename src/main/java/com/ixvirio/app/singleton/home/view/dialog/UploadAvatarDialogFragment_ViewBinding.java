/*
 * Binds the fragment's five view fields to views found under a source view and wires their clicks,
 * then undoes both in unbind. Clicks on the select button and on the avatar image both call
 * selectAvatar, and the complete button calls uploadAvatar. Each clickable view is kept in a field
 * so unbind can clear its listener. Every lookup uses findRequiredView, so the source must contain
 * all five ids.
 */
package com.ixvirio.app.singleton.home.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvirio.app.singleton.home.R;

public class UploadAvatarDialogFragment_ViewBinding implements Unbinder {
    private UploadAvatarDialogFragment target;

    /**
     * Clickable views, kept only so unbind can remove their listeners.
     */
    private View view2131690054;
    private View view2131690055;
    private View view2131690030;

    @UiThread
    public UploadAvatarDialogFragment_ViewBinding(final UploadAvatarDialogFragment target, View source) {
        this.target = target;
        View view;
        // Method 'selectAvatar'
        view = Utils.findRequiredView(source, R.id.btn_select, "field 'mSelectBtn' and method 'selectAvatar'");
        target.mSelectBtn = view;
        view2131690054 = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks, so a double tap does
        // not open the chooser twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAvatar();
            }

        });

        // Method 'uploadAvatar'
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mCompleteBtn' and method 'uploadAvatar'");
        target.mCompleteBtn = view;
        view2131690055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadAvatar();
            }

        });

        target.mTitleTv = Utils.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
        target.mTitleTv2 = Utils.findRequiredView(source, R.id.tv_title_2, "field 'mTitleTv2'");

        // Method 'selectAvatar' and found iv_avatar
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mAvatarIv' and method 'selectAvatar'");
        // castView checks that the view is a SimpleDraweeView before it is stored; the click
        // listener is set on the same view object.
        target.mAvatarIv = Utils.castView(view, R.id.iv_avatar, "field 'mAvatarIv'", SimpleDraweeView.class);
        view2131690030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAvatar();
            }

        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadAvatarDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind call fails with IllegalStateException.
        this.target = null;

        target.mSelectBtn = null;
        target.mCompleteBtn = null;
        target.mTitleTv = null;
        target.mTitleTv2 = null;
        target.mAvatarIv = null;

        // Removing the listeners keeps the views from holding the fragment through the click
        // callbacks.
        view2131690054.setOnClickListener(null);
        view2131690054 = null;
        view2131690055.setOnClickListener(null);
        view2131690055 = null;
        view2131690030.setOnClickListener(null);
        view2131690030 = null;
    }
}
