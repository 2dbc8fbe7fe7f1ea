/*
 * Connects the forum topic screen's layout to its activity. Eleven views become activity fields,
 * and four views, the collect icon plus the comment, edit and share buttons, send clicks to the
 * activity's shared onClick. Only the collect icon is both a field and a click target; the other
 * three buttons are held only in this binding so unbind can clear their listeners. unbind first
 * nulls the activity fields, then removes the four listeners, and last drops target, which makes a
 * repeated unbind throw.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.view.widget.ForumCommentView;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerView;

public class ForumTopicActivity_ViewBinding<T extends ForumTopicActivity> implements Unbinder {
  protected T target;

  /**
   * Held beside the activity's mCollectIcon because unbind nulls that field first and still needs
   * the view to detach its listener.
   */
  private View mCollectIconView;

  private View mCommentButtonView;

  private View mEditButtonView;

  private View mShareButtonView;

  @UiThread
  public ForumTopicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. If the layout lacks any of these ids, construction throws, and the
    // fields already assigned stay set on the activity.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRootView'", ResizeLayout.class);
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'mCommentView'", ForumCommentView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.forum_list_swipeRefreshLayout, "field 'mRecyclerView'", RefreshRecyclerView.class);
    // Found as a plain View, then cast to ImageView for the field, so the field and the listener
    // share one reference.
    view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mCollectIcon' and method 'onClick'");
    target.mCollectIcon = Utils.castView(view, R.id.btn_mark, "field 'mCollectIcon'", ImageView.class);
    mCollectIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMenuContainer = Utils.findRequiredViewAsType(source, R.id.ll_fake_input, "field 'mMenuContainer'", LinearLayout.class);
    target.mReplyBanner = Utils.findRequiredViewAsType(source, R.id.ll_forum_detail_reply_banner, "field 'mReplyBanner'", LinearLayout.class);
    target.mReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_reply_empty_count, "field 'mReplyCount'", TextView.class);
    target.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mCommentCountTv'", TextView.class);
    target.mReplyOrder = Utils.findRequiredViewAsType(source, R.id.ll_item_detail_reply_discuss_order, "field 'mReplyOrder'", LinearLayout.class);
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_reply_empty_order, "field 'mOrder'", TextView.class);
    target.mNarrow = Utils.findRequiredViewAsType(source, R.id.im_item_detail_reply_empty_order, "field 'mNarrow'", ImageView.class);
    // No field is assigned; to the activity this button exists only as the argument passed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.btn_comment, "method 'onClick'");
    mCommentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClick'");
    mEditButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Share is the last clickable view; onClick receives all four and has to branch on the view it
    // gets.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    mShareButtonView = view;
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

    // Fields are nulled before listeners are removed; the stored view references, not these
    // fields, are used for removal below.
    target.mRootView = null;
    target.mCommentView = null;
    target.mRecyclerView = null;
    target.mCollectIcon = null;
    target.mMenuContainer = null;
    target.mReplyBanner = null;
    target.mReplyCount = null;
    target.mCommentCountTv = null;
    target.mReplyOrder = null;
    target.mOrder = null;
    target.mNarrow = null;

    // Each of the four clickable views is detached here; skipping one would keep the activity
    // reachable from that view's listener after unbind.
    mCollectIconView.setOnClickListener(null);
    mCollectIconView = null;
    mCommentButtonView.setOnClickListener(null);
    mCommentButtonView = null;
    mEditButtonView.setOnClickListener(null);
    mEditButtonView = null;
    mShareButtonView.setOnClickListener(null);
    mShareButtonView = null;

    // Dropped last so the guard at the top of unbind trips only on a second call.
    this.target = null;
  }
}
