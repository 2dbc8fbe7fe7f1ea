/*
 * Binds a forum notification row: the author's avatar, name, VIP mark, gender icon and tags, a
 * relative time, the notification text, an optional source excerpt and an optional remark. render
 * fills these in a fixed order. The outer-type check runs last so it can hide the gender icon that
 * renderAuthor has just made visible. The time is computed from device seconds plus a server
 * offset, which the owner supplies through setServerAdjust before binding. Tag views are created
 * on demand and kept in their container across rebinds, so the number of tag children only grows.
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
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumDataAuthorModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataNotificationModel;
import com.ixvirio.app.feature.forum.utils.TimeUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.List;

public class ForumListNotificationViewHolder extends ForumListItemBaseViewHolder implements HasFaceFactory,HasSyncServerAdjust {

    private TextView               mTextViewTitle;
    private TextView               mTextViewContent;
    private TextView               mTextViewRemark;
    private ImageView              mImageViewIcon;
    private ImageView              mImageViewV;
    private ImageView              mImageViewGender;
    private LinearLayout           mLinearLayoutTags;
    private TextView               mTextViewName;
    private TextView               mTextViewTime;
    private ClassicFaceFactory     mFaceFactory;
    /**
     * Icon size in pixels, converted once from 40dp at construction; it is cast to int for the
     * requested avatar URL size.
     */
    private final float            mIconWidth;
    /**
     * Seconds added to the device clock when formatting the time; stays 0 until setServerAdjust is
     * called.
     */
    private long                   mServerAdjust = 0;

    public ForumListNotificationViewHolder(View itemView) {
        super(itemView);

        initView(itemView);
        mIconWidth = ScreenUtils.dip2px2(itemView.getContext(), 40);
    }

    private void initView(View itemView) {
        mImageViewIcon = itemView.findViewById(R.id.image_icon);
        mImageViewV = itemView.findViewById(R.id.image_v);
        mImageViewGender = itemView.findViewById(R.id.image_gender);
        mTextViewName = itemView.findViewById(R.id.txt_name);
        mLinearLayoutTags = itemView.findViewById(R.id.ll_tags);
        mTextViewTime = itemView.findViewById(R.id.txt_time);
        mTextViewTitle = itemView.findViewById(R.id.txt_title);
        mTextViewContent = itemView.findViewById(R.id.txt_content);
        mTextViewRemark = itemView.findViewById(R.id.txt_remark);
    }

    @Override
    public void render(ForumDataBaseModel model, boolean autoLoad) {
        super.render(model, autoLoad);

        // Models of any other type get only the base class rendering and leave this row's own
        // views as they were.
        if (model instanceof ForumDataNotificationModel) {
            ForumDataNotificationModel notificationModel = (ForumDataNotificationModel) model;
            renderAuthor(notificationModel.getAuthor());


            // The current time passed is device seconds plus the offset, e.g. a device clock of
            // 1,000,000 s with an adjust of 5 passes 1,000,005 alongside the created timestamp.
            mTextViewTime.setText(TimeUtils.timestampFormat(mTextViewTime.getContext(), System.currentTimeMillis() / 1000 + mServerAdjust, notificationModel.getCreatedTs()));

            handleNotifyInfo(notificationModel);

            handleSourceInfo(notificationModel);

            handleSourceTopic(notificationModel);

            // Outer types 12 and 23 both hide the gender icon; any other value keeps whatever
            // renderAuthor chose.
            if (notificationModel.getOuterType() == 12){
                mImageViewGender.setVisibility(View.GONE);
            }else {
                if (notificationModel.getOuterType() == 23){
                    mImageViewGender.setVisibility(View.GONE);
                }
            }
        }

    }

    private void handleNotifyInfo(ForumDataNotificationModel notificationModel) {
        mTextViewTitle.setText(notificationModel.getNotiInfo());
        // Runs after setText so the face rendering works on the notification text just assigned.
        ClassicFaceFactory.render(mTextViewTitle);
    }

    private void handleSourceInfo(ForumDataNotificationModel notificationModel) {
        // An empty source info hides the excerpt line with GONE, so it takes no space in the row.
        if (!StringUtils.isEmpty(notificationModel.getSourceInfo())){
            mTextViewContent.setVisibility(View.VISIBLE);
            mTextViewContent.setText(notificationModel.getSourceInfo());
            ClassicFaceFactory.render(mTextViewContent);
        }else {
            mTextViewContent.setVisibility(View.GONE);
        }
    }

    private void handleSourceTopic(ForumDataNotificationModel notificationModel) {
        // The remark follows the same show-or-hide rule as the source info.
        if (!StringUtils.isEmpty(notificationModel.getRemark())){
            mTextViewRemark.setText(notificationModel.getRemark());
            mTextViewRemark.setVisibility(View.VISIBLE);
        }else {
            mTextViewRemark.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFaceFactory(ClassicFaceFactory factory) {
        this.mFaceFactory = factory;
    }


    /**
     * When author is null nothing in the author area is updated, so those views keep what the
     * previous binding put there.
     */
    private void renderAuthor(ForumDataAuthorModel author) {
        if (author != null) {
            if (!StringUtils.isEmpty(author.getAvatar())) {
                String iconUrl = author.getAvatar();
                // The avatar URL is requested at the icon's pixel size, e.g. 40dp at a density of
                // 3 asks for 120 by 120.
                String smallIcon = ImageTools.getImageUrl(iconUrl, (int) mIconWidth, (int) mIconWidth);
                GlideApp.with(mImageViewIcon.getContext())
                        .load(new GlideUriBuilder(smallIcon).build())
                        .defaultOptions(smallIcon)
                        .into(mImageViewIcon);
            } else {
                // Cancelling any pending load and clearing both the image and the tag keeps a
                // recycled view from showing the previous user's avatar.
                GlideApp.with(mImageViewIcon.getContext()).clear(mImageViewIcon);
                mImageViewIcon.setImageResource(R.color.transparent);
                mImageViewIcon.setTag(null);
            }

            mTextViewName.setText(author.getNickName());

            mImageViewV.setVisibility(author.isVip() ? View.VISIBLE : View.GONE);

            // Visibility is reset before the icon is chosen, because the final branch below or the
            // outer-type check in render may have hidden it on an earlier binding.
            mImageViewGender.setVisibility(View.VISIBLE);

            // Gender 0, 1 and 2 each pick a drawable; any other value hides the icon.
            if (author.getGender() == 0) {
                mImageViewGender.setImageResource(R.drawable.forum_sex_female);
            } else if (author.getGender() == 1) {
                mImageViewGender.setImageResource(R.drawable.forum_sex_male);
            } else if (author.getGender() == 2){//恋人
                mImageViewGender.setImageResource(R.drawable.forum_lover_flag);
            } else {
                mImageViewGender.setVisibility(View.GONE);
            }

            renderTags(author.getTag());
        }
    }

    /**
     * Reuses existing tag children where it can and inflates only the missing ones; children are
     * never removed.
     */
    private void renderTags(List<String> tags) {
        if (tags != null && !tags.isEmpty()) {
            mLinearLayoutTags.setVisibility(View.VISIBLE);

            int size = tags.size();
            // With enough children, the first size children show the tags and the rest turn
            // INVISIBLE so they keep their space. With three children and two tags, children 0 and
            // 1 get text and child 2 is hidden.
            if (mLinearLayoutTags.getChildCount() >= size) {
                for (int i = 0; i < mLinearLayoutTags.getChildCount(); i++) {
                    View tagView = mLinearLayoutTags.getChildAt(i);
                    if (tagView != null) {
                        if (i < size) {
                            tagView.setVisibility(View.VISIBLE);
                            if (tagView instanceof TextView) {
                                ((TextView) tagView).setText(tags.get(i));
                            }
                        } else {
                            tagView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            } else {
                // With too few children, existing ones are shown again and the missing ones are
                // inflated. With one child and three tags, child 0 is reused and children 1 and 2
                // are added.
                for (int i = 0; i < tags.size(); i++) {
                    View tagView = mLinearLayoutTags.getChildAt(i);
                    if (tagView != null) {
                        tagView.setVisibility(View.VISIBLE);
                    } else {
                        tagView = LayoutInflater.from(mLinearLayoutTags.getContext()).inflate(R.layout.view_forum_topic_tag, mLinearLayoutTags, false);
                        ((TextView) tagView).setGravity(Gravity.CENTER);
                        int padding = ScreenUtils.dip2px(mLinearLayoutTags.getContext(), 1);
                        // Each new tag gets 1dp of padding on both sides, and the params below add
                        // a 2dp right margin to separate it from the next tag.
                        tagView.setPadding(padding, 0, padding, 0);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, ScreenUtils.dip2px(mLinearLayoutTags.getContext(), 2), 0);
                        mLinearLayoutTags.addView(tagView, params);
                    }

                    // A reused child that is not a TextView stays visible but gets no text.
                    if (tagView instanceof TextView) {
                        ((TextView) tagView).setText(tags.get(i));
                    }
                }
            }
        } else {
            // INVISIBLE rather than GONE, so the row keeps the tag area's height even when there
            // are no tags.
            mLinearLayoutTags.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setServerAdjust(long serverAdjust) {
        this.mServerAdjust = serverAdjust;
    }
}
