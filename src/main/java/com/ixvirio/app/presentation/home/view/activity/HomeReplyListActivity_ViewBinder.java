/*
 * Butter Knife binder for HomeReplyListActivity that delegates view binding to a new
 * HomeReplyListActivity_ViewBinding for the given target and source.
 */
package com.ixvirio.app.presentation.home.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeReplyListActivity_ViewBinder implements ViewBinder<HomeReplyListActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeReplyListActivity target, Object source) {
    return new HomeReplyListActivity_ViewBinding(target, finder, source);
  }
}
