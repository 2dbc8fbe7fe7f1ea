/*
 * Connects LeftDrawerFragment's annotated view fields and its click handler to an inflated view
 * tree, and undoes that connection. The constructor looks up each required view by id and assigns
 * the typed fields. It also attaches a DebouncingOnClickListener that forwards to
 * onMenuItemClicked on the five menu items and the header container, and it keeps its own
 * references to those six views so unbind can detach the listeners. unbind clears the target
 * first, so a second call throws IllegalStateException.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.view.widget.DrawerMenuItemView;

public class LeftDrawerFragment_ViewBinding implements Unbinder {
  private LeftDrawerFragment target;

  /**
   * These six references exist only so unbind can remove the click listeners; the header container
   * has no matching field on the fragment.
   */
  private View itemDotsView;
  private View itemBindingPhoneView;
  private View itemHelpView;
  private View itemSettingView;
  private View itemSwitchModeView;
  private View headerContainerView;

  @UiThread
  public LeftDrawerFragment_ViewBinding(final LeftDrawerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description is used in that error message.
    target.mIvBlurBg = Utils.findRequiredViewAsType(source, R.id.iv_blur_bg, "field 'mIvBlurBg'", SimpleDraweeView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_dots, "field 'mItemDots' and method 'onMenuItemClicked'");
    target.mItemDots = Utils.castView(view, R.id.item_dots, "field 'mItemDots'", DrawerMenuItemView.class);
    itemDotsView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not replace the content twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_binding_phone, "field 'mItemBindingPhone' and method 'onMenuItemClicked'");
    target.mItemBindingPhone = Utils.castView(view, R.id.item_binding_phone, "field 'mItemBindingPhone'", DrawerMenuItemView.class);
    itemBindingPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_help, "field 'mItemHelp' and method 'onMenuItemClicked'");
    target.mItemHelp = Utils.castView(view, R.id.item_help, "field 'mItemHelp'", DrawerMenuItemView.class);
    itemHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_setting, "field 'mItemSetting' and method 'onMenuItemClicked'");
    target.mItemSetting = Utils.castView(view, R.id.item_setting, "field 'mItemSetting'", DrawerMenuItemView.class);
    itemSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_switch_mode, "field 'mItemSwitchMode' and method 'onMenuItemClicked'");
    target.mItemSwitchMode = Utils.castView(view, R.id.item_switch_mode, "field 'mItemSwitchMode'", DrawerMenuItemView.class);
    itemSwitchModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClicked(p0);
      }
    });
    target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'mTvMode'", TextView.class);
    // The header container is bound only for its click, so it is looked up with findRequiredView
    // and stored only in this class.
    view = Utils.findRequiredView(source, R.id.left_drawer_header_container, "method 'onMenuItemClicked'");
    headerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftDrawerFragment target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlurBg = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mItemDots = null;
    target.mItemBindingPhone = null;
    target.mItemHelp = null;
    target.mItemSetting = null;
    target.mItemSwitchMode = null;
    target.mTvMode = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    itemDotsView.setOnClickListener(null);
    itemDotsView = null;
    itemBindingPhoneView.setOnClickListener(null);
    itemBindingPhoneView = null;
    itemHelpView.setOnClickListener(null);
    itemHelpView = null;
    itemSettingView.setOnClickListener(null);
    itemSettingView = null;
    itemSwitchModeView.setOnClickListener(null);
    itemSwitchModeView = null;
    headerContainerView.setOnClickListener(null);
    headerContainerView = null;
  }
}
