package com.ixvirio.app.presentation.home.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class HomeReplyViewHolder_ViewBinding<T extends HomeReplyViewHolder> implements Unbinder {
  protected T target;

  public HomeReplyViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;
  }
}
