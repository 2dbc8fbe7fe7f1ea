/*
 * Builds the view binding for ForumEventListActivity: bind creates a
 * ForumEventListActivity_ViewBinding from the target, finder and source, and returns it as the
 * Unbinder.
 */
package com.ixvirio.app.feature.forum.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForumEventListActivity_ViewBinder implements ViewBinder<ForumEventListActivity> {
  @Override
  public Unbinder bind(Finder finder, ForumEventListActivity target, Object source) {
    return new ForumEventListActivity_ViewBinding<>(target, finder, source);
  }
}
