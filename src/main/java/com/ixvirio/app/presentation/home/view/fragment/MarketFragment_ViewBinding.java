package com.ixvirio.app.presentation.home.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.ixvirio.app.R;
import com.ixvirio.app.ui.component.view.webview.XeaWebView;

public class MarketFragment_ViewBinding<T extends MarketFragment> implements Unbinder {
  protected T target;

  public MarketFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    target.mWebView = finder.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", XeaWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    this.target = null;
  }
}
