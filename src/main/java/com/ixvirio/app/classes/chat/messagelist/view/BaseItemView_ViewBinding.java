package com.ixvirio.app.classes.chat.messagelist.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * BaseItemView finds its views itself, so this binding only holds the target until unbind().
 */
public class BaseItemView_ViewBinding<T extends BaseItemView> implements Unbinder {
  protected T target;

  public BaseItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
