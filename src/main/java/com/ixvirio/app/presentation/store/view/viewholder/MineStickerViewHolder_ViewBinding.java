package com.ixvirio.app.presentation.store.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MineStickerViewHolder_ViewBinding<T extends MineStickerViewHolder> implements Unbinder {
  protected T target;

  public MineStickerViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;
  }
}
