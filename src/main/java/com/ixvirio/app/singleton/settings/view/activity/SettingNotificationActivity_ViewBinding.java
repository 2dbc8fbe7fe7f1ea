/*
 * ButterKnife binding that looks up the activity's seven annotated views in a source view and
 * assigns them to its fields. unbind clears the same fields and can succeed only once per binding.
 */
package com.ixvirio.app.singleton.settings.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.singleton.settings.R;

public class SettingNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null afterwards, which marks the binding as
   * cleared.
   */
  private SettingNotificationActivity target;

  @UiThread
  public SettingNotificationActivity_ViewBinding(SettingNotificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.tgbShielding = Utils.findRequiredViewAsType(source, R.id.tgb_shielding, "field 'tgbShielding'", ToggleButton.class);
    target.tgbNews = Utils.findRequiredViewAsType(source, R.id.tgb_news, "field 'tgbNews'", ToggleButton.class);
    target.tgbNotificationDetail = Utils.findRequiredViewAsType(source, R.id.tgb_notification_detail, "field 'tgbNotificationDetail'", ToggleButton.class);
    target.tbgNoDisturbing = Utils.findRequiredViewAsType(source, R.id.tbg_no_disturbing, "field 'tbgNoDisturbing'", ToggleButton.class);
    target.tgbAudio = Utils.findRequiredViewAsType(source, R.id.tgb_audio, "field 'tgbAudio'", ToggleButton.class);
    target.tgbVibration = Utils.findRequiredViewAsType(source, R.id.tgb_vibration, "field 'tgbVibration'", ToggleButton.class);
    target.notificationSettingLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_notification_setting, "field 'notificationSettingLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingNotificationActivity target = this.target;
    // A second unbind call reaches here with target already null and throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tgbShielding = null;
    target.tgbNews = null;
    target.tgbNotificationDetail = null;
    target.tbgNoDisturbing = null;
    target.tgbAudio = null;
    target.tgbVibration = null;
    target.notificationSettingLinearLayout = null;
  }
}
