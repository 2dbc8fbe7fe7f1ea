package com.ixvirio.app.classes.extentions.menses;

import android.view.View;

import butterknife.Unbinder;

/**
 * MensesMaleFragment finds its views itself, so this binding only holds the target until unbind().
 */
public class MensesMaleFragment_ViewBinding<T extends MensesMaleFragment> implements Unbinder {
  protected T target;

  public MensesMaleFragment_ViewBinding(T target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
