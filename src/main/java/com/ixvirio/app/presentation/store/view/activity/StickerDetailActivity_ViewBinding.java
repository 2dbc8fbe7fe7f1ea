package com.ixvirio.app.presentation.store.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class StickerDetailActivity_ViewBinding<T extends StickerDetailActivity> implements Unbinder {
  protected T target;

  public StickerDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;
  }
}
