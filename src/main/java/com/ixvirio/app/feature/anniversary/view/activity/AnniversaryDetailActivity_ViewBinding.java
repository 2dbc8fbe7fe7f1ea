/*
 * Binds the views of an AnniversaryDetailActivity by id into its fields and wires four clickable
 * views to the activity's single onViewClicked(View) handler, which receives the clicked view to
 * tell them apart. The four clickable views are also kept in this object's own fields, so unbind
 * can take their listeners off after clearing the activity's fields. The change-background view
 * gets a listener but no activity field. Construction and unbind both work on the same target, and
 * unbind may only run once.
 */
package com.ixvirio.app.feature.anniversary.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.anniversary.R;

public class AnniversaryDetailActivity_ViewBinding<T extends AnniversaryDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the edit view so unbind can detach its click listener.
   */
  private View view2131493303;

  private View view2131493299;

  private View view2131493432;

  private View view2131493296;

  @UiThread
  public AnniversaryDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that gets a listener; after each lookup it is read again to cast, store
    // and wire that view.
    View view;
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvUntil = Utils.findRequiredViewAsType(source, R.id.tv_until, "field 'mTvUntil'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
    target.mTvUnitDays = Utils.findRequiredViewAsType(source, R.id.tv_unit_days, "field 'mTvUnitDays'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // given a listener; castView throws if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'mLlEdit' and method 'onViewClicked'");
    target.mLlEdit = Utils.castView(view, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
    view2131493303 = view;
    // The debouncing listener drops clicks that arrive too soon after an earlier one, so quick
    // double taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, which is the only thing
        // telling the cases apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete' and method 'onViewClicked'");
    target.mLlDelete = Utils.castView(view, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
    view2131493299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taken as a plain View, with no type check beyond its presence.
    target.mDeleteLayout = Utils.findRequiredView(source, R.id.delete_layout, "field 'mDeleteLayout'");
    target.mRlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'mRlBody'", RelativeLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_days, "field 'mRlDays' and method 'onViewClicked'");
    target.mRlDays = Utils.castView(view, R.id.rl_days, "field 'mRlDays'", RelativeLayout.class);
    view2131493432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mTvUnitYear = Utils.findRequiredViewAsType(source, R.id.tv_unit_year, "field 'mTvUnitYear'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvUnitMonth = Utils.findRequiredViewAsType(source, R.id.tv_unit_month, "field 'mTvUnitMonth'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvUnitDay = Utils.findRequiredViewAsType(source, R.id.tv_unit_day, "field 'mTvUnitDay'", TextView.class);
    target.mLlDetailDays = Utils.findRequiredViewAsType(source, R.id.ll_detail_days, "field 'mLlDetailDays'", LinearLayout.class);
    // Bound only for its click; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_change_bg, "method 'onViewClicked'");
    view2131493296 = view;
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
    T target = this.target;
    // Checked before nulling so a second unbind throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mTvUntil = null;
    target.mTvContent = null;
    target.mTvDays = null;
    target.mTvUnitDays = null;
    target.mTvDate = null;
    target.mLlEdit = null;
    target.mLlDelete = null;
    target.mDeleteLayout = null;
    target.mRlBody = null;
    target.mLlBottom = null;
    target.mRlDays = null;
    target.mTvYear = null;
    target.mTvUnitYear = null;
    target.mTvMonth = null;
    target.mTvUnitMonth = null;
    target.mTvDay = null;
    target.mTvUnitDay = null;
    target.mLlDetailDays = null;

    // Listeners are removed because each anonymous listener holds the final target, which would
    // otherwise keep the activity reachable from these views.
    view2131493303.setOnClickListener(null);
    view2131493303 = null;
    view2131493299.setOnClickListener(null);
    view2131493299 = null;
    view2131493432.setOnClickListener(null);
    view2131493432 = null;
    view2131493296.setOnClickListener(null);
    view2131493296 = null;
  }
}
