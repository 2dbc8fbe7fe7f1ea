/*
 * Binds a ForumTopicReplyBannerHolder to six views of the reply banner, including the order
 * controls and the empty-state container, and releases them in unbind. Construction fills every
 * field or fails with IllegalStateException. unbind nulls all six and then the target, so it works
 * once per binding.
 */
package com.ixvirio.app.feature.forum.view.viewholder.topic.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.forum.R;

public class ForumTopicReplyBannerHolder_ViewBinding<T extends ForumTopicReplyBannerHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ForumTopicReplyBannerHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mOrderContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_detail_reply_discuss_order, "field 'mOrderContainer'", LinearLayout.class);
    // The view is cast to LinearLayout, so whatever sits under tv_item_detail_reply_banner in the
    // layout must be a LinearLayout for binding to succeed.
    target.mReplyBanner = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_reply_banner, "field 'mReplyBanner'", LinearLayout.class);
    target.mReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_reply_empty_count, "field 'mReplyCount'", TextView.class);
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_reply_empty_order, "field 'mOrder'", TextView.class);
    target.mNarrow = Utils.findRequiredViewAsType(source, R.id.im_item_detail_reply_empty_order, "field 'mNarrow'", ImageView.class);
    // Looked up without a cast, so the holder receives this container as a plain View.
    target.mEmptyContainer = Utils.findRequiredView(source, R.id.ll_item_detail_reply_empty_container, "field 'mEmptyContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderContainer = null;
    target.mReplyBanner = null;
    target.mReplyCount = null;
    target.mOrder = null;
    target.mNarrow = null;
    target.mEmptyContainer = null;

    this.target = null;
  }
}
