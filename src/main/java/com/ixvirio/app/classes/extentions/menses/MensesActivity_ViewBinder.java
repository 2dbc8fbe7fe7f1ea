/*
 * Gives ButterKnife its binder for MensesActivity: bind wraps the target, finder and source in a
 * new MensesActivity_ViewBinding, returned as the Unbinder.
 */
package com.ixvirio.app.classes.extentions.menses;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MensesActivity_ViewBinder implements ViewBinder<MensesActivity> {
  @Override
  public Unbinder bind(Finder finder, MensesActivity target, Object source) {
    return new MensesActivity_ViewBinding<>(target, finder, source);
  }
}
