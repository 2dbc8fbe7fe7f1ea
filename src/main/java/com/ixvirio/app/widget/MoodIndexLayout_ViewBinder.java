/*
 * ButterKnife view binder for MoodIndexLayout: bind returns a new MoodIndexLayout_ViewBinding,
 * built from the target, finder and source, as the Unbinder.
 */
package com.ixvirio.app.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoodIndexLayout_ViewBinder implements ViewBinder<MoodIndexLayout> {
  @Override
  public Unbinder bind(Finder finder, MoodIndexLayout target, Object source) {
    return new MoodIndexLayout_ViewBinding<>(target, finder, source);
  }
}
