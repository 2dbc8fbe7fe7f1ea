/*
 * Binds UserInfoDialog's views by resource id and wires its four clickable views to the single
 * onClick(View) method. findRequiredView throws if an id is absent, and the quoted description is
 * used in the error message. Each clickable view is kept in a private field so that unbind can
 * remove its listener later. unbind nulls every dialog field so the views can be released.
 */
package com.ixvirio.app.presentation.home.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.R;

public class UserInfoDialog_ViewBinding<T extends UserInfoDialog> implements Unbinder {
  protected T target;

  private View view2131493065;

  private View view2131493817;

  private View view2131493860;

  private View view2131493859;

  @UiThread
  public UserInfoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLovingTime = Utils.findRequiredViewAsType(source, R.id.tv_love_time, "field 'mLovingTime'", TextView.class);
    target.mFooter = Utils.findRequiredViewAsType(source, R.id.tv_love_celebration, "field 'mFooter'", TextView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.tv_love_trace, "field 'mHeader'", TextView.class);
    // The raw View is looked up first because it is needed for both the typed field and the click
    // listener; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mClose' and method 'onClick'");
    target.mClose = Utils.castView(view, R.id.btn_close, "field 'mClose'", ImageView.class);
    view2131493065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view, so onClick must tell the sources apart from
        // that argument, for example by its id.
        target.onClick(p0);
      }
    });
    target.mFrontView = Utils.findRequiredViewAsType(source, R.id.iv_avatar_bg, "field 'mFrontView'", ImageView.class);
    target.mDialogView = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'mDialogView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_love_log, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_camera, "field 'llCamera' and method 'onClick'");
    target.llCamera = Utils.castView(view, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
    view2131493817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_love_share, "field 'llLoveShare' and method 'onClick'");
    target.llLoveShare = Utils.castView(view, R.id.ll_love_share, "field 'llLoveShare'", LinearLayout.class);
    view2131493860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_love_day, "field 'llLoveDay' and method 'onClick'");
    target.llLoveDay = Utils.castView(view, R.id.ll_love_day, "field 'llLoveDay'", LinearLayout.class);
    view2131493859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in binding order, and after this the dialog must not use them until it is
    // bound again.
    target.mLovingTime = null;
    target.mFooter = null;
    target.mHeader = null;
    target.mClose = null;
    target.mFrontView = null;
    target.mDialogView = null;
    target.mRecyclerView = null;
    target.llCamera = null;
    target.llLoveShare = null;
    target.llLoveDay = null;

    // Each listener is removed before its reference is dropped, so the views no longer reach the
    // dialog through a click callback.
    view2131493065.setOnClickListener(null);
    view2131493065 = null;
    view2131493817.setOnClickListener(null);
    view2131493817 = null;
    view2131493860.setOnClickListener(null);
    view2131493860 = null;
    view2131493859.setOnClickListener(null);
    view2131493859 = null;

    this.target = null;
  }
}
