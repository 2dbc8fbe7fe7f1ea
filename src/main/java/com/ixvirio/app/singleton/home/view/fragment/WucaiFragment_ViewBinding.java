/*
 * Hooks the download button of WucaiFragment's layout to the fragment's no-argument onViewClicked
 * through a debouncing click listener, and detaches it in unbind. No view is stored on the
 * fragment. The binding keeps the button only to clear its listener, and unbind throws if the
 * target was already released.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.singleton.home.R;

public class WucaiFragment_ViewBinding<T extends WucaiFragment> implements Unbinder {
  protected T target;

  private View btnDownloadView;

  @UiThread
  public WucaiFragment_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_download, "method 'onViewClicked'");
    btnDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
    this.target = null;
  }
}
