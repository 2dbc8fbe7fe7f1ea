package com.ixvirio.app.feature.forum.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerView;

/**
 * Binds the group list and its back-to-top button.
 */
public class ForumGroupListFragment_ViewBinding<T extends ForumGroupListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ForumGroupListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RefreshRecyclerView.class);
    target.mFloadingView = Utils.findRequiredViewAsType(source, R.id.mFloadingView, "field 'mFloadingView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mFloadingView = null;

    this.target = null;
  }
}
