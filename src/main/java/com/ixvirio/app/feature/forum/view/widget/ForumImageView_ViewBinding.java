/*
 * Looks up four child views of the source view by resource ID and stores them in the target
 * ForumImageView's fields, and clears them again on unbind. The constructor must run before
 * unbind, and unbind works once per binding; a second call finds target null and throws.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.ui.component.view.ProgressView;

public class ForumImageView_ViewBinding<T extends ForumImageView> implements Unbinder {
  protected T target;

  @UiThread
  public ForumImageView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mTextViewCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mTextViewCount'", TextView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressView'", ProgressView.class);
    target.mImageViewBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'mImageViewBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mTextViewCount = null;
    target.mProgressView = null;
    target.mImageViewBg = null;

    // Clearing target makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
