/*
 * Binds one reply in a topic's reply list. It shows the avatar, sex icon, name with VIP styling,
 * team tags, floor label and time. The content text gets a prefix naming the reply target and is
 * then passed to ClassicFaceFactory. Taps become action codes on the inherited mOnItemViewClick
 * callback: avatar 14, favor area 11, the "all" link 4 and the row 5. render tags the tapped views
 * with the reply model so the callback's view carries it. Team tag views are kept across rebinds,
 * and new ones are inflated only when there are more tags than children.
 */
package com.ixvirio.app.feature.forum.view.viewholder.topic.impl;

import android.app.Activity;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import com.ixvirio.app.feature.forum.model.ItemModel;
import com.ixvirio.app.feature.forum.utils.TimeUtils;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;
import com.ixvirio.app.feature.forum.view.viewholder.topic.ForumTopicHolder;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.List;

public class ForumTopicReplyHolder extends ForumTopicHolder {

    private ImageView mAvatar;
    private ImageView mSex;
    private TextView mName;
    private TextView mFloor;
    private TextView mTime;
    private TextView mContent;
    private TextView mDiscussAll;
    private LinearLayout mRootView;
    private View mDivider;
    private ImageView mVipIcon;
    private LinearLayout mTeamContainer;
    private ImageView mFavor;
    private TextView mFavorCount;
    private LinearLayout mFavorContainer;
    private final Activity activity;

    public ForumTopicReplyHolder(Activity activity, View itemView, ForumTopicAdapter.OnItemViewClick onItemViewClick) {
        super(itemView, onItemViewClick);
        this.activity =activity;
        initView(itemView);

        if (mAvatar != null) {
            // This listener is set once, but the view it passes carries the current reply under
            // the R.id.id_data tag, which render refreshes on every bind.
            mAvatar.setOnClickListener(v -> mOnItemViewClick.onClick(v, 14));
        }
    }

    private void initView(View itemView) {
        mAvatar = itemView.findViewById(R.id.iv_item_detail_reply_avatar);
        mSex = itemView.findViewById(R.id.iv_item_detail_reply_sex);
        mVipIcon = itemView.findViewById(R.id.iv_item_detail_user_info_vip_icon);
        mName = itemView.findViewById(R.id.tv_item_detail_reply_name);
        mFloor = itemView.findViewById(R.id.tv_item_detail_reply_floor);
        mTime = itemView.findViewById(R.id.tv_item_detail_reply_time);
        mContent = itemView.findViewById(R.id.tv_item_detail_reply_content);
        mDiscussAll = itemView.findViewById(R.id.tv_item_detail_reply_all);
        mRootView = itemView.findViewById(R.id.ll_item_detail_reply_rootview);
        mTeamContainer = itemView.findViewById(R.id.ll_item_detail_reply_container);
        mFavorContainer = itemView.findViewById(R.id.ll_item_detail_reply_favor_container);
        mFavor = itemView.findViewById(R.id.iv_item_detail_reply_favor_icon);
        mFavorCount = itemView.findViewById(R.id.tv_item_detail_reply_favor_count);
        mDivider = itemView.findViewById(R.id.view_item_detail_reply_divider);
    }

