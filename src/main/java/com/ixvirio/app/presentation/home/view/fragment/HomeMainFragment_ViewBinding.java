package com.ixvirio.app.presentation.home.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.ixvirio.app.R;

public class HomeMainFragment_ViewBinding<T extends HomeMainFragment> implements Unbinder {
  protected T target;

  public HomeMainFragment_ViewBinding(final T target, View source) {
    this.target = target;
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRootLayout'", LinearLayout.class);
    target.mSingleLayout = Utils.findRequiredViewAsType(source, R.id.fl_single, "field 'mSingleLayout'", FrameLayout.class);
    target.bounceListView = Utils.findRequiredViewAsType(source, R.id.bounceListView, "field 'bounceListView'", PullToZoomScrollViewEx.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootLayout = null;
    target.mSingleLayout = null;
    target.bounceListView = null;

    this.target = null;
  }
}
