/*
 * Binds the icon, name and remind-button fields of a HomeMainToolsViewHolder to views found by id
 * under a source view. unbind nulls the three fields and then the target, so a second unbind
 * throws IllegalStateException.
 */
package com.ixvirio.app.presentation.home.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.R;
import com.ixvirio.app.widget.remindButton.RemindButton;

public class HomeMainToolsViewHolder_ViewBinding<T extends HomeMainToolsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeMainToolsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups: Butter Knife throws if an id is absent or its view is not the expected
    // class. The quoted field name appears in the error.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_tools_icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_home_tools_name, "field 'mName'", TextView.class);
    target.mBtnRemind = Utils.findRequiredViewAsType(source, R.id.btn_remind, "field 'mBtnRemind'", RemindButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIcon = null;
    target.mName = null;
    target.mBtnRemind = null;

    this.target = null;
  }
}