    @Override
    public void render(ItemModel topicBase, long curTime, boolean autoLoad, Object extra) {
        ForumReplyModel data = ((ForumReplyModel) topicBase);
        // Asks for an avatar URL sized to the pixel equivalent of 34dp in both dimensions.
        String imgUrl = ImageTools.getImageUrl(data.getAvatar(), SizeUtils.dp2px(34), SizeUtils.dp2px(34));

        GlideApp.with(activity)
                .load(new GlideUriBuilder(imgUrl).build())
                .defaultOptions(imgUrl)
                .into(mAvatar);

        // Favor controls appear only when the favor count is non-negative and the reply exists.
        // Otherwise the favor area is hidden, and the "all" link gets the click handler and the
        // model tag instead.
        if (data.getFavorCount() >= 0 && data.isExist()) {
            if (data.isFavor()) {
                mFavor.setImageResource(R.drawable.forum_icon_like_nor);
                mFavorCount.setTextColor(itemView.getContext().getResources().getColor(R.color.forum_favor_count));
            } else {
                // An unfavored reply takes its colors from the theme. Index 0 is the text color
                // and index 1 is the icon, matching the order of this array. If the color
                // attribute is not set, color_bg_ad is used. recycle must come after both reads,
                // because the TypedArray cannot be used once it is released.
                TypedArray actionbarSizeTypedArray = itemView.getContext().obtainStyledAttributes(new int[]{
                        R.attr.forum_event_reply_favor_color,
                        R.attr.forum_event_reply_favor_icon,
                });
                mFavor.setImageDrawable(actionbarSizeTypedArray.getDrawable(1));
                mFavorCount.setTextColor(actionbarSizeTypedArray.getColor(0, itemView.getContext().getResources().getColor(R.color.color_bg_ad)));
                actionbarSizeTypedArray.recycle();
            }
            mFavorCount.setText(String.valueOf(data.getFavorCount()));
            mDiscussAll.setVisibility(View.GONE);
            mFavorContainer.setVisibility(View.VISIBLE);
            // Tagging the container with the reply lets the action-11 callback know which reply
            // was tapped.
            mFavorContainer.setTag(data);
            mFavorContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemViewClick.onClick(view, 11);
                }
            });
        } else {
            mFavorContainer.setVisibility(View.GONE);
            mDiscussAll.setOnClickListener(this);
            mDiscussAll.setTag(topicBase);
        }

        mSex.setImageResource(data.getSex() == 0 ? R.drawable.forum_sex_female : R.drawable.forum_sex_male);
        mName.setText(data.getName());
        LogUtil.e("this is Vip={}", data.isVIP());
        // The new-VIP flag takes priority and shows the user_header_vip icon. Only when it is
        // false does the older VIP flag decide whether icon_vip is shown.
        if (data.isNewVip()) {
            mVipIcon.setVisibility(data.isNewVip() ? View.VISIBLE : View.GONE);
            mVipIcon.setImageResource(R.drawable.user_header_vip);
        } else {
            mVipIcon.setVisibility(data.isVIP() ? View.VISIBLE : View.GONE);
            mVipIcon.setImageResource(R.drawable.icon_vip);
        }
        if (data.isNewVip()) {
            mName.setTextColor(activity.getResources().getColor(R.color.forum_vip_color));
        } else {
            // The normal name color comes from a theme attribute. Using tv.resourceId needs that
            // attribute to point to a color resource.
            TypedValue tv = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.forum_topic_list_text_color, tv, true);
            mName.setTextColor(activity.getResources().getColor(tv.resourceId));
        }
        renderTags(data.getTeam());
        renderFloor(data);
        // A preformatted time string from the model wins. Otherwise the reply's timestamp is
        // formatted relative to curTime.
        if(!TextUtils.isEmpty(data.getTimeStr()))
            mTime.setText(data.getTimeStr());
        else
            mTime.setText(TimeUtils.timestampFormat(itemView.getContext(), curTime, data.getTime()));

        StringBuilder builder = new StringBuilder();
        LogUtil.d("data.isNotiLover:{},data.getReplyToId: {}", data.isNotiLover(), data.getReplyToId());
        // A non-zero reply-to id adds a prefix naming the replied-to user before the reply text.
        if (data.getReplyToId() != 0) {
            builder.append(String.format(itemView.getContext().getResources().getString(R.string.forum_reply_reply_sb_hint), data.getReplyToName()));
        }
        builder.append(data.getText());
        mContent.setText(builder.toString());
        // This runs after setText, so it works on the final content, including any prefix.
        ClassicFaceFactory.render(mContent);

        mRootView.setTag(topicBase);
        mRootView.setOnClickListener(this);

        if (data.hasDivider()) {
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mDivider.setVisibility(View.GONE);
        }

        if (mAvatar != null) {
            mAvatar.setTag(R.id.id_data, data);
        }
    }

    private void renderTags(List<String> keys) {
        if (keys == null || keys.isEmpty()) {
            mTeamContainer.setVisibility(View.GONE);
            return;
        }

        mTeamContainer.setVisibility(View.VISIBLE);
        // There are enough children for every tag. The first keys.size() children are shown with
        // their text, and the rest become INVISIBLE, so they keep their space. With 3 children and
        // 2 tags, the third child is hidden.
        if (mTeamContainer.getChildCount() >= keys.size()) {
            for (int i = 0; i < mTeamContainer.getChildCount(); i++) {
                View v = mTeamContainer.getChildAt(i);
                if (v != null) {
                    if (i < keys.size()) {
                        v.setVisibility(View.VISIBLE);
                        if (v instanceof TextView) {
                            ((TextView) v).setText(keys.get(i));
                        }
                    } else {
                        v.setVisibility(View.INVISIBLE);
                    }
                }
            }

        } else {
            // There are fewer children than tags. Existing children are reused, and getChildAt
            // returns null past the end, which triggers an inflate. With 1 child and 3 tags, index
            // 0 is reused and indexes 1 and 2 are inflated.
            for (int i = 0; i < keys.size(); i++) {
                boolean addNewView = false;
                View v = mTeamContainer.getChildAt(i);
                if (v == null) {
                    v = LayoutInflater.from(mTeamContainer.getContext()).inflate(R.layout.view_forum_topic_tag, mTeamContainer, false);
                    ((TextView) v).setGravity(Gravity.CENTER);
                    int padding = ScreenUtils.dip2px(mTeamContainer.getContext(), 1);
                    v.setPadding(padding, 0, padding, 0);
                    addNewView = true;
                } else {
                    v.setVisibility(View.VISIBLE);
                }

                if (v instanceof TextView) {
                    ((TextView) v).setText(keys.get(i));
                }

                if (addNewView) {
                    // New tags get a 2dp right margin and are added at the end. Because they are
                    // added in order, each child's index matches its tag index i.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, ScreenUtils.dip2px(mTeamContainer.getContext(), 2), 0);
                    mTeamContainer.addView(v, params);
                }
            }
        }
    }

    private void renderFloor(ForumReplyModel data) {
        // Floors 1 and 2 have their own labels. Every other floor, including 0 or a negative
        // value, is formatted into the numbered floor string.
        switch (data.getFloor()) {
            case 1:
                mFloor.setText(R.string.forum_item_topic_reply_floor_sofa);
                break;
            case 2:
                mFloor.setText(R.string.forum_item_topic_reply_floor_bench);
                break;
            default:
                mFloor.setText(String.format(mFloor.getContext().getString(R.string.forum_item_topic_reply_floor), data.getFloor()));
                break;
        }
    }

    /**
     * Only the "all" link and the row come here. The avatar and favor area use their own
     * listeners.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_item_detail_reply_all) {
            mOnItemViewClick.onClick(v, 4);
        } else if (id == R.id.ll_item_detail_reply_rootview) {
            mOnItemViewClick.onClick(v, 5);
        }
    }

    @Override
    public void setClassicFaceFactory(ClassicFaceFactory classicFaceFactory) {
    }

}
