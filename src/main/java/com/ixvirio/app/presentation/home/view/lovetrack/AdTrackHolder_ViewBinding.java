package com.ixvirio.app.presentation.home.view.lovetrack;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class AdTrackHolder_ViewBinding<T extends AdTrackHolder> implements Unbinder {
  protected T target;

  public AdTrackHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;
  }
}
