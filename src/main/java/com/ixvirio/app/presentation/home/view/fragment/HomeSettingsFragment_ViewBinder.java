/*
 * Butter Knife entry point for HomeSettingsFragment: bind forwards target, finder and source to
 * HomeSettingsFragment_ViewBinding and returns it as the caller's Unbinder.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeSettingsFragment_ViewBinder implements ViewBinder<HomeSettingsFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeSettingsFragment target, Object source) {
    return new HomeSettingsFragment_ViewBinding(target, finder, source);
  }
}
