/*
 * Looks up three views of an AnniversaryActivity layout by id, stores them in the activity's
 * fields, and clears those fields on unbind.
 */
package com.ixvirio.app.feature.anniversary.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.anniversary.R;

public class AnniversaryActivity_ViewBinding<T extends AnniversaryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AnniversaryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, naming the
    // field in the message.
    target.mTvLoveDate = Utils.findRequiredViewAsType(source, R.id.tv_love_date, "field 'mTvLoveDate'", TextView.class);
    target.mTvLovingDays = Utils.findRequiredViewAsType(source, R.id.tv_loving_days, "field 'mTvLovingDays'", TextView.class);
    target.mRlvAnniversary = Utils.findRequiredViewAsType(source, R.id.rlv_anniversary, "field 'mRlvAnniversary'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind may run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoveDate = null;
    target.mTvLovingDays = null;
    target.mRlvAnniversary = null;
  }
}
