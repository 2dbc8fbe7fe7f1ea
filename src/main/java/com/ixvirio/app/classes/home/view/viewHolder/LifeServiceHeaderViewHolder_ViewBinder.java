/*
 * Gives ButterKnife its binder for LifeServiceHeaderViewHolder: bind wraps the target, finder and
 * source in a new LifeServiceHeaderViewHolder_ViewBinding, which is returned as the Unbinder.
 */
package com.ixvirio.app.classes.home.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LifeServiceHeaderViewHolder_ViewBinder implements ViewBinder<LifeServiceHeaderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LifeServiceHeaderViewHolder target, Object source) {
    return new LifeServiceHeaderViewHolder_ViewBinding<>(target, finder, source);
  }
}
