/*
 * Binds a photo preview activity's image view, time label and tips views into its fields, and
 * routes touches on the root layout to the activity's onTouch. The constructor must run on the UI
 * thread, and unbind reverses the binding exactly once by clearing the fields and the touch
 * listener.
 */
package com.ixvirio.app.classes.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.R;
import com.ixvirio.app.ui.photoview.PhotoView;

public class DisposablePhotoPreviewActivity_ViewBinding<T extends DisposablePhotoPreviewActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the touch listener, since the root layout has no field on the
   * target.
   */
  private View rlRootView;

  @UiThread
  public DisposablePhotoPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPvImage = Utils.findRequiredViewAsType(source, R.id.pv_image, "field 'mPvImage'", PhotoView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'mLlTips'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    // findRequiredView throws if rl_root is absent, and the description string names the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onTouch'");
    rlRootView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The activity's boolean result decides whether the touch is consumed.
        return target.onTouch(event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPvImage = null;
    target.mTvTime = null;
    target.mLlTips = null;
    target.mTvTips = null;

    rlRootView.setOnTouchListener(null);
    rlRootView = null;

    this.target = null;
  }
}
