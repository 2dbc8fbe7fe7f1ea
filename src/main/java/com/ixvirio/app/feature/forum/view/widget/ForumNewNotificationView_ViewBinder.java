/*
 * Implements ButterKnife's ViewBinder for ForumNewNotificationView, returning a
 * ForumNewNotificationView_ViewBinding made from target, finder and source that acts as the
 * Unbinder.
 */
package com.ixvirio.app.feature.forum.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForumNewNotificationView_ViewBinder implements ViewBinder<ForumNewNotificationView> {
  @Override
  public Unbinder bind(Finder finder, ForumNewNotificationView target, Object source) {
    return new ForumNewNotificationView_ViewBinding<>(target, finder, source);
  }
}
