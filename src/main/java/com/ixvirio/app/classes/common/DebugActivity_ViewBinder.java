/*
 * Tells the view-binding library how to bind a DebugActivity: bind hands target, finder and source
 * to DebugActivity_ViewBinding and returns it.
 */
package com.ixvirio.app.classes.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DebugActivity_ViewBinder implements ViewBinder<DebugActivity> {
  @Override
  public Unbinder bind(Finder finder, DebugActivity target, Object source) {
    return new DebugActivity_ViewBinding<>(target, finder, source);
  }
}
