/*
 * Hands the binding of a StickerDownloadActivity to a new StickerDownloadActivity_ViewBinding
 * built from the target, the Finder and the source; the returned Unbinder undoes it.
 */
package com.ixvirio.app.presentation.store.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StickerDownloadActivity_ViewBinder implements ViewBinder<StickerDownloadActivity> {
  @Override public Unbinder bind(Finder finder, StickerDownloadActivity target, Object source) {
    return new StickerDownloadActivity_ViewBinding<>(target, finder, source);
  }
}
