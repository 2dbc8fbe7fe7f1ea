/*
 * Binds a ForumTopicAdViewHolder to five views of its ad layout in the constructor and releases
 * them in unbind. unbind nulls every field the constructor set, then drops its own target
 * reference, so calling it twice throws IllegalStateException.
 */
package com.ixvirio.app.feature.forum.view.viewholder.topic.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.ui.component.view.CircleImageView;

public class ForumTopicAdViewHolder_ViewBinding<T extends ForumTopicAdViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ForumTopicAdViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mADContainer = Utils.findRequiredViewAsType(source, R.id.cl_topic_ad_container, "field 'mADContainer'", ConstraintLayout.class);
    target.mTvAdProviderName = Utils.findRequiredViewAsType(source, R.id.tv_ad_provider_name, "field 'mTvAdProviderName'", TextView.class);
    // The avatar is cast to CircleImageView, so the view under iv_ad_avatar must be that class or
    // a subclass, not a plain ImageView.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_ad_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvAdLabel = Utils.findRequiredViewAsType(source, R.id.tv_ad_label, "field 'mTvAdLabel'", TextView.class);
    target.mIvAdImage = Utils.findRequiredViewAsType(source, R.id.iv_ad_image, "field 'mIvAdImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mADContainer = null;
    target.mTvAdProviderName = null;
    target.mIvAvatar = null;
    target.mTvAdLabel = null;
    target.mIvAdImage = null;

    // Clearing target last is what marks this binding as spent for the null check above.
    this.target = null;
  }
}
