/*
 * Butter Knife entry point for HomeStreetFragment: bind forwards target, finder and source to
 * HomeStreetFragment_ViewBinding and returns it as the caller's Unbinder.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeStreetFragment_ViewBinder implements ViewBinder<HomeStreetFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeStreetFragment target, Object source) {
    return new HomeStreetFragment_ViewBinding(target, finder, source);
  }
}
