/*
 * Connects a LoverSearchView to its laid-out child views and clicks, and later releases them. The
 * constructor looks up each required view by id in source, stores it in the target's fields, and
 * routes clicks on the single and invite rows to the target's onClick. unbind reverses all of this
 * and may be called only once.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.R;
import com.ixvirio.app.ui.component.view.AvatarView;

public class LoverSearchView_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null to mark the bindings as cleared.
     */
    private LoverSearchView target;

    /**
     * The two clickable rows are kept here rather than on the target, so unbind can remove their
     * listeners.
     */
    private View rlSingleView;
    private View rlInviteView;

    @UiThread
    public LoverSearchView_ViewBinding(LoverSearchView target, View source) {
        this.target = target;

        // Each lookup is required: a missing id makes Butter Knife throw with the field named in
        // the message, and the typed lookups also check the view's class.
        target.rootLayout = Utils.findRequiredView(source, R.id.ll_single_root, "field 'rootLayout'");
        target.searchLayout = Utils.findRequiredView(source, R.id.ll_search, "field 'searchLayout'");
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.et_chat_input, "field 'searchEdit'", EditText.class);
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'searchBtn'", TextView.class);
        target.copyBtn = Utils.findRequiredViewAsType(source, R.id.copyBtn, "field 'copyBtn'", ImageView.class);
        target.MyUserIdText = Utils.findRequiredViewAsType(source, R.id.myUserIdText, "field 'MyUserIdText'", TextView.class);
        target.cancelRequestBtn = Utils.findRequiredViewAsType(source, R.id.cancelRequest, "field 'cancelRequestBtn'", ImageView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'imgAvatar'", AvatarView.class);
        target.mLayoutWaitting = Utils.findRequiredView(source, R.id.ll_waitting, "field 'mLayoutWaitting'");
        target.mTextViewNote = Utils.findRequiredViewAsType(source, R.id.lover_search_note_txt, "field 'mTextViewNote'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.rl_single, "method 'onClick'");
        rlSingleView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // previous one, so a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // Both rows share target.onClick, which receives the clicked view to tell them apart.
        view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onClick'");
        rlInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoverSearchView target = this.target;
        // A second unbind throws IllegalStateException, because the first one already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.searchLayout = null;
        target.searchEdit = null;
        target.searchBtn = null;
        target.copyBtn = null;
        target.MyUserIdText = null;
        target.cancelRequestBtn = null;
        target.imgAvatar = null;
        target.mLayoutWaitting = null;
        target.mTextViewNote = null;

        // Listeners are removed so the views no longer reference the target after unbinding.
        rlSingleView.setOnClickListener(null);
        rlSingleView = null;
        rlInviteView.setOnClickListener(null);
        rlInviteView = null;
    }
}
