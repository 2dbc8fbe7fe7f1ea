/*
 * Binds a topic row in the forum list: the author's avatar, VIP mark, gender icon and name, a time
 * label, the reply count, the title, an excerpt and up to three image thumbnails. render sets the
 * author details first, then the time and text, then the images; the number of images decides how
 * many excerpt lines are allowed. Thumbnail views are created lazily inside the images container,
 * then reused and hidden between bindings. The time label uses device seconds plus a server offset
 * from setServerAdjust, and shouldShowCreateTime picks which model timestamp it is based on, so
 * both should be set before render.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumDataAuthorModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataTopicModel;
import com.ixvirio.app.feature.forum.model.ImageModel;
import com.ixvirio.app.feature.forum.utils.TimeUtils;
import com.ixvirio.app.feature.forum.view.widget.ForumImageView;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.List;

public class ForumListTopicViewHolder extends ForumListItemBaseViewHolder implements HasSyncServerAdjust {
    private ImageView                  mImageViewIcon;
    private ImageView                  mImageViewGender;
    private ImageView                  mImageViewVip;
    private TextView                   mTextViewName;
    private TextView                   mTextViewReplyCount;
    private TextView                   mTextViewTime;
    private TextView                   mTextViewTitle;
    private TextView                   mTextViewContent;
    private LinearLayout               mLinearLayoutImages;
    /**
     * Avatar size in pixels, converted from 34dp at construction.
     */
    private float                      mIconWidth          = 0;
    /**
     * Side of each square thumbnail: a third of the screen width after removing 30dp, e.g. a 1080
     * px screen with 30dp at 90 px gives (1080 - 90) / 3 = 330.
     */
    private int                        mImageHeight        = 0;
    private long                       mServerAdjust       = 0;
    /**
     * A single listener instance shared by every avatar load of this holder.
     */
    private final SimpleLoadingListener<Drawable> mImageDisplayListener;
    /**
     * False by default, which bases the time on the last-updated timestamp.
     */
    private boolean                    mShouldShowCreateTime;

    public ForumListTopicViewHolder(View itemView) {
        super(itemView);

        initView(itemView);
        mIconWidth = ScreenUtils.dip2px2(itemView.getContext(), 34);
        mImageHeight = (ScreenUtils.getScreenWidth(itemView.getContext()) - ScreenUtils.dip2px(itemView.getContext(), 30)) /3;

        mImageDisplayListener = new SimpleLoadingListener<>();
    }

    private void initView(View itemView) {
        mTextViewTitle = itemView.findViewById(R.id.txt_title);
        mTextViewContent = itemView.findViewById(R.id.txt_content);
        mLinearLayoutImages = itemView.findViewById(R.id.ll_images);
        mImageViewIcon = itemView.findViewById(R.id.image_icon);
        mImageViewVip = itemView.findViewById(R.id.iv_item_detail_user_info_vip_icon);
        mImageViewGender = itemView.findViewById(R.id.image_gender);
        mTextViewName = itemView.findViewById(R.id.txt_name);
        mTextViewTime = itemView.findViewById(R.id.txt_time);
        mTextViewReplyCount = itemView.findViewById(R.id.txt_reply_count);
    }

    public void shouldShowCreateTime(boolean shouldShowCreateTime) {
        this.mShouldShowCreateTime = shouldShowCreateTime;
    }

    @Override
    public void render(ForumDataBaseModel model, boolean autoLoad) {
        super.render(model, autoLoad);

        if (model instanceof ForumDataTopicModel) {
            ForumDataTopicModel topicModel = (ForumDataTopicModel) model;
            renderAuthor(topicModel.getAuthor());

            // The created timestamp is used as is, while the last-updated one is divided by 1000
            // because it is held in milliseconds, e.g. 5,000,000 becomes 5,000.
            long timeStamp = mShouldShowCreateTime ? topicModel.getCreatedTs() : (topicModel.getLastUpdatedTs() / 1000);

            // A non-empty preformatted time string from the model takes precedence over the
            // computed relative time.
            if(!TextUtils.isEmpty(topicModel.getTimeStr())){
                mTextViewTime.setText(topicModel.getTimeStr());
            }else {
                mTextViewTime.setText(TimeUtils.timestampFormat(System.currentTimeMillis() / 1000 + mServerAdjust, timeStamp, mTextViewTime.getContext()));
            }

            mTextViewReplyCount.setText(String.valueOf(topicModel.getRepliesCount()));

            String title;
            // The packet prefix is added only when the topic has a packet and the model also asks
            // for it to be shown.
            if(topicModel.hasPacket() && topicModel.isNeedShowPacket()){
                title = Utils.getApp().getString(R.string.forum_topic_packet) + topicModel.getTitle();
            }else{
                title = topicModel.getTitle();
            }
            // Inline images in the title are sized 2 pixels above the text size, while the excerpt
            // uses its text size unchanged.
            mTextViewTitle.setText(ClassicFaceFactory.txtToImg(title,mTextViewTitle.getContext(),(int) mTextViewTitle.getTextSize() + 2));
            if (!StringUtils.isEmpty(topicModel.getExcerpt())) {
                mTextViewContent.setVisibility(View.VISIBLE);
                mTextViewContent.setText(ClassicFaceFactory.txtToImg(topicModel.getExcerpt(),mTextViewContent.getContext(),(int) mTextViewContent.getTextSize()));
            }else {
                mTextViewContent.setVisibility(View.GONE);
            }

            // With thumbnails, the excerpt shrinks to one ellipsized line; without them it may run
            // to three.
            if (topicModel.getImages() != null && !topicModel.getImages().isEmpty()) {
                mTextViewContent.setEllipsize(TextUtils.TruncateAt.END);
                mTextViewContent.setMaxLines(1);
            }else {
                mTextViewContent.setEllipsize(TextUtils.TruncateAt.END);
                mTextViewContent.setMaxLines(3);
            }

            // autoLoad is passed through unchanged to each thumbnail's showImage call.
            renderImages(topicModel.getImages(), autoLoad);
        }
    }

    private void renderAuthor(ForumDataAuthorModel author) {
        // A null author leaves every author view as the previous binding left it.
        if (author != null) {
            if (!StringUtils.isEmpty(author.getAvatar())) {
                String iconUrl = author.getAvatar();
                String smallIcon = ImageTools.getImageUrl(iconUrl, (int) mIconWidth, (int) mIconWidth);
                // String.valueOf turns a missing tag into "null", so the load is skipped only when
                // the id_uri tag already equals this sized URL; this method clears that tag but
                // never writes it.
                if (!String.valueOf(mImageViewIcon.getTag(R.id.id_uri)).equals(smallIcon)) {
                    GlideApp.with(mImageViewIcon.getContext())
                            .load(new GlideUriBuilder(smallIcon).build())
                            .addListener(mImageDisplayListener)
                            .defaultOptions(smallIcon)
                            .into(mImageViewIcon);
                }
            } else {
                mImageViewIcon.setImageResource(R.color.transparent);
                // Clearing the tag ensures that a later binding with an avatar is never skipped by
                // the URL comparison above.
                mImageViewIcon.setTag(R.id.id_uri, null);
            }

            // New VIP status wins: it always shows the header VIP drawable and tints the name.
            // Otherwise, the older VIP icon appears only for authors who are VIP.
            if (author.isNewVip()){
                mImageViewVip.setVisibility(author.isNewVip() ? View.VISIBLE : View.GONE);
                mImageViewVip.setImageResource(R.drawable.user_header_vip);
            }else {
                mImageViewVip.setVisibility(author.isVip() ? View.VISIBLE : View.GONE);
                mImageViewVip.setImageResource(R.drawable.icon_vip);
            }

            // Gender 0 shows the female icon and every other value the male one; this method never
            // hides the icon.
            mImageViewGender.setImageResource(author.getGender() == 0 ? R.drawable.forum_sex_female : R.drawable.forum_sex_male);

            mTextViewName.setText(author.getNickName());

            if(author.isNewVip()){
                mTextViewName.setTextColor(itemView.getContext().getResources().getColor(R.color.forum_vip_color));
            }else{
                // The normal name color is read from a theme attribute, so it follows the current
                // theme; the attribute must resolve to a color resource.
                final TypedValue value = new TypedValue();
                itemView.getContext().getTheme().resolveAttribute(R.attr.forum_topic_list_text_color, value, true);
                mTextViewName.setTextColor(itemView.getContext().getResources().getColor(value.resourceId));
            }

        }
    }


    private void renderImages(List<ImageModel> images, boolean autoLoad) {
        if (images != null && !images.isEmpty()) {
            mLinearLayoutImages.setVisibility(View.VISIBLE);

            // At most three slots are filled, however many images the topic has.
            for (int i = 0; i < 3; i++) {
                View view = mLinearLayoutImages.getChildAt(i);
                if(images.size()>i){
                    if(view == null){
                        ForumImageView forumImageView = new ForumImageView(mLinearLayoutImages.getContext());
                        view = forumImageView;
                        // Zero width with a weight of 1 splits the row evenly among the thumbnail
                        // slots, each mImageHeight pixels tall.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,mImageHeight,1.0f);
                        // The first two slots get a 5dp right gap; the third gets no gap and shows
                        // the total image count, e.g. 5 for a topic with five images.
                        if( i < 2){
                            params.setMargins(0 , 0 , ScreenUtils.dip2px(mLinearLayoutImages.getContext(),5),0);
                        }else{
                            forumImageView.showImageCount(images.size());
                        }
                        mLinearLayoutImages.addView(view, params);
                    }else{
                        view.setVisibility(View.VISIBLE);
                        // A reused third slot is given the current count, since it may still show
                        // the count from an earlier topic.
                        if( i>= 2){
                            if(view instanceof ForumImageView){
                                ((ForumImageView)view).showImageCount(images.size());
                            }
                        }
                    }
                    if(view instanceof ForumImageView){
                        // Thumbnails are requested as squares of mImageHeight pixels.
                        String smallIcon = ImageTools.getImageUrl(images.get(i).getUrl(), mImageHeight, mImageHeight);
                        ((ForumImageView)view).showImage(smallIcon,autoLoad);
                    }
                }else{
                    if(view != null){
                        // Unused slots turn INVISIBLE but still take part in the layout, so the
                        // shown thumbnails keep a third of the width each.
                        view.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }else {
            // GONE removes the image row's space entirely for topics without images.
            mLinearLayoutImages.setVisibility(View.GONE);
        }
    }

    @Override
    public void setServerAdjust(long serverAdjust) {
        this.mServerAdjust = serverAdjust;
    }
}
