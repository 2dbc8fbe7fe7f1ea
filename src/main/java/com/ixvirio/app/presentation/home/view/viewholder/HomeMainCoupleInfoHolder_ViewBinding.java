/*
 * Binds the three TextView fields of a HomeMainCoupleInfoHolder to views looked up by id under a
 * source view, and clears them again on unbind. unbind nulls each field and then the stored
 * target, so a second unbind call throws IllegalStateException.
 */
package com.ixvirio.app.presentation.home.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.R;

public class HomeMainCoupleInfoHolder_ViewBinding<T extends HomeMainCoupleInfoHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeMainCoupleInfoHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws if the id is missing or is not a TextView,
    // naming the quoted field in the message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_home_main_item_name, "field 'mName'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_home_main_unit, "field 'mUnit'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.tv_dialog_home_main_item_count, "field 'mCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mUnit = null;
    target.mCount = null;

    this.target = null;
  }
}
