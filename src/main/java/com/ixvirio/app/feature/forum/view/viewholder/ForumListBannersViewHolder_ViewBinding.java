/*
 * Binds the banner row holder's pager and indicator container from its item view and releases them
 * on unbind, which may run only once per binding.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.ui.component.view.LoopViewPager;

public class ForumListBannersViewHolder_ViewBinding<T extends ForumListBannersViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ForumListBannersViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The layout's vp_forum_banner must be a LoopViewPager or a subclass of it, or binding throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_forum_banner, "field 'mViewPager'", LoopViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.ll_forum_indicator, "field 'mIndicator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mIndicator = null;

    this.target = null;
  }
}
