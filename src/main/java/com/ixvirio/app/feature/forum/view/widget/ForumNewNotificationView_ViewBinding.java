/*
 * Binds a count TextView and a body view from the source into a ForumNewNotificationView and nulls
 * both fields on unbind; a second unbind throws because target is already cleared.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.forum.R;

public class ForumNewNotificationView_ViewBinding<T extends ForumNewNotificationView> implements Unbinder {
  protected T target;

  @UiThread
  public ForumNewNotificationView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mTextCount'", TextView.class);
    // The body is found without a type cast, so any View type is accepted for it.
    target.mViewBody = Utils.findRequiredView(source, R.id.ll_body, "field 'mViewBody'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextCount = null;
    target.mViewBody = null;

    this.target = null;
  }
}
