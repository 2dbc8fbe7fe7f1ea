/*
 * Looks up the root FrameLayout, VideoView and loading view of VideoPreviewActivity when
 * constructed and assigns them to its fields; unbind nulls those fields and the target, and throws
 * on a second call. No listeners are attached, so unbind only drops references.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotro.lib.ui.widget.LoadingView;
import com.ixvirio.app.singleton.home.R;

public class VideoPreviewActivity_ViewBinding<T extends VideoPreviewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoPreviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, so a layout change fails
    // construction instead of leaving a null field.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mFrameLayout'", FrameLayout.class);
    target.mVvVideo = Utils.findRequiredViewAsType(source, R.id.vv_video, "field 'mVvVideo'", VideoView.class);
    target.mVLoading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'mVLoading'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFrameLayout = null;
    target.mVvVideo = null;
    target.mVLoading = null;

    this.target = null;
  }
}
