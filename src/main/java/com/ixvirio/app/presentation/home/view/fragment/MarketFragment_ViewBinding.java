package com.ixvirio.app.presentation.home.view.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.ui.component.view.webview.XeaWebView;

public class MarketFragment_ViewBinding<T extends MarketFragment> implements Unbinder {
  protected T target;

  public MarketFragment_ViewBinding(final T target, View source) {
    this.target = target;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", XeaWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    this.target = null;
  }
}
