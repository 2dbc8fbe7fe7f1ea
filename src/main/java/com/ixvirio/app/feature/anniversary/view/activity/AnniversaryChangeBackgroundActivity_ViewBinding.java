/*
 * Fills nine view fields of an AnniversaryChangeBackgroundActivity from a source view by id,
 * including a RecyclerView and a PhotoView, and empties them again on unbind. No listeners are
 * attached, so unbinding only drops the target reference and nulls each field.
 */
package com.ixvirio.app.feature.anniversary.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.anniversary.R;
import com.ixvirio.app.ui.photoview.PhotoView;

public class AnniversaryChangeBackgroundActivity_ViewBinding<T extends AnniversaryChangeBackgroundActivity>
    implements Unbinder {
  protected T target;

  @UiThread
  public AnniversaryChangeBackgroundActivity_ViewBinding(T target, View source) {
    // The target is kept so unbind can reach the same activity fields later.
    this.target = target;

    // Lookups run in field order; the first missing id or wrong view type throws, and the fields
    // after it stay unset.
    target.mTvUntil = Utils.findRequiredViewAsType(source, R.id.tv_until, "field 'mTvUntil'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mLlBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'mLlBody'", LinearLayout.class);
    target.mRlvBackground = Utils.findRequiredViewAsType(source, R.id.rlv_background, "field 'mRlvBackground'", RecyclerView.class);
    target.mTvDownloading = Utils.findRequiredViewAsType(source, R.id.tv_downloading, "field 'mTvDownloading'", TextView.class);
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackground'", PhotoView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling lets the activity stop holding these views after unbind.
    target.mTvUntil = null;
    target.mTvContent = null;
    target.mTvDays = null;
    target.mTvDate = null;
    target.mLlBody = null;
    target.mRlvBackground = null;
    target.mTvDownloading = null;
    target.mIvBackground = null;
    target.mLlRoot = null;
  }
}
