/*
 * Finds the icon and title views of a column row in its item view, stores them on the holder, and
 * clears both on unbind.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.forum.R;

public class ForumListColumnViewHolder_ViewBinding<T extends ForumListColumnViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ForumListColumnViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups fail at once if the layout lacks image_icon or txt_title.
    target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mImageIcon'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTextTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it again throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageIcon = null;
    target.mTextTitle = null;

    this.target = null;
  }
}
