/*
 * Looks up the notification row's nine views by id under the item view and stores each on the
 * holder with its declared type. On unbind it nulls all of them and the target. Construction must
 * happen on the UI thread, and unbind may run only once.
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

public class ForumListNotificationViewHolder_ViewBinding<T extends ForumListNotificationViewHolder> implements Unbinder {
  protected T target;

  /**
   * source is the row's inflated view. The direct writes below need target's fields to be visible
   * from this package.
   */
  @UiThread
  public ForumListNotificationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mImageViewIcon'", ImageView.class);
    target.mImageViewV = Utils.findRequiredViewAsType(source, R.id.image_v, "field 'mImageViewV'", ImageView.class);
    target.mImageViewGender = Utils.findRequiredViewAsType(source, R.id.image_gender, "field 'mImageViewGender'", ImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTextViewName'", TextView.class);
    target.mLinearLayoutTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'mLinearLayoutTags'", LinearLayout.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTextViewTime'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTextViewTitle'", TextView.class);
    // txt_content and txt_remark are also required, so every layout used with this holder must
    // define both.
    target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTextViewContent'", TextView.class);
    target.mTextViewRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'mTextViewRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards a second call, because the first unbind nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The order of clearing does not matter; each line drops an independent reference.
    target.mImageViewIcon = null;
    target.mImageViewV = null;
    target.mImageViewGender = null;
    target.mTextViewName = null;
    target.mLinearLayoutTags = null;
    target.mTextViewTime = null;
    target.mTextViewTitle = null;
    target.mTextViewContent = null;
    target.mTextViewRemark = null;

    // After this the binding holds no reference to the holder or its views.
    this.target = null;
  }
}
