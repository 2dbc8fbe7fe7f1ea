package com.ixvirio.app.classes.settings.account;

import android.view.View;

import butterknife.Unbinder;

/**
 * SettingUserNameActivity finds its views itself, so this binding only holds the target until unbind().
 */
public class SettingUserNameActivity_ViewBinding<T extends SettingUserNameActivity> implements Unbinder {
  protected T target;

  public SettingUserNameActivity_ViewBinding(T target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
