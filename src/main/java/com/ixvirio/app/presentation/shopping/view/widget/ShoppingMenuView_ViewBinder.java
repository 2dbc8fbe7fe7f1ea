/*
 * Hands the binding of a ShoppingMenuView to a new ShoppingMenuView_ViewBinding built from the
 * target, the Finder and the source; the returned Unbinder undoes it.
 */
package com.ixvirio.app.presentation.shopping.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingMenuView_ViewBinder implements ViewBinder<ShoppingMenuView> {
  @Override public Unbinder bind(Finder finder, ShoppingMenuView target, Object source) {
    return new ShoppingMenuView_ViewBinding<>(target, finder, source);
  }
}
