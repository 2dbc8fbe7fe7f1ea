package com.ixvirio.app.classes.extentions.menses;

import android.view.View;

import butterknife.Unbinder;

/**
 * MensesSettingActivity finds its views itself, so this binding only holds the target until unbind().
 */
public class MensesSettingActivity_ViewBinding<T extends MensesSettingActivity> implements Unbinder {
  protected T target;

  public MensesSettingActivity_ViewBinding(T target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
