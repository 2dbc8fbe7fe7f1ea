/*
 * Binds RecordActivity's view fields to the views in an inflated layout through Butter Knife's
 * Utils lookups, and clears them again through the Unbinder contract. The constructor resolves
 * every id once against the source view and writes each result straight into the activity, and
 * unbind() nulls those same fields. The constructor must run before unbind(), and unbind() works
 * only once per instance.
 */
package com.ixvirio.app.classes.chat.view.activity;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.view.widget.FocusIndicator;
import com.ixvirio.app.classes.chat.view.widget.RecordProgressView;
import com.ixvirio.app.classes.chat.view.widget.ShortVideoTipsView;

/**
 * T is bounded by RecordActivity, so any subclass can be passed and still has the listed fields
 * written; target is the only state shared by the constructor and unbind().
 */
public class RecordActivity_ViewBinding<T extends RecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class. It fails with an
    // exception naming the quoted field when the id is absent or the view has another type, so a
    // layout lacking any of these ids stops binding at that line.
    target.mRecordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'mRecordView'", GLSurfaceView.class);
    target.mFocusIndicator = Utils.findRequiredViewAsType(source, R.id.focus_indicator, "field 'mFocusIndicator'", FocusIndicator.class);
    target.mRecordViewLayout = Utils.findRequiredViewAsType(source, R.id.record_view_layout, "field 'mRecordViewLayout'", RelativeLayout.class);
    target.mIvBeauty = Utils.findRequiredViewAsType(source, R.id.iv_beauty, "field 'mIvBeauty'", ImageView.class);
    target.mIvScene = Utils.findRequiredViewAsType(source, R.id.iv_scene, "field 'mIvScene'", ImageView.class);
    target.mTvBeautyTip = Utils.findRequiredViewAsType(source, R.id.tv_beauty_tip, "field 'mTvBeautyTip'", TextView.class);
    target.mSbBeauty = Utils.findRequiredViewAsType(source, R.id.sb_beauty, "field 'mSbBeauty'", SeekBar.class);
    target.mTvBeautyNum = Utils.findRequiredViewAsType(source, R.id.tv_beauty_num, "field 'mTvBeautyNum'", TextView.class);
    target.mRlBeautyStatus = Utils.findRequiredViewAsType(source, R.id.rl_beauty_status, "field 'mRlBeautyStatus'", RelativeLayout.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mIvRecording = Utils.findRequiredViewAsType(source, R.id.iv_recording, "field 'mIvRecording'", ImageView.class);
    target.mTvRecording = Utils.findRequiredViewAsType(source, R.id.tv_recording, "field 'mTvRecording'", TextView.class);
    // mProgressWheel is filled from the progress_view id, so the field and id names differ, and
    // renaming either side must keep this pairing.
    target.mProgressWheel = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressWheel'", RecordProgressView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
    target.mStvLessTips = Utils.findRequiredViewAsType(source, R.id.stv_less_tips, "field 'mStvLessTips'", ShortVideoTipsView.class);
    target.mStvSendTips = Utils.findRequiredViewAsType(source, R.id.stv_send_tips, "field 'mStvSendTips'", ShortVideoTipsView.class);
    // recordLayout is typed only as ViewGroup, so any container class in the layout passes the
    // cast.
    target.recordLayout = Utils.findRequiredViewAsType(source, R.id.record_layout, "field 'recordLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() ends here, because the first call nulled target as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecordView = null;
    target.mFocusIndicator = null;
    target.mRecordViewLayout = null;
    target.mIvBeauty = null;
    target.mIvScene = null;
    target.mTvBeautyTip = null;
    target.mSbBeauty = null;
    target.mTvBeautyNum = null;
    target.mRlBeautyStatus = null;
    target.mTvDelete = null;
    target.mIvRecording = null;
    target.mTvRecording = null;
    target.mProgressWheel = null;
    target.mTvSend = null;
    target.mStvLessTips = null;
    target.mStvSendTips = null;
    target.recordLayout = null;

    // Clearing target last is what makes a repeated unbind() throw above instead of redoing the
    // work.
    this.target = null;
  }
}
