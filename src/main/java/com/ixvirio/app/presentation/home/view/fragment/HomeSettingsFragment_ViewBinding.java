/*
 * Binds HomeSettingsFragment's views by resource id. The constructor fills the fragment's top bar,
 * avatar, name, label and service-list fields from the inflated source view, and it routes clicks
 * on the half and account rows to the fragment's onClick(View). unbind clears these fields and
 * listeners, and it throws if it is called a second time.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.ui.widget.grouplist.UIGroupListView;
import com.ixvirio.app.R;

public class HomeSettingsFragment_ViewBinding<T extends HomeSettingsFragment> implements Unbinder {
  protected T target;

  private View view2131493879;

  private View view2131493878;

  @UiThread
  public HomeSettingsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.tl_topbar, "field 'topBar'", TopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_half, "field 'mIvHalf' and method 'onClick'");
    // The half row is stored as a LinearLayout and also serves as a click source.
    target.mIvHalf = Utils.castView(view, R.id.lv_half, "field 'mIvHalf'", LinearLayout.class);
    view2131493879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoverAvatar = Utils.findRequiredViewAsType(source, R.id.iv_loverAvatar, "field 'mLoverAvatar'", ImageView.class);
    target.mMyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_myAvatar, "field 'mMyAvatar'", ImageView.class);
    // mDivider is needed only as a plain View, so no type cast is applied.
    target.mDivider = Utils.findRequiredView(source, R.id.iv_divider, "field 'mDivider'");
    target.mAccountName = Utils.findRequiredViewAsType(source, R.id.tv_myAccountName, "field 'mAccountName'", TextView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.tv_myUsername, "field 'mUsername'", TextView.class);
    target.mLoverAccountName = Utils.findRequiredViewAsType(source, R.id.tv_loverAccountName, "field 'mLoverAccountName'", TextView.class);
    target.mLoverUsername = Utils.findRequiredViewAsType(source, R.id.tv_loverUsername, "field 'mLoverUsername'", TextView.class);
    target.mTvIsLoverUsernameMy = Utils.findRequiredViewAsType(source, R.id.tv_isLoverUsername_my, "field 'mTvIsLoverUsernameMy'", TextView.class);
    target.mTvIsLoverUsernameLover = Utils.findRequiredViewAsType(source, R.id.tv_isLoverUsername_lover, "field 'mTvIsLoverUsernameLover'", TextView.class);
    target.glvService = Utils.findRequiredViewAsType(source, R.id.glv_services, "field 'glvService'", UIGroupListView.class);
    // The account row is bound only for its click; it has no field on the fragment, so this
    // private reference is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.lv_account, "method 'onClick'");
    view2131493878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows share this handler, which receives the clicked view so the two can be told
        // apart.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.mIvHalf = null;
    target.mLoverAvatar = null;
    target.mMyAvatar = null;
    target.mDivider = null;
    target.mAccountName = null;
    target.mUsername = null;
    target.mLoverAccountName = null;
    target.mLoverUsername = null;
    target.mTvIsLoverUsernameMy = null;
    target.mTvIsLoverUsernameLover = null;
    target.glvService = null;

    // Detaching the listeners stops the rows from calling back into a fragment whose fields are
    // already null.
    view2131493879.setOnClickListener(null);
    view2131493879 = null;
    view2131493878.setOnClickListener(null);
    view2131493878 = null;

    // Nulling target makes any later unbind call hit the IllegalStateException above.
    this.target = null;
  }
}
