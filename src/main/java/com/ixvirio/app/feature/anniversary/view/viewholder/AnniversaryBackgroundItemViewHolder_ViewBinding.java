/*
 * Binds five child views of an anniversary background item to fields of its view holder and clears
 * them again through Butter Knife's Unbinder. The constructor looks each view up by id under
 * source and casts it, failing at once if an id is absent or the view has another type. unbind
 * nulls the same five fields, then drops target so that a second call throws.
 */
package com.ixvirio.app.feature.anniversary.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.anniversary.R;
import com.ixvirio.app.ui.component.view.ProgressView;

public class AnniversaryBackgroundItemViewHolder_ViewBinding<T extends AnniversaryBackgroundItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AnniversaryBackgroundItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description is used only in the error message raised when this id is missing
    // under source.
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackground'", ImageView.class);
    target.mIvSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'mIvSelected'", ImageView.class);
    target.mPvLoading = Utils.findRequiredViewAsType(source, R.id.pv_loading, "field 'mPvLoading'", ProgressView.class);
    target.mRlDownload = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'mRlDownload'", RelativeLayout.class);
    target.mIvCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBackground = null;
    target.mIvSelected = null;
    target.mPvLoading = null;
    target.mRlDownload = null;
    target.mIvCamera = null;

    // Cleared after the fields so the guard above trips only on a real second call.
    this.target = null;
  }
}
