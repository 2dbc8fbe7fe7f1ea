/*
 * Connects the article row holder's eleven view fields to views in its item layout and releases
 * them afterward. The constructor looks up each id under source and casts the view to the declared
 * type, failing at once on a missing or mismatched view. unbind() must come after construction and
 * run only once. A subclass that overrides it must also call this version, as @CallSuper requires.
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

public class ForumListKolArticleViewHolder_ViewBinding<T extends ForumListKolArticleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ForumListKolArticleViewHolder_ViewBinding(T target, View source) {
    // Stored first so that unbind() can later reach the same holder.
    this.target = target;

    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mImageViewIcon'", ImageView.class);
    target.mImageViewV = Utils.findRequiredViewAsType(source, R.id.image_v, "field 'mImageViewV'", ImageView.class);
    target.mImageViewGender = Utils.findRequiredViewAsType(source, R.id.image_gender, "field 'mImageViewGender'", ImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTextViewName'", TextView.class);
    target.mLinearLayoutTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'mLinearLayoutTags'", LinearLayout.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTextViewTime'", TextView.class);
    target.mTextViewGroupName = Utils.findRequiredViewAsType(source, R.id.txt_group_name, "field 'mTextViewGroupName'", TextView.class);
    target.mTextViewReplyCount = Utils.findRequiredViewAsType(source, R.id.txt_reply_count, "field 'mTextViewReplyCount'", TextView.class);
    // This row binds a reply icon as well as the reply count, so the layout must also contain
    // image_reply_icon.
    target.mImageViewReplyIcon = Utils.findRequiredViewAsType(source, R.id.image_reply_icon, "field 'mImageViewReplyIcon'", ImageView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTextViewTitle'", TextView.class);
    // image_article must be a ForumImageView or a subclass of it.
    target.mImageArticle = Utils.findRequiredViewAsType(source, R.id.image_article, "field 'mImageArticle'", ForumImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The clearing must cover every field set above. A field left out keeps its view reachable
    // through the holder.
    target.mImageViewIcon = null;
    target.mImageViewV = null;
    target.mImageViewGender = null;
    target.mTextViewName = null;
    target.mLinearLayoutTags = null;
    target.mTextViewTime = null;
    target.mTextViewGroupName = null;
    target.mTextViewReplyCount = null;
    target.mImageViewReplyIcon = null;
    target.mTextViewTitle = null;
    target.mImageArticle = null;

    this.target = null;
  }
}
