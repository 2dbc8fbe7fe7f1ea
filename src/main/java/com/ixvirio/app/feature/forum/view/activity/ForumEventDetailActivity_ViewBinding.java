/*
 * Binds the event detail screen. The menu container, refreshable list, join label and join icon
 * are plain fields. The join container and the share layout send their clicks to the activity's
 * single onClick. The share layout has no field, so the binding holds both clickable views itself
 * and unbind strips their listeners after nulling the activity's fields.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerView;

public class ForumEventDetailActivity_ViewBinding<T extends ForumEventDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Needed because unbind nulls the activity's mJoinContainer first and still has to reach the
   * view to remove its listener.
   */
  private View mJoinContainerView;

  private View mShareView;

  @UiThread
  public ForumEventDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMenuContainer = Utils.findRequiredViewAsType(source, R.id.ll_forum_event_menu_container, "field 'mMenuContainer'", LinearLayout.class);
    // The view found under this id must be a RefreshRecyclerView, or the binding fails here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.forum_list_swipeRefreshLayout, "field 'mRecyclerView'", RefreshRecyclerView.class);
    target.mJoin = Utils.findRequiredViewAsType(source, R.id.tv_forum_event_join, "field 'mJoin'", TextView.class);
    target.mJoinIcon = Utils.findRequiredViewAsType(source, R.id.iv_forum_event_join, "field 'mJoinIcon'", ImageView.class);
    // The join container is both a field and a click target, so it is found once and then cast,
    // keeping one reference for both uses.
    view = Utils.findRequiredView(source, R.id.rl_forum_event_join, "field 'mJoinContainer' and method 'onClick'");
    target.mJoinContainer = Utils.castView(view, R.id.rl_forum_event_join, "field 'mJoinContainer'", RelativeLayout.class);
    mJoinContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Share has no activity field; onClick can tell it apart from join only by the view passed in.
    view = Utils.findRequiredView(source, R.id.rl_forum_event_share, "method 'onClick'");
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMenuContainer = null;
    target.mRecyclerView = null;
    target.mJoin = null;
    target.mJoinIcon = null;
    target.mJoinContainer = null;

    // Both listeners are cleared so neither view keeps the activity reachable after unbind.
    mJoinContainerView.setOnClickListener(null);
    mJoinContainerView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;

    this.target = null;
  }
}
