/*
 * Fills the topic row holder's eight view fields from its item view by id and clears them on
 * unbind. Each field gets the type named in its lookup, so the holder's declarations and the
 * layout's views must match or construction throws.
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

public class ForumListTopicViewHolder_ViewBinding<T extends ForumListTopicViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ForumListTopicViewHolder_ViewBinding(T target, View source) {
    // Kept for unbind(), which needs the same holder to clear.
    this.target = target;

    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTextViewContent'", TextView.class);
    // ll_images is bound only as a LinearLayout container; its child views are not looked up here.
    target.mLinearLayoutImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'mLinearLayoutImages'", LinearLayout.class);
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mImageViewIcon'", ImageView.class);
    target.mImageViewGender = Utils.findRequiredViewAsType(source, R.id.image_gender, "field 'mImageViewGender'", ImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTextViewName'", TextView.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTextViewTime'", TextView.class);
    target.mTextViewReplyCount = Utils.findRequiredViewAsType(source, R.id.txt_reply_count, "field 'mTextViewReplyCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the eight view references so the holder does not keep a recycled or detached item
    // view alive.
    target.mTextViewTitle = null;
    target.mTextViewContent = null;
    target.mLinearLayoutImages = null;
    target.mImageViewIcon = null;
    target.mImageViewGender = null;
    target.mTextViewName = null;
    target.mTextViewTime = null;
    target.mTextViewReplyCount = null;

    this.target = null;
  }
}
