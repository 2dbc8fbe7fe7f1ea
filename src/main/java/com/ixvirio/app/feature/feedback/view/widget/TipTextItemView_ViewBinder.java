/*
 * ButterKnife view binder for TipTextItemView. bind forwards to bindView, which returns a new
 * TipTextItemViewUnbinder made from the target view, the finder and the source.
 */
package com.ixvirio.app.feature.feedback.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TipTextItemView_ViewBinder implements ViewBinder<TipTextItemView> {
  @Override
  public Unbinder bind(Finder finder, TipTextItemView target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, TipTextItemView target, Object source) {
    return new TipTextItemViewUnbinder<>(target, finder, source);
  }
}
