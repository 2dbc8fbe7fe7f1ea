/*
 * A Butter Knife binder for TitleBarView: bind passes the target, finder and source to a new
 * TitleBarView_ViewBinding and returns it as the Unbinder.
 */
package com.ixvirio.app.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TitleBarView_ViewBinder implements ViewBinder<TitleBarView> {
  @Override
  public Unbinder bind(Finder finder, TitleBarView target, Object source) {
    return new TitleBarView_ViewBinding<>(target, finder, source);
  }
}
