package com.ixvirio.app.classes.extentions.menses;

import android.view.View;

import butterknife.Unbinder;

/**
 * MensesEditSexActivity finds its views itself, so this binding only holds the target until unbind().
 */
public class MensesEditSexActivity_ViewBinding<T extends MensesEditSexActivity> implements Unbinder {
  protected T target;

  public MensesEditSexActivity_ViewBinding(T target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
