/*
 * Hands the binding of a StickerDetailItemViewHolder to a new
 * StickerDetailItemViewHolder_ViewBinding built from the target, the Finder and the source; the
 * returned Unbinder undoes it.
 */
package com.ixvirio.app.presentation.store.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StickerDetailItemViewHolder_ViewBinder implements ViewBinder<StickerDetailItemViewHolder> {
  @Override public Unbinder bind(Finder finder, StickerDetailItemViewHolder target, Object source) {
    return new StickerDetailItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
