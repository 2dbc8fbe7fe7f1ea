package com.ixvirio.app.feature.mobilepay.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.R;

/**
 * Binds an option's name and price.
 */
public class OptionsViewHolder_ViewBinding<T extends OptionsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OptionsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mOption = Utils.findRequiredViewAsType(source, R.id.earn_support_option, "field 'mOption'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.earn_support_value, "field 'mValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOption = null;
    target.mValue = null;

    this.target = null;
  }
}
