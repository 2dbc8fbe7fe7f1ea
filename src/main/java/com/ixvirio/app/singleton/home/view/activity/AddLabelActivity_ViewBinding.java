package com.ixvirio.app.singleton.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddLabelActivity_ViewBinding implements Unbinder {
  private AddLabelActivity target;

  @UiThread
  public AddLabelActivity_ViewBinding(AddLabelActivity target, View source) {
    this.target = target;

    // The activity binds the field by its raw id; values/ids_layouts_c.xml keeps et_label at that id.
    target.etLabel = Utils.findRequiredViewAsType(source, 2131689763, "field 'etLabel'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLabel = null;
  }
}
