package com.ixvirio.app.feature.mobilepay.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.R;

/**
 * Binds the result screen's title, tip, icon, option, number and price views.
 */
public class RechargeStatusActivity_ViewBinding<T extends RechargeStatusActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeStatusActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeStatusActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTipView = Utils.findRequiredViewAsType(source, R.id.earn_support_tip, "field 'mTipView'", TextView.class);
    target.mDividerEnd = Utils.findRequiredViewAsType(source, R.id.earn_support_divider_end, "field 'mDividerEnd'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.earn_support_title, "field 'mTitleView'", TextView.class);
    target.mOptionView = Utils.findRequiredViewAsType(source, R.id.earn_support_option, "field 'mOptionView'", TextView.class);
    target.mValueView = Utils.findRequiredViewAsType(source, R.id.earn_support_value, "field 'mValueView'", TextView.class);
    target.mValueContainer = Utils.findRequiredViewAsType(source, R.id.earn_support_value_container, "field 'mValueContainer'", LinearLayout.class);
    target.mOptionContainer = Utils.findRequiredViewAsType(source, R.id.earn_support_option_container, "field 'mOptionContainer'", LinearLayout.class);
    target.mStatusContainer = Utils.findRequiredViewAsType(source, R.id.earn_support_status_container, "field 'mStatusContainer'", RelativeLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.earn_support_icon, "field 'mIcon'", ImageView.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.earn_support_photo, "field 'mPhoneNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTipView = null;
    target.mDividerEnd = null;
    target.mTitleView = null;
    target.mOptionView = null;
    target.mValueView = null;
    target.mValueContainer = null;
    target.mOptionContainer = null;
    target.mStatusContainer = null;
    target.mIcon = null;
    target.mPhoneNumber = null;

    this.target = null;
  }
}
