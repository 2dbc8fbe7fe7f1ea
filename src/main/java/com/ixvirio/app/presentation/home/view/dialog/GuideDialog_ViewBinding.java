/*
 * Binds GuideDialog's views by resource id. The constructor stores the guide ViewPager and
 * indicator layout in the dialog's fields and routes clicks on the close image to OnClose through
 * a debouncing listener, and unbind undoes both.
 */
package com.ixvirio.app.presentation.home.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.R;

public class GuideDialog_ViewBinding<T extends GuideDialog> implements Unbinder {
  protected T target;

  private View view2131493530;

  @UiThread
  public GuideDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mViewPager'", ViewPager.class);
    target.mLayoutIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mLayoutIndicator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_close, "method 'OnClose'");
    // Kept so that unbind can detach the listener, since the close view has no field on the
    // dialog.
    view2131493530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mLayoutIndicator = null;

    view2131493530.setOnClickListener(null);
    view2131493530 = null;

    this.target = null;
  }
}
