/*
 * Connects SingleSettingActivity to its layout: the constructor fills the top-bar field and
 * attaches one debounced click listener to each of five buttons, all forwarding to
 * target.onViewClicked, and unbind later clears the field and listeners. The button views are kept
 * in fields so unbind can reach them; unbind may run only once per binding.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.ixvirio.app.singleton.home.R;

public class SingleSettingActivity_ViewBinding<T extends SingleSettingActivity> implements Unbinder {
  protected T target;

  private View view2131492960;

  private View view2131492962;

  private View view2131492950;

  private View view2131492955;

  private View view2131492965;

  @UiThread
  public SingleSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the view or, for the typed lookup, it has another
    // type; the string names the member in that error.
    target.tlTopbar = Utils.findRequiredViewAsType(source, R.id.tl_topbar, "field 'tlTopbar'", TopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onViewClicked'");
    view2131492960 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every button shares this handler; it tells them apart by the clicked view v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "method 'onViewClicked'");
    view2131492962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about, "method 'onViewClicked'");
    view2131492950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_cache, "method 'onViewClicked'");
    view2131492955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    view2131492965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlTopbar = null;

    // Removing listeners releases the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    view2131492960.setOnClickListener(null);
    view2131492960 = null;
    view2131492962.setOnClickListener(null);
    view2131492962 = null;
    view2131492950.setOnClickListener(null);
    view2131492950 = null;
    view2131492955.setOnClickListener(null);
    view2131492955 = null;
    view2131492965.setOnClickListener(null);
    view2131492965 = null;

    this.target = null;
  }
}
