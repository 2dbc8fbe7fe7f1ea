/*
 * Renders an ad shown as a reply in the topic list. When the model has no AdEntity, render
 * collapses the row to zero height. Otherwise it restores the layout params captured at
 * construction and fills in the provider name, the avatar and an optional title. The ad's show
 * type picks the images: 3 fills up to three equal tiles, 2 shows one wide image, and any other
 * value hides both image areas. The model is tagged on the container and label, and taps reach the
 * adapter callback with code 2 for the container or 3 for the label.
 */
package com.ixvirio.app.feature.forum.view.viewholder.topic.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.ads.entity.ResourceEntity;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ItemModel;
import com.ixvirio.app.feature.forum.model.TopicReplyAdModel;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;
import com.ixvirio.app.feature.forum.view.viewholder.topic.ForumTopicHolder;
import com.ixvirio.app.ui.component.view.CircleImageView;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.List;

public class ForumTopicADReplyHolder extends ForumTopicHolder {

    private final Activity activity;
    private ConstraintLayout mAdContainer;
    private CircleImageView mIvAvatar;
    private TextView mTvAdProviderName;
    private TextView mTvAdLabel;
    private TextView mTvAdTitle;
    private ImageView singleImageV;
    private LinearLayout threeImageContainer;
    private TopicReplyAdModel mReplyAdModel;
    /**
     * Original layout params of the row, kept so a row collapsed for an empty ad can be restored
     * when the holder is reused for a real one.
     */
    private final ViewGroup.LayoutParams layoutParams;

    public ForumTopicADReplyHolder(Activity activity, View itemView, ForumTopicAdapter.OnItemViewClick onItemViewClick) {
        super(itemView, onItemViewClick);
        this.activity = activity;
        layoutParams = itemView.getLayoutParams();
        initView(itemView);
    }

    private void initView(View itemView) {
        mAdContainer = itemView.findViewById(R.id.cl_ad_reply_container);
        mIvAvatar = itemView.findViewById(R.id.iv_ad_avatar);
        mTvAdProviderName = itemView.findViewById(R.id.tv_ad_provider_name);
        mTvAdLabel = itemView.findViewById(R.id.tv_ad_label);
        mTvAdTitle = itemView.findViewById(R.id.tv_ad_title);
        singleImageV = itemView.findViewById(R.id.single_image_view);
        threeImageContainer = itemView.findViewById(R.id.three_image_container);

        mAdContainer.setOnClickListener(this);
        mTvAdLabel.setOnClickListener(this);
    }

