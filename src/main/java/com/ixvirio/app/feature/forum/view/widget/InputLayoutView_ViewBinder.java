package com.ixvirio.app.feature.forum.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Implements ButterKnife's ViewBinder for InputLayoutView, returning an
 * InputLayoutView_ViewBinding from target, finder and source that serves as the Unbinder.
 */
public final class InputLayoutView_ViewBinder implements ViewBinder<InputLayoutView> {
  @Override
  public Unbinder bind(Finder finder, InputLayoutView target, Object source) {
    return new InputLayoutView_ViewBinding<>(target, finder, source);
  }
}
