/*
 * Binds the single nickname input of the edit-nickname screen and clears it again on unbind. The
 * constructor fails straight away if source has no view with this id or the view is not a
 * CleanableEditText. A second unbind throws because target is already null.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotro.common.widget.CleanableEditText;
import com.ixvirio.app.feature.forum.R;

public class ForumEditNicknameActivity_ViewBinding<T extends ForumEditNicknameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ForumEditNicknameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mCetNickname = Utils.findRequiredViewAsType(source, R.id.cet_nickname, "field 'mCetNickname'", CleanableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the field is released; no listener was attached, so there is nothing more to detach.
    target.mCetNickname = null;

    this.target = null;
  }
}
