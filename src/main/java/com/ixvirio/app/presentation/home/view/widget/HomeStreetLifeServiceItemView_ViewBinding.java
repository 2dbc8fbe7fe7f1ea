package com.ixvirio.app.presentation.home.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.widget.remindButton.RemindButton;

public class HomeStreetLifeServiceItemView_ViewBinding<T extends HomeStreetLifeServiceItemView> implements Unbinder {
  protected T target;

  public HomeStreetLifeServiceItemView_ViewBinding(final T target, View source) {
    this.target = target;
    target.mBtnRemind = Utils.findRequiredViewAsType(source, R.id.btn_remind, "field 'mBtnRemind'", RemindButton.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnRemind = null;
    target.mLlRoot = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;

    this.target = null;
  }
}
