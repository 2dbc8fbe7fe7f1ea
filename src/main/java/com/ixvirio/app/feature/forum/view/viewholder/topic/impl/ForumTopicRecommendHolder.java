/*
 * Binds a recommended-topic row in a RecyclerView. The constructor looks up the child views once
 * and makes this holder the click handler for the row container and the ad label. Taps are turned
 * into integer action codes and sent to the adapter's OnItemViewClick callback. The avatar loader
 * skips the Glide request when the image view is already tagged with the same URL, because
 * recycled holders are rebound to rows they may already show.
 */
package com.ixvirio.app.feature.forum.view.viewholder.topic.impl;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumTopicRecommendModel;
import com.ixvirio.app.feature.forum.model.ItemModel;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;

public class ForumTopicRecommendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private View clContainer;
    private ImageView ivPhoto;
    private TextView tvTitle;
    private ImageView ivAvatar;
    private ImageView ivGender;
    private TextView tvName;
    private TextView tvCommentCount;
    private View llAdLabel;
    private View vAdDivider;
    private View vDivider;
    private ForumTopicRecommendModel recommendModel;
    /**
     * Passed to Glide as the request owner, so avatar loads follow this Activity's lifecycle.
     */
    private final Activity activity;

    private ForumTopicAdapter.OnItemViewClick mOnItemViewClickListener;

    public ForumTopicRecommendHolder(Activity activity, final View itemView, ForumTopicAdapter.OnItemViewClick onItemViewClick) {
        super(itemView);
        this.activity = activity;
        initView(itemView);
        mOnItemViewClickListener = onItemViewClick;
    }

    private void initView(View itemView) {
        clContainer = itemView.findViewById(R.id.cl_container);
        ivPhoto = itemView.findViewById(R.id.iv_photo);

        tvTitle = itemView.findViewById(R.id.tv_title);
        ivAvatar = itemView.findViewById(R.id.iv_avatar);
        tvName = itemView.findViewById(R.id.tv_name);
        llAdLabel = itemView.findViewById(R.id.ll_ad_label);
        ivGender = itemView.findViewById(R.id.iv_gender);
        tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
        vAdDivider = itemView.findViewById(R.id.ad_divider);
        vDivider = itemView.findViewById(R.id.ad_10_divider);

        // Both views share this holder's onClick, which tells them apart by view id.
        clContainer.setOnClickListener(this);
        llAdLabel.setOnClickListener(this);
    }

    public void render(final ItemModel data, boolean isShowDivider) {
    }

    private void renderUser(String avatarUrl, String name) {
        if (StringUtils.isEmpty(avatarUrl)) {
            ivAvatar.setImageResource(R.color.transparent);
            // Clearing the tag means the next non-empty URL can never match the stored value, so
            // it is always loaded.
            ivAvatar.setTag(R.id.id_data, null);
        } else {
            // 重复载入，不再载入
            if (!String.valueOf(ivAvatar.getTag(R.id.id_data)).equals(avatarUrl)) {
                // The tag is stored before the load starts, so a rebind with the same URL skips
                // the request. On a fresh view the tag is null, and String.valueOf turns it into
                // "null", which differs from any real URL, so the load runs.
                ivAvatar.setTag(R.id.id_data, avatarUrl);
                GlideApp.with(activity).load(new GlideUriBuilder(avatarUrl).build())
                        .defaultOptions(avatarUrl).into(ivAvatar);
            }
        }

        tvName.setText(name);
    }

    public ForumTopicRecommendModel getRecommendModel() {
        return recommendModel;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemViewClickListener != null) {
            if (v.getId() == R.id.cl_container) {
                // Action code 2 is sent when the recommend type is 1; any other type sends 16.
                mOnItemViewClickListener.onClick(
                        v, recommendModel.getRecommendType() == 1 ? 2 : 16);

            } else if (v.getId() == R.id.ll_ad_label) {
               Object position=( itemView.getTag(R.id.tag_item_index));
                // The listener receives only the tapped label, so the row's index tag is copied
                // from the item view onto the label for the callback to read.
                v.setTag(R.id.tag_item_index,itemView.getTag(R.id.tag_item_index));
                mOnItemViewClickListener.onClick(v, 3);
            }
        }
    }
}
