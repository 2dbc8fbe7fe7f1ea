/*
 * Hands the binding of a MineStickerViewHolder to a new MineStickerViewHolder_ViewBinding built
 * from the target, the Finder and the source; the returned Unbinder undoes it.
 */
package com.ixvirio.app.presentation.store.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineStickerViewHolder_ViewBinder implements ViewBinder<MineStickerViewHolder> {
  @Override public Unbinder bind(Finder finder, MineStickerViewHolder target, Object source) {
    return new MineStickerViewHolder_ViewBinding<>(target, finder, source);
  }
}
