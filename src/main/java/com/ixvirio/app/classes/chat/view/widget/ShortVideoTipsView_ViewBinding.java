/*
 * Binds the tips view's two arrow views and its text view from its layout, and nulls them again on
 * unbind(), which may run only once.
 */
package com.ixvirio.app.classes.chat.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.R;

public class ShortVideoTipsView_ViewBinding<T extends ShortVideoTipsView> implements Unbinder {
  protected T target;

  @UiThread
  public ShortVideoTipsView_ViewBinding(T target, View source) {
    this.target = target;

    // The arrows need no cast and stay plain View fields, but a missing id still raises an
    // exception naming the field.
    target.mVArrowUp = Utils.findRequiredView(source, R.id.v_arrow_up, "field 'mVArrowUp'");
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mVArrowDown = Utils.findRequiredView(source, R.id.v_arrow_down, "field 'mVArrowDown'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVArrowUp = null;
    target.mTvTips = null;
    target.mVArrowDown = null;

    this.target = null;
  }
}
