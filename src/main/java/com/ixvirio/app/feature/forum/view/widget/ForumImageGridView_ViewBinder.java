/*
 * Implements ButterKnife's ViewBinder for ForumImageGridView by returning a
 * ForumImageGridView_ViewBinding made from the target, finder and source, as the Unbinder.
 */
package com.ixvirio.app.feature.forum.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForumImageGridView_ViewBinder implements ViewBinder<ForumImageGridView> {
  @Override
  public Unbinder bind(Finder finder, ForumImageGridView target, Object source) {
    return new ForumImageGridView_ViewBinding<>(target, finder, source);
  }
}
