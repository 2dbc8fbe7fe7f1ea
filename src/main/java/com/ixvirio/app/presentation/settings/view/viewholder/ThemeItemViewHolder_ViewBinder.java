/*
 * Connects ThemeItemViewHolder to ButterKnife's ViewBinder interface: bind passes its arguments
 * straight to createUnbinder, which returns a new ThemeItemUnbinder made from the target, finder
 * and source objects.
 */
package com.ixvirio.app.presentation.settings.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ThemeItemViewHolder_ViewBinder implements ViewBinder<ThemeItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ThemeItemViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ThemeItemViewHolder target, Object source) {
    return new ThemeItemUnbinder<>(target, finder, source);
  }
}
