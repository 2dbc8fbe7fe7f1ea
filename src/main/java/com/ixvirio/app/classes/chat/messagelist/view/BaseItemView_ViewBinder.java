/*
 * Tells the view-binding library how to bind a BaseItemView: bind hands target, finder and source
 * to BaseItemView_ViewBinding and returns it.
 */
package com.ixvirio.app.classes.chat.messagelist.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseItemView_ViewBinder implements ViewBinder<BaseItemView> {
  @Override
  public Unbinder bind(Finder finder, BaseItemView target, Object source) {
    return new BaseItemView_ViewBinding<>(target, finder, source);
  }
}
