/*
 * Holds the views of an ad row whose content sits in the ll_gdt_ad container, with a close area
 * wired to onClick. render lets the base class bind first and keeps the model when it is a
 * ForumDataBaseAdModel. onClick then tags the tapped view with that model and a close flag before
 * the base class handles the tap. setServerAdjust stores a time offset, and renderAuthor fills the
 * avatar and a shortened nickname.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumDataAuthorModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseAdModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;

public class ForumListMobAdViewHolder extends ForumListItemBaseViewHolder implements HasSyncServerAdjust {

    private ImageView mImageViewIcon;
    private ImageView mImageViewGender;
    private TextView mTextViewName;
    private TextView mTextViewTime;
    private View mLayoutClose;
    private View mAvatarLayout;
    private TextView mTvAd;
    private ViewGroup mViewAd;
    private ForumDataBaseAdModel forumDataGDTAdModel;
    private long mServerAdjust = 0;
    private int mImageHeight = 0;
    private final SimpleLoadingListener<Drawable> mImageDisplayListener;

    public ForumListMobAdViewHolder(View itemView) {
        super(itemView);
        initView(itemView);

        // The close area is wired here to this holder's click handler.
        mLayoutClose.setOnClickListener(this);
        // The gender icon starts hidden, and renderAuthor hides it again on each call.
        mImageViewGender.setVisibility(View.GONE);

        mImageDisplayListener = new SimpleLoadingListener<>();
    }

    private void initView(View itemView) {
        this.mViewAd = itemView.findViewById(R.id.ll_gdt_ad);
        this.mImageViewIcon = itemView.findViewById(R.id.image_icon);
        this.mTextViewName = itemView.findViewById(R.id.txt_name);
        this.mImageViewGender = itemView.findViewById(R.id.image_gender);
        this.mTextViewTime = itemView.findViewById(R.id.txt_time);
        this.mLayoutClose = itemView.findViewById(R.id.ll_close);
        this.mAvatarLayout = itemView.findViewById(R.id.avatar_layout);
        this.mTvAd = itemView.findViewById(R.id.tv_ad);

    }


    @Override
    public void setServerAdjust(long diff) {
        mServerAdjust = diff;
    }

    @Override
    public void render(ForumDataBaseModel data, boolean isCache) {
        super.render(data, isCache);
        if (data instanceof ForumDataBaseAdModel) {
            // Non-ad data leaves any previously held model unchanged.
            this.forumDataGDTAdModel = (ForumDataBaseAdModel) data;
        }
    }


    private void renderAuthor(ForumDataAuthorModel model) {
        if (model == null) {
            return;
        }

        if (!StringUtils.isEmpty(model.getAvatar())) {
            // Reloads only when the id_uri tag differs from the avatar URL. A missing tag reads as
            // "null" through String.valueOf and so triggers a load.
            if (!String.valueOf(mImageViewIcon.getTag(R.id.id_uri)).equals(model.getAvatar())) {
                GlideApp.with(mImageViewIcon.getContext())
                        .load(new GlideUriBuilder(model.getAvatar()).build())
                        .addListener(mImageDisplayListener)
                        .defaultOptions(model.getAvatar())
                        .into(mImageViewIcon);
            }
        } else {
            mImageViewIcon.setImageResource(R.color.transparent);
            // Dropping the tag ensures the next non-empty avatar is loaded.
            mImageViewIcon.setTag(R.id.id_uri, null);
        }
        mImageViewGender.setVisibility(View.GONE);

        String nickName = model.getNickName();
        // Names longer than six characters keep their first six plus "..", e.g. "nicknames"
        // becomes "nicknam.." cut to "nickna..".
        if (nickName != null && nickName.length() > 6) {
            nickName = nickName.substring(0, 6) + "..";
        }
        mTextViewName.setText(nickName);

    }


    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }


    @Override
    public void onClick(View view) {
        LogUtil.d("onClick = {}" ,view);
        // With no model the view's tags are not written and the tap passes straight to the base
        // class.
        if (forumDataGDTAdModel != null) {
            view.setTag(R.id.id_key_1, forumDataGDTAdModel);
            if (view.getId() == R.id.ll_close) {
                // Tag id_key_2 holds 1 for a tap on the close area and 0 for any other view;
                // id_key_1 holds the model in both cases.
                view.setTag(R.id.id_key_2, 1);
            } else {
                view.setTag(R.id.id_key_2, 0);
            }
        }

        super.onClick(view);
    }



}