    @Override
    public void render(ItemModel itemModel, long userId, boolean isMine, Object retransmitText) {
        TopicReplyAdModel replyAdModel = (TopicReplyAdModel) itemModel;
        // Stored before the null check, so getReplyAdModel returns this model even when the row is
        // collapsed.
        this.mReplyAdModel = replyAdModel;

        AdEntity adEntity = replyAdModel.getAdEntity();
        if (adEntity == null) {
            // Collapse the row when there is no ad to show
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(itemView.getContext()), 0));
            itemView.setVisibility(View.GONE);
            return;
        }
        // Restoring the saved params undoes an earlier collapse of this recycled holder.
        itemView.setLayoutParams(layoutParams);
        itemView.setVisibility(View.VISIBLE);
        mTvAdProviderName.setText(replyAdModel.getName());
        GlideApp.with(activity)
                .load(new GlideUriBuilder(replyAdModel.getAvatarUrl()).build())
                .placeholder(R.drawable.avatar_round)
                .defaultOptions(replyAdModel.getAvatarUrl())
                .into(mIvAvatar);

        // A missing material or empty title hides the title view, so a recycled row does not show
        // a previous ad's title.
        if (replyAdModel.getAdEntity().getMaterial() != null && !StringUtils.isEmpty(replyAdModel.getAdEntity().getMaterial().getTitle())) {
            mTvAdTitle.setVisibility(View.VISIBLE);
            mTvAdTitle.setText(replyAdModel.getAdEntity().getMaterial().getTitle());
        } else {
            mTvAdTitle.setVisibility(View.GONE);
        }

        // Worked example: on a 1080px-wide screen at density 3, 66dp is 198px, so the container is
        // 882px. Taking away 6dp (18px) leaves 864px, which gives three tiles 288px wide and 192px
        // high.
        int containerWidth = ScreenUtils.getScreenWidth(mAdContainer.getContext()) - ScreenUtils.dip2px(mAdContainer.getContext(), 66);
        int threeImageWidth = (containerWidth - ScreenUtils.dip2px(mAdContainer.getContext(), 6)) / 3;

        // getEffect is read without a null check, so an AdEntity that reaches this point must
        // carry an effect.
        if (replyAdModel.getAdEntity().getEffect().getShowType() == 3) {
            singleImageV.setVisibility(View.GONE);
            threeImageContainer.setVisibility(View.VISIBLE);

            // Image i goes into child i; a child with no matching image is cleared. Each child
            // must be an ImageView.
            List<ResourceEntity> threeImageList = replyAdModel.getAdEntity().getMaterial() == null
                    ? null : replyAdModel.getAdEntity().getMaterial().getImageList();
            for (int i = 0; i < threeImageContainer.getChildCount(); i++) {
                ViewGroup.LayoutParams params = threeImageContainer.getChildAt(i).getLayoutParams();
                params.width = threeImageWidth;
                params.height = threeImageWidth * 2 / 3;

                ImageView childAt = (ImageView) threeImageContainer.getChildAt(i);
                childAt.setLayoutParams(params);

                // With two images, children 0 and 1 load them and child 2 is cleared, so it does
                // not keep a picture from an earlier bind.
                if (threeImageList == null || i >= threeImageList.size()) {
                    GlideApp.with(activity).clear(childAt);
                    continue;
                }
                GlideApp.with(activity)
                        .load(new GlideUriBuilder(threeImageList.get(i).getUrl()).build())
                        .placeholder(R.drawable.avatar_round)
                        .into(childAt);
            }

        } else if (replyAdModel.getAdEntity().getEffect().getShowType() == 2) {
            singleImageV.setVisibility(View.VISIBLE);
            singleImageV.setScaleType(ImageView.ScaleType.FIT_XY);
            threeImageContainer.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = singleImageV.getLayoutParams();
            // The height is two thirds of the container width, for example 588px for an 882px
            // container; the width comes from the layout.
            params.height = containerWidth * 2 / 3;
            singleImageV.setLayoutParams(params);

            // Cleared first so that when the image list is missing or empty the view does not keep
            // an older ad's picture.
            GlideApp.with(activity).clear(singleImageV);
            if (replyAdModel.getAdEntity().getMaterial() != null) {
                List<ResourceEntity> imageList = replyAdModel.getAdEntity().getMaterial().getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    String url = imageList.get(0).getUrl();
                    GlideApp.with(activity)
                            .load(new GlideUriBuilder(url).build())
                            .defaultOptions(url)
                            .into(singleImageV);
                }

            }


        } else {
            // Any other show type hides both image areas and loads nothing.
            singleImageV.setVisibility(View.GONE);
            threeImageContainer.setVisibility(View.GONE);
        }

        // The model is stored both as the default tag and under R.id.id_data, so code reading
        // either key finds it.
        mAdContainer.setTag(replyAdModel);
        mAdContainer.setTag(R.id.id_data, replyAdModel);

        mTvAdLabel.setTag(replyAdModel);
        mTvAdLabel.setTag(R.id.id_data, replyAdModel);


        mAdContainer.setOnClickListener(this);
        mTvAdLabel.setOnClickListener(this);
    }

    @Override
    public void setClassicFaceFactory(ClassicFaceFactory classicFaceFactory) {

    }

    @Override
    public void onClick(View v) {
        // Container taps report code 2. Label taps first copy the row's R.id.tag_item_index tag
        // onto the label and then report code 3, so the callback can read the row index from the
        // tapped view. Taps on views with other ids are ignored.
        int viewId = v.getId();
        if (viewId == R.id.cl_ad_reply_container) {
            mOnItemViewClick.onClick(v, 2);
            return;
        } else if (viewId == R.id.tv_ad_label) {
            itemView.getTag(R.id.tag_item_index);
            v.setTag(R.id.tag_item_index, itemView.getTag(R.id.tag_item_index));
            mOnItemViewClick.onClick(v, 3);
            return;
        }
    }

    /**
     * Returns the model from the last render, or null before any render.
     */
    public TopicReplyAdModel getReplyAdModel() {
        return mReplyAdModel;
    }
}
