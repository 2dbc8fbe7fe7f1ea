package com.ixvirio.app.presentation.home.view.widget;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.ixvirio.app.R;
import com.ixvirio.app.widget.remindButton.RemindButton;

public class HomeStreetItemView_ViewBinding<T extends HomeStreetItemView> implements Unbinder {
  protected T target;

  public HomeStreetItemView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    target.mBtnRemind = finder.findRequiredViewAsType(source, R.id.btn_remind, "field 'mBtnRemind'", RemindButton.class);
    target.mIvIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = finder.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mRlRoot = finder.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnRemind = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mRlRoot = null;

    this.target = null;
  }
}
