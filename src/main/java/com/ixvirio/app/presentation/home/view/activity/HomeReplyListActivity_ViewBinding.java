package com.ixvirio.app.presentation.home.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class HomeReplyListActivity_ViewBinding<T extends HomeReplyListActivity> implements Unbinder {
  protected T target;

  public HomeReplyListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;
  }
}
