/*
 * Hands the binding of a MineStickerActivity to a new MineStickerActivity_ViewBinding built from
 * the target, the Finder and the source; the returned Unbinder undoes it.
 */
package com.ixvirio.app.presentation.store.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineStickerActivity_ViewBinder implements ViewBinder<MineStickerActivity> {
  @Override public Unbinder bind(Finder finder, MineStickerActivity target, Object source) {
    return new MineStickerActivity_ViewBinding<>(target, finder, source);
  }
}
