/*
 * Binds two RecyclerView fields of a SelectTradeActivity to views found under a given root view,
 * and clears them again on unbind. The binding holds the activity until unbind, which may run only
 * once.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.singleton.home.R;

public class SelectTradeActivity_ViewBinding implements Unbinder {
  private SelectTradeActivity target;

  @UiThread
  public SelectTradeActivity_ViewBinding(SelectTradeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not a RecyclerView.
    target.rlvParent = Utils.findRequiredViewAsType(source, R.id.rlv_parent, "field 'rlvParent'", RecyclerView.class);
    target.rlvItems = Utils.findRequiredViewAsType(source, R.id.rlv_items, "field 'rlvItems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTradeActivity target = this.target;
    // Because target is nulled here, any second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvParent = null;
    target.rlvItems = null;
  }
}
