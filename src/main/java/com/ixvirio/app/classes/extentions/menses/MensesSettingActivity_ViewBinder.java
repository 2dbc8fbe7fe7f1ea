/*
 * Gives ButterKnife its binder for MensesSettingActivity: bind wraps the target, finder and source
 * in a new MensesSettingActivity_ViewBinding, returned to the caller as the Unbinder.
 */
package com.ixvirio.app.classes.extentions.menses;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MensesSettingActivity_ViewBinder implements ViewBinder<MensesSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, MensesSettingActivity target, Object source) {
    return new MensesSettingActivity_ViewBinding<>(target, finder, source);
  }
}
