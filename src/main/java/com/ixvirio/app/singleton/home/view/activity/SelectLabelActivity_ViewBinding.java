/*
 * Connects SelectLabelActivity to its layout for ButterKnife: the constructor looks up rlv_label
 * in the source view and stores it in the activity as a RecyclerView, and unbind clears that
 * field.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.singleton.home.R;

public class SelectLabelActivity_ViewBinding implements Unbinder {
  private SelectLabelActivity target;

  @UiThread
  public SelectLabelActivity_ViewBinding(SelectLabelActivity target, View source) {
    this.target = target;

    target.mRlvLabel = Utils.findRequiredViewAsType(source, R.id.rlv_label, "field 'mRlvLabel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLabelActivity target = this.target;
    // A second unbind throws, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvLabel = null;
  }
}
