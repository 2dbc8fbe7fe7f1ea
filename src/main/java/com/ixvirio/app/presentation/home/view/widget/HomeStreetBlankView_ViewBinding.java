package com.ixvirio.app.presentation.home.view.widget;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeStreetBlankView_ViewBinding<T extends HomeStreetBlankView> implements Unbinder {
  protected T target;

  public HomeStreetBlankView_ViewBinding(final T target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;
  }
}
