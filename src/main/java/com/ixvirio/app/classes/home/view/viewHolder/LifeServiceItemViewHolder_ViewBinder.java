/*
 * Gives ButterKnife its binder for LifeServiceItemViewHolder: bind wraps the target, finder and
 * source in a new LifeServiceItemViewHolder_ViewBinding, which is returned as the Unbinder.
 */
package com.ixvirio.app.classes.home.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LifeServiceItemViewHolder_ViewBinder implements ViewBinder<LifeServiceItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LifeServiceItemViewHolder target, Object source) {
    return new LifeServiceItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
