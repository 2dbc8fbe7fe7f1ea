/*
 * Butter Knife entry point for MarketFragment: bind forwards target, finder and source to
 * MarketFragment_ViewBinding and returns it as the caller's Unbinder.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MarketFragment_ViewBinder implements ViewBinder<MarketFragment> {
  @Override
  public Unbinder bind(Finder finder, MarketFragment target, Object source) {
    return new MarketFragment_ViewBinding(target, finder, source);
  }
}
