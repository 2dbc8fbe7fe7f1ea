/*
 * Implements ButterKnife's ViewBinder for ForumImageView, returning a ForumImageView_ViewBinding
 * built from target, finder and source that serves as the Unbinder.
 */
package com.ixvirio.app.feature.forum.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForumImageView_ViewBinder implements ViewBinder<ForumImageView> {
  @Override
  public Unbinder bind(Finder finder, ForumImageView target, Object source) {
    return new ForumImageView_ViewBinding<>(target, finder, source);
  }
}
