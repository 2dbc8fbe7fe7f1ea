package com.ixvirio.app.presentation.home.view.fragment;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.ixvirio.app.R;

public class HomeMainFragment_ViewBinding<T extends HomeMainFragment> implements Unbinder {
  protected T target;

  public HomeMainFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    target.mRootLayout = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'mRootLayout'", LinearLayout.class);
    target.mSingleLayout = finder.findRequiredViewAsType(source, R.id.fl_single, "field 'mSingleLayout'", FrameLayout.class);
    target.bounceListView = finder.findRequiredViewAsType(source, R.id.bounceListView, "field 'bounceListView'", PullToZoomScrollViewEx.class);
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
