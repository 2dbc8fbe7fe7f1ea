package com.ixvirio.app.classes.common.webview;

import android.view.View;

import butterknife.Unbinder;

/**
 * WebViewActivity finds its views itself, so this binding only holds the target until unbind().
 */
public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivity_ViewBinding(T target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
