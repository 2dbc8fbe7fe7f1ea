package com.ixvirio.app.singleton.settings.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.singleton.settings.R;

/**
 * Binds the nickname field, the birthday and sex words, and the birthday and sex rows' clicks, which
 * onViewClicked tells apart by R.id.rl_birthday and R.id.rl_sex.
 */
public class SettingInformationActivity_ViewBinding implements Unbinder {
  private SettingInformationActivity target;

  private View rlBirthdayView;

  private View rlSexView;

  @UiThread
  public SettingInformationActivity_ViewBinding(final SettingInformationActivity target, View source) {
    this.target = target;

    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNickname = null;
    target.tvBirthday = null;
    target.tvSex = null;

    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
  }
}
