/*
 * Gives ButterKnife the binder for ForumGroupListFragment, which creates a
 * ForumGroupListFragment_ViewBinding from the target, finder and source it receives.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForumGroupListFragment_ViewBinder implements ViewBinder<ForumGroupListFragment> {
  @Override
  public Unbinder bind(Finder finder, ForumGroupListFragment target, Object source) {
    return new ForumGroupListFragment_ViewBinding<>(target, finder, source);
  }
}
