package com.ixvirio.app.presentation.home.view.widget;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixvirio.app.R;

public class HomeStreetHeaderView_ViewBinding<T extends HomeStreetHeaderView> implements Unbinder {
  protected T target;

  public HomeStreetHeaderView_ViewBinding(final T target, View source) {
    this.target = target;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;

    this.target = null;
  }
}
