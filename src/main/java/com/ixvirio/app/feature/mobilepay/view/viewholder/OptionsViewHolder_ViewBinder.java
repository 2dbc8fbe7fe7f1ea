/*
 * Gives Butter Knife the binding for OptionsViewHolder by constructing an
 * OptionsViewHolder_ViewBinding from the target, finder and source passed in.
 */
package com.ixvirio.app.feature.mobilepay.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OptionsViewHolder_ViewBinder implements ViewBinder<OptionsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OptionsViewHolder target, Object source) {
    return new OptionsViewHolder_ViewBinding<>(target, finder, source);
  }
}
