/*
 * Lets ButterKnife bind a LauncherActivity by building a LauncherActivity_ViewBinding from the
 * finder and source; the returned Unbinder undoes it.
 */
package com.ixvirio.app.presentation.launcher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LauncherActivity_ViewBinder implements ViewBinder<LauncherActivity> {
  @Override
  public Unbinder bind(Finder finder, LauncherActivity target, Object source) {
    return new LauncherActivity_ViewBinding<>(target, finder, source);
  }
}
