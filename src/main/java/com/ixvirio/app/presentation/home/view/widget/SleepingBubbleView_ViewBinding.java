/*
 * ButterKnife binding for SleepingBubbleView. The constructor finds the tips text, sleep-time
 * text, alarm button and root in the source view and assigns them to the target's fields, and
 * routes alarm clicks through a debouncing listener to target.onClick. unbind clears those fields
 * and the listener.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.R;

public class SleepingBubbleView_ViewBinding<T extends SleepingBubbleView> implements Unbinder {
  protected T target;

  private View alarmView;

  @UiThread
  public SleepingBubbleView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvSleepingTime = Utils.findRequiredViewAsType(source, R.id.tv_sleeping_time, "field 'mTvSleepingTime'", TextView.class);
    // The alarm view is held in a field so that unbind can detach its click listener after the
    // target fields are cleared.
    alarmView = Utils.findRequiredView(source, R.id.btn_sleeping_send_alarm, "field 'mAlarm' and method 'onClick'");
    target.mAlarm = Utils.castView(alarmView, R.id.btn_sleeping_send_alarm, "field 'mAlarm'", Button.class);
    alarmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTips = null;
    target.mTvSleepingTime = null;
    target.mAlarm = null;
    target.mRlRoot = null;

    // Removing the listener drops the anonymous class's reference to the target.
    alarmView.setOnClickListener(null);
    alarmView = null;

    this.target = null;
  }
}
