/*
 * Wires an anniversary list item. Three text views and a timeline image become plain fields on the
 * holder. The remove icon, the add icon and the root layout also get click listeners, and all
 * three forward to the holder's single onViewClicked, which has to tell them apart by the view it
 * receives. The binding keeps its own references to those three views so that unbind can detach
 * their listeners after nulling the holder's fields.
 */
package com.ixvirio.app.feature.anniversary.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.anniversary.R;

public class AnniversaryItemViewHolder_ViewBinding<T extends AnniversaryItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear this view's click listener; the holder's mIvRemove field is
   * nulled separately and cannot be used for that.
   */
  private View mRemoveView;

  private View mAddView;

  private View mLlRootView;

  @UiThread
  public AnniversaryItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvAnniversaryTitle = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_title, "field 'mTvAnniversaryTitle'", TextView.class);
    target.mTvAnniversaryDay = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_day, "field 'mTvAnniversaryDay'", TextView.class);
    target.mTvAnniversaryUnit = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_unit, "field 'mTvAnniversaryUnit'", TextView.class);
    // Found first as a plain View so one reference serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'mIvRemove' and method 'onViewClicked'");
    target.mIvRemove = Utils.castView(view, R.id.iv_remove, "field 'mIvRemove'", ImageView.class);
    mRemoveView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on a previous one, so a
    // rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    mAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvTimeline = Utils.findRequiredViewAsType(source, R.id.iv_timeline, "field 'mIvTimeline'", ImageView.class);
    // The root layout has no field on the holder and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onViewClicked'");
    mLlRootView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAnniversaryTitle = null;
    target.mTvAnniversaryDay = null;
    target.mTvAnniversaryUnit = null;
    target.mIvRemove = null;
    target.mIvAdd = null;
    target.mIvTimeline = null;

    // Listeners are removed before the references are dropped, so these views no longer reach the
    // holder through the anonymous listener classes.
    mRemoveView.setOnClickListener(null);
    mRemoveView = null;
    mAddView.setOnClickListener(null);
    mAddView = null;
    mLlRootView.setOnClickListener(null);
    mLlRootView = null;

    this.target = null;
  }
}
