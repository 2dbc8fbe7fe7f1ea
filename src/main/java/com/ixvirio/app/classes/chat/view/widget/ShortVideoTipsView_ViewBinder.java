/*
 * Tells the view-binding library how to bind a ShortVideoTipsView: bind hands target, finder and
 * source to ShortVideoTipsView_ViewBinding and returns it.
 */
package com.ixvirio.app.classes.chat.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShortVideoTipsView_ViewBinder implements ViewBinder<ShortVideoTipsView> {
  @Override
  public Unbinder bind(Finder finder, ShortVideoTipsView target, Object source) {
    return new ShortVideoTipsView_ViewBinding<>(target, finder, source);
  }
}
