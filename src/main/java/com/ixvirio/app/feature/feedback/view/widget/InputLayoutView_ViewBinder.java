/*
 * ButterKnife view binder for InputLayoutView. bind forwards to bindView, which returns a new
 * InputLayoutViewUnbinder made from the target view, the finder and the source.
 */
package com.ixvirio.app.feature.feedback.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InputLayoutView_ViewBinder implements ViewBinder<InputLayoutView> {
  @Override
  public Unbinder bind(Finder finder, InputLayoutView target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, InputLayoutView target, Object source) {
    return new InputLayoutViewUnbinder<>(target, finder, source);
  }
}
