/*
 * Binds a ForumTopicRecommendHolder to its layout and routes clicks on two of its views to the
 * holder. The constructor resolves ten views by id. For the container and the ad label it also
 * installs a debouncing click listener that forwards to onViewClicked with the tapped view. unbind
 * clears the holder's fields, detaches both listeners through its own saved references, and then
 * drops the target.
 */
package com.ixvirio.app.feature.forum.view.viewholder.topic.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.forum.R;

public class ForumTopicRecommendHolder_ViewBinding<T extends ForumTopicRecommendHolder> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.clContainer because unbind nulls the holder's field before it removes
   * the listener.
   */
  private View clContainerClickView;

  private View llAdLabelClickView;

  @UiThread
  public ForumTopicRecommendHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cl_container, "field 'clContainer' and method 'onViewClicked'");
    target.clContainer = view;
    clContainerClickView = view;
    // Both listeners call the same onViewClicked, so the holder has to tell container taps from
    // ad-label taps by the view it receives. The debouncing base swallows rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);

    view = Utils.findRequiredView(source, R.id.ll_ad_label, "field 'llAdLabel' and method 'onViewClicked'");
    target.llAdLabel = view;
    llAdLabelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    // Both dividers use findRequiredView without a type, so they stay plain Views.
    target.vAdDivider = Utils.findRequiredView(source, R.id.ad_divider, "field 'vAdDivider'");
    target.vDivider = Utils.findRequiredView(source, R.id.ad_10_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clContainer = null;
    target.ivPhoto = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.llAdLabel = null;
    target.ivGender = null;
    target.tvCommentCount = null;
    target.vAdDivider = null;
    target.vDivider = null;

    // Removing the listeners breaks the link from each view back to an anonymous listener that
    // captures target.
    clContainerClickView.setOnClickListener(null);
    clContainerClickView = null;
    llAdLabelClickView.setOnClickListener(null);
    llAdLabelClickView = null;

    this.target = null;
  }
}
