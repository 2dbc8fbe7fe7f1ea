/*
 * Implements ButterKnife's ViewBinder for ForumPostTipDialog by returning a
 * ForumPostTipDialog_ViewBinding built from target, finder and source, used as the Unbinder.
 */
package com.ixvirio.app.feature.forum.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForumPostTipDialog_ViewBinder implements ViewBinder<ForumPostTipDialog> {
  @Override
  public Unbinder bind(Finder finder, ForumPostTipDialog target, Object source) {
    return new ForumPostTipDialog_ViewBinding<>(target, finder, source);
  }
}
