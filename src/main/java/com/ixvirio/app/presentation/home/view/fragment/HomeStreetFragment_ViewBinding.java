package com.ixvirio.app.presentation.home.view.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.widget.TitleBarView;

public class HomeStreetFragment_ViewBinding<T extends HomeStreetFragment> implements Unbinder {
  protected T target;

  public HomeStreetFragment_ViewBinding(final T target, View source) {
    this.target = target;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_item_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTitleBar = null;

    this.target = null;
  }
}
