/*
 * Wires a ForumListTitleViewHolder to the views of its item layout and later releases them. The
 * constructor looks up five views under the source view by id, casts each to its field's type and
 * stores it straight into the holder. unbind clears the same five fields and then the held target,
 * so it may run only once per binding.
 */
package com.ixvirio.app.feature.forum.view.viewholder.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.forum.R;

public class ForumListTitleViewHolder_ViewBinding<T extends ForumListTitleViewHolder> implements Unbinder {
  protected T target;

  /**
   * Must run on the main thread. Each lookup throws IllegalStateException when the id is absent or
   * the view has another type, and the quoted string names the field in that message.
   */
  @UiThread
  public ForumListTitleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'mTextViewDesc'", TextView.class);
    target.mTextViewArrow = Utils.findRequiredViewAsType(source, R.id.txt_arrow, "field 'mTextViewArrow'", TextView.class);
    target.mImageViewArrow = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'mImageViewArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageViewIcon = null;
    target.mTextViewTitle = null;
    target.mTextViewDesc = null;
    target.mTextViewArrow = null;
    target.mImageViewArrow = null;

    this.target = null;
  }
}
