/*
 * Butter Knife binder for UserInfoDialog that returns a UserInfoDialog_ViewBinding built from the
 * target, finder and source.
 */
package com.ixvirio.app.presentation.home.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserInfoDialog_ViewBinder implements ViewBinder<UserInfoDialog> {
  @Override
  public Unbinder bind(Finder finder, UserInfoDialog target, Object source) {
    return new UserInfoDialog_ViewBinding(target, finder, source);
  }
}
