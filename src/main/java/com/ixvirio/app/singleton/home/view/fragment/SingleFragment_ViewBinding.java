/*
 * Binds the SingleFragment layout to its fragment. The constructor looks up eleven views by id
 * into the target's fields and hooks five clickable views to the target's onViewClicked; unbind
 * undoes both. Every listener passes the clicked view, so onViewClicked has to tell the five apart
 * by the view it receives. The binding keeps its own references to the clickable views so unbind
 * can detach their listeners. A missing id throws during construction, and a second unbind throws
 * because target is already null.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotro.common.widget.CleanableEditText;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.ixvirio.app.singleton.home.R;

public class SingleFragment_ViewBinding<T extends SingleFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can clear the listener, since the cover image has no field on the target.
   */
  private View ivCoverView;

  private View btnCancelView;

  private View btnCopyView;

  private View btnShareView;

  private View btnBindView;

  /**
   * Must run on the UI thread. source is the root view that every id is searched under.
   */
  @UiThread
  public SingleFragment_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.tlTopbar = Utils.findRequiredViewAsType(source, R.id.tl_topbar, "field 'tlTopbar'", TopBarLayout.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", CleanableEditText.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvWaitingForReply = Utils.findRequiredViewAsType(source, R.id.tv_waiting_for_reply, "field 'tvWaitingForReply'", TextView.class);
    target.groupSearch = Utils.findRequiredViewAsType(source, R.id.group_search, "field 'groupSearch'", Group.class);
    target.groupWaiting = Utils.findRequiredViewAsType(source, R.id.group_waiting, "field 'groupWaiting'", Group.class);
    // Copy and bind are both fields and clickable, so each is looked up once, cast for the field,
    // then kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", Button.class);
    btnCopyView = view;
    // The debouncing listener keeps a quick double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.clInviteCode = Utils.findRequiredViewAsType(source, R.id.cl_invite_code, "field 'clInviteCode'", ConstraintLayout.class);
    // Cancel, share and cover have no field on the target; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover, "method 'onViewClicked'");
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here rather than failing later on the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlTopbar = null;
    target.tvCountdown = null;
    target.tvInviteCode = null;
    target.etInviteCode = null;
    target.ivAvatar = null;
    target.tvWaitingForReply = null;
    target.groupSearch = null;
    target.groupWaiting = null;
    target.btnCopy = null;
    target.btnBind = null;
    target.clInviteCode = null;

    // Each listener captures target, so removing it stops the views from keeping the fragment
    // reachable.
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    // Cleared last, so the null check at the top catches any later call.
    this.target = null;
  }
}
