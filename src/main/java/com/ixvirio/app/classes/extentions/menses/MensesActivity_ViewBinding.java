package com.ixvirio.app.classes.extentions.menses;

import android.view.View;

import butterknife.Unbinder;

/**
 * MensesActivity finds its views itself, so this binding only holds the target until unbind().
 */
public class MensesActivity_ViewBinding<T extends MensesActivity> implements Unbinder {
  protected T target;

  public MensesActivity_ViewBinding(T target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
