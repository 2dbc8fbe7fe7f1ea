/*
 * Hands the binding of a StickerItemViewHolder to a new StickerItemViewHolder_ViewBinding built
 * from the target, the Finder and the source; the returned Unbinder undoes it.
 */
package com.ixvirio.app.presentation.store.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StickerItemViewHolder_ViewBinder implements ViewBinder<StickerItemViewHolder> {
  @Override public Unbinder bind(Finder finder, StickerItemViewHolder target, Object source) {
    return new StickerItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
