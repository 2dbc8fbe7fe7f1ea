/*
 * ButterKnife view binder for LifeServiceLayout: each bind call returns a new unbinder built from
 * the target, finder and source.
 */
package com.ixvirio.app.classes.home.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LifeServiceLayout_ViewBinder implements ViewBinder<LifeServiceLayout> {
  @Override
  public Unbinder bind(Finder finder, LifeServiceLayout target, Object source) {
    return new LifeServiceLayoutUnbinder<>(target, finder, source);
  }
}
