package com.ixvirio.app.presentation.shopping.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ShoppingMenuView_ViewBinding<T extends ShoppingMenuView> implements Unbinder {
  protected T target;

  public ShoppingMenuView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;
  }
}
