/*
 * Gives ButterKnife its binder for MensesEditSexActivity: bind wraps the target, finder and source
 * in a new MensesEditSexActivity_ViewBinding, returned to the caller as the Unbinder.
 */
package com.ixvirio.app.classes.extentions.menses;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MensesEditSexActivity_ViewBinder implements ViewBinder<MensesEditSexActivity> {
  @Override
  public Unbinder bind(Finder finder, MensesEditSexActivity target, Object source) {
    return new MensesEditSexActivity_ViewBinding<>(target, finder, source);
  }
}
