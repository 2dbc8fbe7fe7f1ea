/*
 * Hands Butter Knife the binding for RechargeOptionsActivity by constructing a
 * RechargeOptionsActivity_ViewBinding from the given target, finder and source, passed through
 * unchanged.
 */
package com.ixvirio.app.feature.mobilepay.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeOptionsActivity_ViewBinder implements ViewBinder<RechargeOptionsActivity> {
  @Override
  public Unbinder bind(Finder finder, RechargeOptionsActivity target, Object source) {
    return new RechargeOptionsActivity_ViewBinding<>(target, finder, source);
  }
}
