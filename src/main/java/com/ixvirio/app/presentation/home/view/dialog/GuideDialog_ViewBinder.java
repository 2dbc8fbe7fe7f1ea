/*
 * Butter Knife binder for GuideDialog that returns a GuideDialog_ViewBinding built from the
 * target, finder and source.
 */
package com.ixvirio.app.presentation.home.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideDialog_ViewBinder implements ViewBinder<GuideDialog> {
  @Override
  public Unbinder bind(Finder finder, GuideDialog target, Object source) {
    return new GuideDialog_ViewBinding(target, finder, source);
  }
}
