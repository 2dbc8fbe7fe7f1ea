/*
 * Binds a ForumTopicContentHolder to the fifteen views that show a topic's group bar, author info,
 * title, text, banner and picture area. The constructor resolves each id under the source view and
 * writes the result into the matching holder field. unbind reverses this field by field and then
 * forgets the holder. unbind may run once per binding; a second call throws.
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

public class ForumTopicContentHolder_ViewBinding<T extends ForumTopicContentHolder> implements Unbinder {
  protected T target;

  /**
   * Field names such as mtime and mTotleCout are spelled as the holder declares them. The quoted
   * strings only label the field in the IllegalStateException raised when an id is missing or has
   * the wrong view type.
   */
  @UiThread
  public ForumTopicContentHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.item_detail_group_bar_name, "field 'mGroupName'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.item_detail_user_info_avatar, "field 'mAvatar'", ImageView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.item_detail_user_info_sex, "field 'mSex'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.item_detail_user_info_name, "field 'mUserName'", TextView.class);
    target.mtime = Utils.findRequiredViewAsType(source, R.id.item_detail_user_info_time, "field 'mtime'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_title, "field 'mTitle'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_text, "field 'mText'", TextView.class);
    target.mTotleCout = Utils.findRequiredViewAsType(source, R.id.tv_item_event_total_count, "field 'mTotleCout'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.iv_item_event_banner, "field 'mBanner'", ImageView.class);
    target.mVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_detail_user_info_vip_icon, "field 'mVipIcon'", ImageView.class);
    target.mPicContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_detail_pic_container, "field 'mPicContainer'", LinearLayout.class);
    target.mGroupEnter = Utils.findRequiredViewAsType(source, R.id.ll_item_detail_group_bar_enter, "field 'mGroupEnter'", LinearLayout.class);
    target.mTeamContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_detail_user_info_container, "field 'mTeamContainer'", LinearLayout.class);
    target.mGroupContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_detail_group_container, "field 'mGroupContainer'", LinearLayout.class);
    // Fetched without a type check, so mFollowBtn is a plain View and the id may point to any
    // widget.
    target.mFollowBtn = Utils.findRequiredView(source, R.id.btn_follow, "field 'mFollowBtn'");
  }

  /**
   * Clears all fifteen fields in the order they were bound. Any holder code that reads these
   * fields after this call sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGroupName = null;
    target.mAvatar = null;
    target.mSex = null;
    target.mUserName = null;
    target.mtime = null;
    target.mTitle = null;
    target.mText = null;
    target.mTotleCout = null;
    target.mBanner = null;
    target.mVipIcon = null;
    target.mPicContainer = null;
    target.mGroupEnter = null;
    target.mTeamContainer = null;
    target.mGroupContainer = null;
    target.mFollowBtn = null;

    this.target = null;
  }
}
