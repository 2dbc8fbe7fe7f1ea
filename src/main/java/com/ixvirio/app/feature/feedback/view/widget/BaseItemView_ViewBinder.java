/*
 * ButterKnife view binder for BaseItemView. bind forwards to bindView, which returns a new
 * BaseItemViewUnbinder made from the target view, the finder and the source.
 */
package com.ixvirio.app.feature.feedback.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseItemView_ViewBinder implements ViewBinder<BaseItemView> {
  @Override
  public Unbinder bind(Finder finder, BaseItemView target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, BaseItemView target, Object source) {
    return new BaseItemViewUnbinder<>(target, finder, source);
  }
}
