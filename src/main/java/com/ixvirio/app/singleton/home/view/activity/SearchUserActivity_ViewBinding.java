package com.ixvirio.app.singleton.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.singleton.home.R;

public class SearchUserActivity_ViewBinding implements Unbinder {
  private SearchUserActivity target;

  private View viewBtnCancel;

  private View viewBtnInviteWechatFriend;

  private View viewBtnInviteQqFriend;

  private View viewLlSearchPromptLayout;

  @UiThread
  public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearchView'", EditText.class);
    target.mLLInviteLayout = Utils.findRequiredViewAsType(source, R.id.ll_invite_layout, "field 'mLLInviteLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_invite_wechat_friend, "field 'mBtnInviteWechatFriend' and method 'onViewClicked'");
    target.mBtnInviteWechatFriend = Utils.castView(view, R.id.btn_invite_wechat_friend, "field 'mBtnInviteWechatFriend'", LinearLayout.class);
    viewBtnInviteWechatFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_qq_friend, "field 'mBtnInviteQqFriend' and method 'onViewClicked'");
    target.mBtnInviteQqFriend = Utils.castView(view, R.id.btn_invite_qq_friend, "field 'mBtnInviteQqFriend'", LinearLayout.class);
    viewBtnInviteQqFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_prompt_layout, "field 'mLlSearchPromptLayout' and method 'onViewClicked'");
    target.mLlSearchPromptLayout = Utils.castView(view, R.id.ll_search_prompt_layout, "field 'mLlSearchPromptLayout'", LinearLayout.class);
    viewLlSearchPromptLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'mTvSearchContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;
    target.mEtSearchView = null;
    target.mLLInviteLayout = null;
    target.mBtnInviteWechatFriend = null;
    target.mBtnInviteQqFriend = null;
    target.mLlSearchPromptLayout = null;
    target.mTvSearchContent = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnInviteWechatFriend.setOnClickListener(null);
    viewBtnInviteWechatFriend = null;
    viewBtnInviteQqFriend.setOnClickListener(null);
    viewBtnInviteQqFriend = null;
    viewLlSearchPromptLayout.setOnClickListener(null);
    viewLlSearchPromptLayout = null;
  }
}
