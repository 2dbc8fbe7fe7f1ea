/*
 * Binds ShortVideoPreviewActivity's video, shade, thumbnail, loading and replay views from a
 * layout, and routes touches on the replay icon and the root layout to the activity's onTouch. It
 * also keeps its own references to the two touch-enabled views, so unbind() can detach their
 * listeners before releasing everything.
 */
package com.ixvirio.app.classes.chat.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.R;
import com.ixvirio.app.ui.component.view.RingProgressBar;

public class ShortVideoPreviewActivity_ViewBinding<T extends ShortVideoPreviewActivity> implements Unbinder {
  protected T target;

  /**
   * These are kept only for unbind(). rl_root gets a listener but no activity field, so this is
   * its only reference.
   */
  private View ivReplayView;
  private View rlRootView;

  @UiThread
  public ShortVideoPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mVvVideo = Utils.findRequiredViewAsType(source, R.id.vv_video, "field 'mVvVideo'", VideoView.class);
    target.mVShade = Utils.findRequiredView(source, R.id.v_shade, "field 'mVShade'");
    target.mRlPreviewShade = Utils.findRequiredViewAsType(source, R.id.rl_preview_shade, "field 'mRlPreviewShade'", RelativeLayout.class);
    target.mIvVideoPhoto = Utils.findRequiredViewAsType(source, R.id.iv_video_photo, "field 'mIvVideoPhoto'", ImageView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", RingProgressBar.class);
    // A single lookup serves both the mIvReplay field and the listener, so the same view instance
    // receives both.
    View view = Utils.findRequiredView(source, R.id.iv_replay, "field 'mIvReplay' and method 'onTouch'");
    target.mIvReplay = Utils.castView(view, R.id.iv_replay, "field 'mIvReplay'", ImageView.class);
    ivReplayView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The activity's onTouch result goes back to the framework, so returning true consumes the
        // event.
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onTouch'");
    rlRootView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVvVideo = null;
    target.mVShade = null;
    target.mRlPreviewShade = null;
    target.mIvVideoPhoto = null;
    target.mPbLoading = null;
    target.mIvReplay = null;

    // Each listener is removed before its view reference is dropped; otherwise the view would keep
    // a listener that holds the activity.
    ivReplayView.setOnTouchListener(null);
    ivReplayView = null;
    rlRootView.setOnTouchListener(null);
    rlRootView = null;

    this.target = null;
  }
}
