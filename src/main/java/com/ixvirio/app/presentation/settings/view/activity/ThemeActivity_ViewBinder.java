/*
 * Connects ThemeActivity to ButterKnife's ViewBinder interface: bind passes its arguments straight
 * to createUnbinder, which returns a new ThemeActivityUnbinder built from the target, finder and
 * source.
 */
package com.ixvirio.app.presentation.settings.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ThemeActivity_ViewBinder implements ViewBinder<ThemeActivity> {
  @Override
  public Unbinder bind(Finder finder, ThemeActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ThemeActivity target, Object source) {
    return new ThemeActivityUnbinder<>(target, finder, source);
  }
}
