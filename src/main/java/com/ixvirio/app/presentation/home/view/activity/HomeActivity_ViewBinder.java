/*
 * Butter Knife binder for HomeActivity that returns a HomeActivity_ViewBinding built from the
 * target, finder and source.
 */
package com.ixvirio.app.presentation.home.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeActivity_ViewBinder implements ViewBinder<HomeActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeActivity target, Object source) {
    return new HomeActivity_ViewBinding(target, finder, source);
  }
}
