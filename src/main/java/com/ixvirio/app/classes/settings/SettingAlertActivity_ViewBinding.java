/*
 * Looks up two views by id in a SettingAlertActivity's layout and stores them in the activity's
 * fields. Debounced clicks on the first view are routed to the activity's ignoreBatterOpt method.
 * The constructor fills the fields, and unbind clears them and detaches the listener; unbind can
 * succeed only once.
 */
package com.ixvirio.app.classes.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.R;

public class SettingAlertActivity_ViewBinding<T extends SettingAlertActivity> implements Unbinder {
  protected T target;

  private View ignoreBatteryOptView;

  @UiThread
  public SettingAlertActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View resourcesView;
    resourcesView = Utils.findRequiredView(source, R.id.rl_ignore_battery_optimization, "field 'mRlBatteryOptView' and method 'ignoreBatterOpt'");
    target.mRlBatteryOptView = resourcesView;
    // A private reference to the clickable view is kept so that unbind can still remove its
    // listener after the activity's field has been nulled.
    ignoreBatteryOptView = resourcesView;
    resourcesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ignoreBatterOpt();
      }
    });
    target.mBatteryOptTextView = Utils.findRequiredViewAsType(source, R.id.tv_right_ignore_battery_opt, "field 'mBatteryOptTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so the bindings are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlBatteryOptView = null;
    target.mBatteryOptTextView = null;

    // This relies on the reference saved in the constructor, because target.mRlBatteryOptView was
    // nulled just above.
    ignoreBatteryOptView.setOnClickListener(null);
    ignoreBatteryOptView = null;

    this.target = null;
  }
}
