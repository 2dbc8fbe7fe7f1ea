/*
 * Fills the event row holder's ten view fields from the item view by id and nulls them on unbind.
 * The lookups happen once, in the constructor on the UI thread, so the holder can reuse the found
 * views on later binds without searching again. unbind() can run only once: it clears the fields,
 * then the target, and a repeat call throws.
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

public class ForumListEventViewHolder_ViewBinding<T extends ForumListEventViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind(), which reads it to detect a repeat call.
   */
  protected T target;

  @UiThread
  public ForumListEventViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Ids such as image_icon and txt_title recur in other row layouts. This does not clash,
    // because each search is confined to this holder's source view.
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mImageViewIcon'", ImageView.class);
    target.mImageViewV = Utils.findRequiredViewAsType(source, R.id.image_v, "field 'mImageViewV'", ImageView.class);
    target.mImageViewGender = Utils.findRequiredViewAsType(source, R.id.image_gender, "field 'mImageViewGender'", ImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTextViewName'", TextView.class);
    target.mLinearLayoutTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'mLinearLayoutTags'", LinearLayout.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTextViewTime'", TextView.class);
    target.mTextViewGroupName = Utils.findRequiredViewAsType(source, R.id.txt_group_name, "field 'mTextViewGroupName'", TextView.class);
    target.mTextViewReplyCount = Utils.findRequiredViewAsType(source, R.id.txt_reply_count, "field 'mTextViewReplyCount'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTextViewTitle'", TextView.class);
    // image_event must be a ForumImageView; a plain ImageView there makes binding throw.
    target.mImageEvent = Utils.findRequiredViewAsType(source, R.id.image_event, "field 'mImageEvent'", ForumImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageViewIcon = null;
    target.mImageViewV = null;
    target.mImageViewGender = null;
    target.mTextViewName = null;
    target.mLinearLayoutTags = null;
    target.mTextViewTime = null;
    target.mTextViewGroupName = null;
    target.mTextViewReplyCount = null;
    target.mTextViewTitle = null;
    target.mImageEvent = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
