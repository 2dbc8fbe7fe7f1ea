/*
 * Butter Knife entry point for HomeMainFragment: bind forwards target, finder and source to
 * HomeMainFragment_ViewBinding and returns it as the caller's Unbinder.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMainFragment_ViewBinder implements ViewBinder<HomeMainFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeMainFragment target, Object source) {
    return new HomeMainFragment_ViewBinding(target, finder, source);
  }
}
