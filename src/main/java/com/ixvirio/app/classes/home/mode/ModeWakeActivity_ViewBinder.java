/*
 * Gives ButterKnife its binder for ModeWakeActivity: bind wraps the target, finder and source in a
 * new ModeWakeActivity_ViewBinding, returned as the Unbinder.
 */
package com.ixvirio.app.classes.home.mode;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModeWakeActivity_ViewBinder implements ViewBinder<ModeWakeActivity> {
  @Override
  public Unbinder bind(Finder finder, ModeWakeActivity target, Object source) {
    return new ModeWakeActivity_ViewBinding<>(target, finder, source);
  }
}
