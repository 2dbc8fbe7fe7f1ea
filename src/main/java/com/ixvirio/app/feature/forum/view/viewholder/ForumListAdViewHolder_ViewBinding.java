/*
 * Connects the ad row holder's ten view fields to views found by id inside its item view, and
 * clears them again on unbind. The constructor must finish before the holder reads any of these
 * fields. unbind() then nulls every field and the stored target, so a second call throws.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.view.widget.ForumImageView;

public class ForumListAdViewHolder_ViewBinding<T extends ForumListAdViewHolder> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), which treats null as the already-unbound
   * marker.
   */
  protected T target;

  @UiThread
  public ForumListAdViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches only within source. It throws, naming the field, if the id is absent or
    // the view has the wrong type, so a layout change fails at bind time.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'mTextViewDesc'", TextView.class);
    target.mImageAD = Utils.findRequiredViewAsType(source, R.id.image_ad, "field 'mImageAD'", ForumImageView.class);
    target.mLinearLayoutImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'mLinearLayoutImages'", LinearLayout.class);
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTextViewName'", TextView.class);
    target.mImageViewGender = Utils.findRequiredViewAsType(source, R.id.image_gender, "field 'mImageViewGender'", ImageView.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTextViewTime'", TextView.class);
    // These two are bound as plain View with no type check, so the holder can use them only as
    // View without casting.
    target.mLayoutClose = Utils.findRequiredView(source, R.id.ll_close, "field 'mLayoutClose'");
    target.mAvatarLayout = Utils.findRequiredView(source, R.id.avatar_layout, "field 'mAvatarLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind on an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextViewTitle = null;
    target.mTextViewDesc = null;
    target.mImageAD = null;
    target.mLinearLayoutImages = null;
    target.mImageViewIcon = null;
    target.mTextViewName = null;
    target.mImageViewGender = null;
    target.mTextViewTime = null;
    target.mLayoutClose = null;
    target.mAvatarLayout = null;

    this.target = null;
  }
}
