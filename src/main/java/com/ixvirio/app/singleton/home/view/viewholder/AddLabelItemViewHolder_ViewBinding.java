/*
 * Copies the two required views, looked up by id in the row layout, into the holder's
 * package-visible fields. unbind clears them again and can run only once per binding.
 */
package com.ixvirio.app.singleton.home.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.singleton.home.R;

public class AddLabelItemViewHolder_ViewBinding implements Unbinder {
  private AddLabelItemViewHolder target;

  @UiThread
  public AddLabelItemViewHolder_ViewBinding(AddLabelItemViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type, and names the field in the
    // message.
    target.mIvLabelAdd = Utils.findRequiredViewAsType(source, R.id.iv_label_add, "field 'mIvLabelAdd'", ImageView.class);
    target.mTvLabelAdd = Utils.findRequiredViewAsType(source, R.id.tv_label_add, "field 'mTvLabelAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLabelItemViewHolder target = this.target;
    // A second unbind call fails here, because the target reference was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLabelAdd = null;
    target.mTvLabelAdd = null;
  }
}
