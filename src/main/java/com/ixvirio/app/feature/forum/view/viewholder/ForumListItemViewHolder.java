/*
 * Binds one forum group row: the group name, its latest topic title, a formatted daily topic count
 * and a circle-cropped avatar. Taps on the row root reach onClick, which hands the most recently
 * rendered model to the listener set through setListener. A tap before any non-null render passes
 * null.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumGroupModel;
import com.ixvirio.app.utils.extras.ScreenUtils;

public class ForumListItemViewHolder extends ForumListItemBaseViewHolder {

    private ImageView mIvGroupAvatar;
    /**
     * Avatar edge in pixels, computed once from 40dp and used both as the requested image size and
     * as the circle-crop size.
     */
    private int mIconWidth = 0;
    private TextView mTvName;
    private TextView mTvLatestTopicTitle;
    private TextView mTvDailyCount;

    private ForumGroupModel mForumGroupModel;
    private GroupItemListener mListener;


    public ForumListItemViewHolder(View itemView) {
        super(itemView);

        this.mIvGroupAvatar = itemView.findViewById(R.id.iv_group_avatar);
        this.mTvName = itemView.findViewById(R.id.tv_name);
        this.mTvLatestTopicTitle = itemView.findViewById(R.id.tv_latest_topic_title);
        this.mTvDailyCount = itemView.findViewById(R.id.tv_daily_count);
        // The holder itself is the click target, so a tap anywhere on the root goes through
        // onClick.
        itemView.findViewById(R.id.rl_root).setOnClickListener(this);

        mIconWidth = ScreenUtils.dip2px(itemView.getContext(), 40);

    }

    public void render(ForumGroupModel forumGroupModel) {
        // A null model is ignored, which leaves the views and the stored model from the previous
        // render in place.
        if (forumGroupModel != null) {
            this.mForumGroupModel = forumGroupModel;
            mTvName.setText(forumGroupModel.getName());
            mTvLatestTopicTitle.setText(mForumGroupModel.getLatestTopicTitle());
            // The count is substituted into the localized format string, so the resource decides
            // the wording.
            mTvDailyCount.setText(String.format(mTvDailyCount.getResources().getString(R.string.forum_group_daily_topic_count),mForumGroupModel.getDailyTopicCount()));

            if (!StringUtils.isEmpty(forumGroupModel.getIconUrl())) {
                // The icon is requested at the 40dp pixel size, e.g. 120 by 120 when 40dp is
                // 120px.
                final String url = ImageTools.getImageUrl(forumGroupModel.getIconUrl(), mIconWidth, mIconWidth);
                GlideApp.with(mIvGroupAvatar.getContext())
                        .load(new GlideUriBuilder(url).build())
                        .circleCrop(mIconWidth)
                        .placeholder(R.color.transparent)
                        .defaultOptions(url)
                        .into(mIvGroupAvatar);
            } else {
                // With no icon URL the avatar becomes transparent, so a reused row does not keep
                // the previous group's image.
                mIvGroupAvatar.setImageResource(R.color.transparent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps are dropped.
        if (this.mListener != null) {
            mListener.onItemClick(mForumGroupModel);
        }
    }

    public void setListener(GroupItemListener listener) {
        this.mListener = listener;
    }

    public interface GroupItemListener {

        void onItemClick(ForumGroupModel model);
    }

    /** Hears a list of groups whose rows show or hide and whose failed row asks to load again. */
    public interface ItemCallback {
        void onShowChanged(boolean show);

        void onReload(int position);
    }

}
