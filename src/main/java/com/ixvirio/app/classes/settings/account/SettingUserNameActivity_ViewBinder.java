/*
 * ButterKnife view binder for SettingUserNameActivity: bind passes the target, finder and source
 * to a new SettingUserNameActivity_ViewBinding and returns it as the Unbinder.
 */
package com.ixvirio.app.classes.settings.account;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingUserNameActivity_ViewBinder implements ViewBinder<SettingUserNameActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingUserNameActivity target, Object source) {
    return new SettingUserNameActivity_ViewBinding<>(target, finder, source);
  }
}
