package com.ixvirio.app.singleton.settings.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.singleton.settings.R;

public class SettingSelectSexActivity_ViewBinding implements Unbinder {
  private SettingSelectSexActivity target;

  @UiThread
  public SettingSelectSexActivity_ViewBinding(SettingSelectSexActivity target, View source) {
    this.target = target;

    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rbUnlimited = Utils.findRequiredViewAsType(source, R.id.rb_unlimited, "field 'rbUnlimited'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSelectSexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgSex = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rbUnlimited = null;
  }
}
