/*
 * Hands the binding of a StickerDetailActivity to a new StickerDetailActivity_ViewBinding built
 * from the target, the Finder and the source; the returned Unbinder undoes it.
 */
package com.ixvirio.app.presentation.store.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StickerDetailActivity_ViewBinder implements ViewBinder<StickerDetailActivity> {
  @Override public Unbinder bind(Finder finder, StickerDetailActivity target, Object source) {
    return new StickerDetailActivity_ViewBinding<>(target, finder, source);
  }
}
