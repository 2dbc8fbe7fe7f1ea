/*
 * Connects a ForumTopicADReplyHolder to its ad reply layout: the constructor fetches ten views by
 * id into the holder's fields, and unbind nulls them again. A binding lives for one
 * construct-then-unbind cycle. The target reference it keeps is what tells unbind whether clearing
 * has already happened.
 */
package com.ixvirio.app.feature.forum.view.viewholder.topic.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.ui.component.view.CircleImageView;

public class ForumTopicADReplyHolder_ViewBinding<T extends ForumTopicADReplyHolder> implements Unbinder {
  protected T target;

  /**
   * Must run on the main thread. All ten views are required, so the layout has to contain both the
   * single image view and the three-image row with its left, center and right images. Any missing
   * id stops construction with IllegalStateException.
   */
  @UiThread
  public ForumTopicADReplyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.cl_ad_reply_container, "field 'mAdContainer'", ConstraintLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_ad_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvAdProviderName = Utils.findRequiredViewAsType(source, R.id.tv_ad_provider_name, "field 'mTvAdProviderName'", TextView.class);
    target.mTvAdLabel = Utils.findRequiredViewAsType(source, R.id.tv_ad_label, "field 'mTvAdLabel'", TextView.class);
    target.mTvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'mTvAdTitle'", TextView.class);
    target.singleImageV = Utils.findRequiredViewAsType(source, R.id.single_image_view, "field 'singleImageV'", ImageView.class);
    target.threeImageContainer = Utils.findRequiredViewAsType(source, R.id.three_image_container, "field 'threeImageContainer'", LinearLayout.class);
    target.leftImageV = Utils.findRequiredViewAsType(source, R.id.left_image_view, "field 'leftImageV'", ImageView.class);
    target.centerImageV = Utils.findRequiredViewAsType(source, R.id.center_image_view, "field 'centerImageV'", ImageView.class);
    target.rightImageV = Utils.findRequiredViewAsType(source, R.id.right_image_view, "field 'rightImageV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdContainer = null;
    target.mIvAvatar = null;
    target.mTvAdProviderName = null;
    target.mTvAdLabel = null;
    target.mTvAdTitle = null;
    target.singleImageV = null;
    target.threeImageContainer = null;
    target.leftImageV = null;
    target.centerImageV = null;
    target.rightImageV = null;

    this.target = null;
  }
}
