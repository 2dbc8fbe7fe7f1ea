/*
 * Lets ButterKnife bind a ShoppingAuthorizationActivity by building its
 * ShoppingAuthorizationActivity_ViewBinding from the given finder and source; the returned
 * Unbinder undoes the binding.
 */
package com.ixvirio.app.presentation.shopping.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingAuthorizationActivity_ViewBinder implements ViewBinder<ShoppingAuthorizationActivity> {
  @Override
  public Unbinder bind(Finder finder, ShoppingAuthorizationActivity target, Object source) {
    return new ShoppingAuthorizationActivity_ViewBinding<>(target, finder, source);
  }
}
