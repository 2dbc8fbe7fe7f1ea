/*
 * Hands Butter Knife the binding for RechargeStatusActivity by constructing a
 * RechargeStatusActivity_ViewBinding from the given target, finder and source.
 */
package com.ixvirio.app.feature.mobilepay.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeStatusActivity_ViewBinder implements ViewBinder<RechargeStatusActivity> {
  @Override
  public Unbinder bind(Finder finder, RechargeStatusActivity target, Object source) {
    return new RechargeStatusActivity_ViewBinding<>(target, finder, source);
  }
}
