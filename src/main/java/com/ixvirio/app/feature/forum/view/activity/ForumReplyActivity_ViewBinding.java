/*
 * Binds the forum reply screen. The reply EditText forwards every text change to the activity's
 * onTextChange, the notice layout forwards clicks to onNotityClick, and the notice icon, input
 * layout view and content layout are plain fields. The watcher is stored because removing a
 * TextWatcher needs the same instance that was added. unbind removes both the watcher and the
 * click listener before releasing its own references.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.ui.component.view.Inputlayoutview.InputLayoutView;

public class ForumReplyActivity_ViewBinding<T extends ForumReplyActivity> implements Unbinder {
  protected T target;

  private View mReplyEtView;
  /**
   * The same instance has to be passed to removeTextChangedListener in unbind; a new watcher there
   * would leave this one attached.
   */
  private TextWatcher mReplyEtTextWatcher;

  private View mNoticeLlView;

  @UiThread
  public ForumReplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_forum_reply, "field 'mReplyEt' and method 'onTextChange'");
    target.mReplyEt = Utils.castView(view, R.id.et_forum_reply, "field 'mReplyEt'", EditText.class);
    mReplyEtView = view;
    // Only onTextChanged forwards. The activity gets the text plus the start index, the number of
    // characters replaced and the number added (p1, p2, p3). For example, typing one letter at
    // position 4 gives 4, 0, 1. The before and after callbacks do nothing.
    mReplyEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(mReplyEtTextWatcher);
    // Plain field lookups follow; a missing id here throws after the watcher is already attached
    // to the reply field.
    target.mNoticeIb = Utils.findRequiredViewAsType(source, R.id.ib_forum_reply_notice, "field 'mNoticeIb'", ImageView.class);
    target.mInputLv = Utils.findRequiredViewAsType(source, R.id.ilv_root, "field 'mInputLv'", InputLayoutView.class);
    // onNotityClick is called by this exact name, so renaming it on the activity must be matched
    // here.
    view = Utils.findRequiredView(source, R.id.ll_forum_reply_notice, "field 'mNoticeLl' and method 'onNotityClick'");
    target.mNoticeLl = Utils.castView(view, R.id.ll_forum_reply_notice, "field 'mNoticeLl'", LinearLayout.class);
    mNoticeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotityClick(p0);
      }
    });
    target.mRlContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content_layout, "field 'mRlContentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReplyEt = null;
    target.mNoticeIb = null;
    target.mInputLv = null;
    target.mNoticeLl = null;
    target.mRlContentLayout = null;

    ((TextView) mReplyEtView).removeTextChangedListener(mReplyEtTextWatcher);
    // Nulled after removal so the binding keeps no reference to the watcher or to the activity it
    // captured.
    mReplyEtTextWatcher = null;
    mReplyEtView = null;

    mNoticeLlView.setOnClickListener(null);
    mNoticeLlView = null;

    this.target = null;
  }
}
