package com.ixvirio.app.classes.common.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixvirio.app.R;

public class EditDialog_ViewBinding<T extends EditDialog> implements Unbinder {
  protected T target;

  public EditDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    target.mLeftButton = Utils.findRequiredViewAsType(source, R.id.bt_left, "field 'mLeftButton'", Button.class);
    target.mRightButton = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'mRightButton'", Button.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'messageText'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title = null;
    target.mLeftButton = null;
    target.mRightButton = null;
    target.messageText = null;

    this.target = null;
  }
}
