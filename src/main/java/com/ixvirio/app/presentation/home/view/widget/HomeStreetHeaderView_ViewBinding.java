package com.ixvirio.app.presentation.home.view.widget;

import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.ixvirio.app.R;

public class HomeStreetHeaderView_ViewBinding<T extends HomeStreetHeaderView> implements Unbinder {
  protected T target;

  public HomeStreetHeaderView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;

    this.target = null;
  }
}
