/*
 * Binds a ForumTopicReplyHolder to the fourteen views of one reply row: author avatar, sex and VIP
 * icons, name, floor, time, content, the favor controls, containers and a divider. The constructor
 * assigns each required view into the holder. unbind clears the same set before dropping the
 * target, so a holder field is null before this binding is built and after it is unbound.
 */
package com.ixvirio.app.feature.forum.view.viewholder.topic.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.forum.R;

public class ForumTopicReplyHolder_ViewBinding<T extends ForumTopicReplyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ForumTopicReplyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_detail_reply_avatar, "field 'mAvatar'", ImageView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.iv_item_detail_reply_sex, "field 'mSex'", ImageView.class);
    // Uses the same id as mVipIcon in the topic content binding, so the reply layout must also
    // declare iv_item_detail_user_info_vip_icon for this lookup to pass.
    target.mVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_detail_user_info_vip_icon, "field 'mVipIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_reply_name, "field 'mName'", TextView.class);
    target.mFloor = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_reply_floor, "field 'mFloor'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_reply_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_reply_content, "field 'mContent'", TextView.class);
    target.mDiscussAll = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_reply_all, "field 'mDiscussAll'", TextView.class);
    // The root, team container and favor container are all cast to LinearLayout. Changing any of
    // them to another layout class in the XML makes construction throw IllegalStateException.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_item_detail_reply_rootview, "field 'mRootView'", LinearLayout.class);
    target.mTeamContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_detail_reply_container, "field 'mTeamContainer'", LinearLayout.class);
    target.mFavorContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_detail_reply_favor_container, "field 'mFavorContainer'", LinearLayout.class);
    target.mFavor = Utils.findRequiredViewAsType(source, R.id.iv_item_detail_reply_favor_icon, "field 'mFavor'", ImageView.class);
    target.mFavorCount = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_reply_favor_count, "field 'mFavorCount'", TextView.class);
    // The divider is fetched untyped and stays a plain View.
    target.mDivider = Utils.findRequiredView(source, R.id.view_item_detail_reply_divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind instead of clearing twice, so callers must keep each binding to
    // a single unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mSex = null;
    target.mVipIcon = null;
    target.mName = null;
    target.mFloor = null;
    target.mTime = null;
    target.mContent = null;
    target.mDiscussAll = null;
    target.mRootView = null;
    target.mTeamContainer = null;
    target.mFavorContainer = null;
    target.mFavor = null;
    target.mFavorCount = null;
    target.mDivider = null;

    this.target = null;
  }
}
