/*
 * Binds an article row in the forum list: the author's avatar, badge, gender icon, nickname and
 * tags, a relative post time, a visit count capped for display, the title and a full-width article
 * image. render first lets the base class bind, then acts only on ForumDataKolArticleModel data.
 * It calls renderAuthor, which also runs renderTags, and then renderImage. The relative time is
 * measured against the device clock in seconds shifted by the offset from setServerAdjust, so that
 * offset has to be set before render for it to count. The image height follows the picture's own
 * aspect ratio when its size is known and a fixed default otherwise.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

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
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumDataAuthorModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataKolArticleModel;
import com.ixvirio.app.feature.forum.utils.TimeUtils;
import com.ixvirio.app.feature.forum.view.widget.ForumImageView;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.List;

public class ForumListKolArticleViewHolder extends ForumListItemBaseViewHolder implements HasSyncServerAdjust {

    private ImageView mImageViewIcon;
    private ImageView mImageViewV;
    private ImageView mImageViewGender;
    private TextView mTextViewName;
    private TextView mTextViewTime;
    private TextView mTextViewGroupName;
    private TextView mTextViewReplyCount;
    private ImageView mImageViewReplyIcon;
    private TextView mTextViewTitle;
    private LinearLayout mLinearLayoutTags;
    private ForumImageView mImageArticle;


    /**
     * Avatar edge in pixels from 34dp. It is kept as a float and cast to int when the avatar URL
     * is sized.
     */
    private float mIconWidth = 0;
    private long mServerAdjust = 0;
    /**
     * Article image width in pixels: the screen width minus 10dp on each side.
     */
    private final int mWidth;
    /**
     * Fallback image height, mWidth scaled by 432/1182. For a 1062px width that is 1062*432/1182 =
     * 388 after integer division.
     */
    private final int mDefaultHeight;

    public ForumListKolArticleViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
        this.mIconWidth = ScreenUtils.dip2px2(itemView.getContext(), 17 * 2f);

        // Taps on the group name go to the holder's click handler.
        mTextViewGroupName.setOnClickListener(this);

        //article 宽
        mWidth = ScreenUtils.getScreenWidth(itemView.getContext()) - ScreenUtils.dip2px(itemView.getContext(), 10 * 2);
        //article 像素
        mDefaultHeight = mWidth * 432 / 1182;
    }

    private void initView(View itemView) {
        this.mImageViewIcon = itemView.findViewById(R.id.image_icon);
        this.mImageViewV = itemView.findViewById(R.id.image_v);
        this.mImageViewGender = itemView.findViewById(R.id.image_gender);
        this.mTextViewName = itemView.findViewById(R.id.txt_name);
        this.mLinearLayoutTags = itemView.findViewById(R.id.ll_tags);
        this.mTextViewTime = itemView.findViewById(R.id.txt_time);
        this.mTextViewGroupName = itemView.findViewById(R.id.txt_group_name);
        this.mTextViewReplyCount = itemView.findViewById(R.id.txt_reply_count);
        this.mImageViewReplyIcon = itemView.findViewById(R.id.image_reply_icon);
        this.mTextViewTitle = itemView.findViewById(R.id.txt_title);
        this.mImageArticle = itemView.findViewById(R.id.image_article);

    }


    @Override
    public void render(ForumDataBaseModel data, boolean isCache) {
        super.render(data, isCache);
        // Other model types get only the base-class binding.
        if (data instanceof ForumDataKolArticleModel) {
            ForumDataKolArticleModel forumDataKolArticleModel = (ForumDataKolArticleModel) data;
            final ForumDataAuthorModel authorModel = forumDataKolArticleModel.getAuthorModel();
            renderAuthor(authorModel);
            LogUtil.d("kolArticleModel getCategoryId = {}", forumDataKolArticleModel.getCategoryId());
            LogUtil.d("kolArticleModel.getCreatedTs() = {}", forumDataKolArticleModel.getCreatedTs());
            LogUtil.d("kolArticleModel.getImportTs() = {}", forumDataKolArticleModel.getImportTs());
            // For category 3 the import timestamp is divided by 1000, so it is treated as
            // milliseconds. Other categories pass the created timestamp unchanged. Both are set
            // against now in seconds plus mServerAdjust.
            if (forumDataKolArticleModel.getCategoryId() == 3) {
                mTextViewTime.setText(TimeUtils.timestampFormat(mTextViewTime.getContext(), System.currentTimeMillis() / 1000 + mServerAdjust, forumDataKolArticleModel.getImportTs() / 1000));
            } else {
                mTextViewTime.setText(TimeUtils.timestampFormat(mTextViewTime.getContext(), System.currentTimeMillis() / 1000 + mServerAdjust, forumDataKolArticleModel.getCreatedTs()));
            }
            mImageViewReplyIcon.setVisibility(View.VISIBLE);
            // Counts up to 100000 are shown exactly; 100001 and above show "100000+".
            if (forumDataKolArticleModel.getVisitCount() <= 100000) {
                mTextViewReplyCount.setText(String.valueOf(forumDataKolArticleModel.getVisitCount()));
            } else {
                mTextViewReplyCount.setText("100000+");
            }

            mTextViewTitle.setText(forumDataKolArticleModel.getTitle());

            renderImage(forumDataKolArticleModel, isCache);

        }
    }

    @Override
    public void setServerAdjust(long diff) {
        // Stores the clock offset, in seconds as render uses it. Only later renders see it; rows
        // already bound keep their text.
        mServerAdjust = diff;
    }


    private void renderAuthor(ForumDataAuthorModel model) {
        if (model == null) {
            return;
        }
        // The avatar is requested at the icon size, e.g. a 102px icon asks for 102 by 102.
        if (!StringUtils.isEmpty(model.getAvatar())) {
            final String avatarUrl = ImageTools.getImageUrl(model.getAvatar(), (int) mIconWidth, (int) mIconWidth);
            GlideApp.with(mImageViewIcon.getContext())
                    .load(new GlideUriBuilder(avatarUrl).build())
                    .defaultOptions(avatarUrl)
                    .into(mImageViewIcon);
        } else {
            // Clearing the Glide request stops a pending load for a previous author from landing
            // in this reused view after it is blanked.
            GlideApp.with(mImageViewIcon.getContext()).clear(mImageViewIcon);
            mImageViewIcon.setImageResource(R.color.transparent);
            mImageViewIcon.setTag(null);
        }

        mImageViewV.setVisibility(model.isVip() ? View.VISIBLE : View.GONE);

        // Gender 0 shows the female icon; every other value shows the male icon.
        mImageViewGender.setImageResource(model.getGender() == 0 ? R.drawable.forum_sex_female : R.drawable.forum_sex_male);

        mTextViewName.setText(model.getNickName());

        renderTags(model.getTag());
    }

    private void renderTags(List<String> tags) {
        // A null or empty tag list hides the whole tag row.
        if (tags == null || tags.isEmpty()) {
            mLinearLayoutTags.setVisibility(View.GONE);
            return;
        }

        mLinearLayoutTags.setVisibility(View.VISIBLE);

        // When there are already enough children, they are reused in order and the surplus is made
        // INVISIBLE, which keeps their space. For example, 3 children and 2 tags fill two and hide
        // the third.
        if (mLinearLayoutTags.getChildCount() >= tags.size()) {

            for (int i = 0; i < mLinearLayoutTags.getChildCount(); i++) {
                View childView = mLinearLayoutTags.getChildAt(i);
                if (childView == null) {
                    continue;
                }
                if (i < tags.size()) {
                    childView.setVisibility(View.VISIBLE);
                    if (childView instanceof TextView) {
                        ((TextView) childView).setText(tags.get(i));
                    }
                } else {
                    childView.setVisibility(View.INVISIBLE);
                }
            }


        } else {

            // When there are fewer children than tags, existing children are shown and refilled.
            // Each missing index gets a newly inflated, centered tag view with 1dp side padding
            // and a 2dp right margin. For example, 1 child and 3 tags reuse one and add two.
            for (int i = 0; i < tags.size(); i++) {
                View childView = mLinearLayoutTags.getChildAt(i);
                if (childView == null) {
                    childView = LayoutInflater.from(mLinearLayoutTags.getContext()).inflate(R.layout.view_forum_topic_tag, mLinearLayoutTags, false);
                    ((TextView) childView).setGravity(Gravity.CENTER);
                    final int padVlues = ScreenUtils.dip2px(mLinearLayoutTags.getContext(), 1);
                    childView.setPadding(padVlues, 0, padVlues, 0);
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, ScreenUtils.dip2px(mLinearLayoutTags.getContext(), 2), 0);
                    mLinearLayoutTags.addView(childView, layoutParams);
                } else {
                    childView.setVisibility(View.VISIBLE);
                }
                if (childView instanceof TextView) {
                    ((TextView) childView).setText(tags.get(i));
                }
            }
        }

    }

    private void renderImage(ForumDataKolArticleModel kolArticleModel, boolean cache) {
        LogUtil.d("renderImage {}", kolArticleModel.getImage());
        String url;

        // The cast requires the article image to sit in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImageArticle.getLayoutParams();

        // Without an image URL, the banner URL is used at the default height.
        if (kolArticleModel.getImage() == null || kolArticleModel.getImage().getUrl() == null) {
            url = kolArticleModel.getBanner();
            layoutParams.height = mDefaultHeight;
        } else {

            LogUtil.d("renderImage {}", kolArticleModel.getImage().getUrl());
            if (kolArticleModel.getImage().getHeight() > 0 && kolArticleModel.getImage().getWidth() > 0) {
                // The height keeps the picture's aspect ratio at full row width. For example,
                // mWidth 1000 with an image 800 wide and 600 tall gives 1000*600/800 = 750, and
                // the URL asks for 1000 by 750.
                final int height = mWidth * kolArticleModel.getImage().getHeight() / kolArticleModel.getImage().getWidth();
                layoutParams.height = height;
                url = ImageTools.getImageUrl(kolArticleModel.getImage().getUrl(), mWidth, height);

            } else {
                // Missing or non-positive dimensions fall back to the default height, and the URL
                // is sized to match.
                layoutParams.height = mDefaultHeight;
                url = ImageTools.getImageUrl(kolArticleModel.getImage().getUrl(), mWidth, mDefaultHeight);
            }

        }

        // The layout params are reapplied so the new height takes effect before the image is
        // shown.
        mImageArticle.setLayoutParams(layoutParams);
        LogUtil.d("renderImage url {} {}", url, cache);
        // The cache flag from render is passed through to the image view.
        mImageArticle.showImage(url, cache);
    }
}
