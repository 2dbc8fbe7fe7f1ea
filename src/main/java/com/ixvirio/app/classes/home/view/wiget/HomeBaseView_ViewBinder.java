/*
 * ButterKnife view binder for HomeBaseView: each bind call returns a new unbinder built from the
 * target, finder and source.
 */
package com.ixvirio.app.classes.home.view.wiget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeBaseView_ViewBinder implements ViewBinder<HomeBaseView> {
  @Override
  public Unbinder bind(Finder finder, HomeBaseView target, Object source) {
    return new HomeBaseViewUnbinder<>(target, finder, source);
  }
}
