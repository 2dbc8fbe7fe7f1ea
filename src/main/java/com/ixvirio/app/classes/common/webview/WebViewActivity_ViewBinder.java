/*
 * Gives ButterKnife its binder for WebViewActivity: bind wraps the target, finder and source in a
 * new WebViewActivity_ViewBinding, returned as the Unbinder.
 */
package com.ixvirio.app.classes.common.webview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewActivity_ViewBinder implements ViewBinder<WebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, WebViewActivity target, Object source) {
    return new WebViewActivity_ViewBinding<>(target, finder, source);
  }
}
