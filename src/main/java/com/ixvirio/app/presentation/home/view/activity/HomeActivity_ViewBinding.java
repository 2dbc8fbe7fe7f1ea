/*
 * Binds HomeActivity's bottom tab layout from the source view in the constructor, and the lookup
 * fails if that id is missing; unbind clears both the field and the held target so the activity is
 * no longer referenced.
 */
package com.ixvirio.app.presentation.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.R;
import com.ixvirio.app.ui.component.view.bottomTabLayout.BottomTabLayout;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBottomTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'mBottomTabLayout'", BottomTabLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBottomTabLayout = null;

    this.target = null;
  }
}
