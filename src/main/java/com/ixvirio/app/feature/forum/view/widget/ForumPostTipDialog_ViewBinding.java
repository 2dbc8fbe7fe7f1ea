/*
 * Binds four views of a ForumPostTipDialog and sends clicks on the close icon and the rule text to
 * the dialog's one onClick method. The two clickable views are also kept in private fields so
 * unbind can detach their listeners. Unbind nulls the target's fields, removes both listeners and
 * clears target, so a second call throws.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.forum.R;

public class ForumPostTipDialog_ViewBinding<T extends ForumPostTipDialog> implements Unbinder {
  protected T target;

  private View ivCloseView;

  private View tvRuleView;

  @UiThread
  public ForumPostTipDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    View view;
    // Finding the view once and then casting it lets the same View fill the field and receive the
    // listener; the description names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores clicks that follow too quickly after one it passed on. Both
    // views share onClick, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'mTvRuleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onClick'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlRoot = null;
    target.mIvClose = null;
    target.mTvRuleContent = null;
    target.mTvRule = null;

    // Removing the listeners drops their captured reference to the dialog, so these views no
    // longer hold it after unbind.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;

    this.target = null;
  }
}
