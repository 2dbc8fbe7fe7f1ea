/*
 * Tells the view-binding library how to bind a ShortVideoPreviewActivity: bind hands target,
 * finder and source to ShortVideoPreviewActivity_ViewBinding and returns it.
 */
package com.ixvirio.app.classes.chat.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShortVideoPreviewActivity_ViewBinder implements ViewBinder<ShortVideoPreviewActivity> {
  @Override
  public Unbinder bind(Finder finder, ShortVideoPreviewActivity target, Object source) {
    return new ShortVideoPreviewActivity_ViewBinding<>(target, finder, source);
  }
}
