/*
 * Hands the binding of a StickerListActivity to a new StickerListActivity_ViewBinding built from
 * the target, the Finder and the source; the returned Unbinder undoes it.
 */
package com.ixvirio.app.presentation.store.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StickerListActivity_ViewBinder implements ViewBinder<StickerListActivity> {
  @Override public Unbinder bind(Finder finder, StickerListActivity target, Object source) {
    return new StickerListActivity_ViewBinding<>(target, finder, source);
  }
}
