/*
 * Shows a GDT native express ad inside a forum list item, with an optional author header taken
 * from the ad model: avatar, shortened nickname, a fixed time text and a close control. render
 * moves the SDK's NativeExpressADView into the ad container, detaching it from any earlier parent,
 * and calls its render. If that view is already the container's first child, render returns before
 * touching anything else. The last rendered model is kept so onClick can tag the clicked view with
 * it, and with 1 for the close control or 0 otherwise, before the base holder forwards the click.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumDataAuthorModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseAdModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;

/**
 * <pre>
 *
 * desc    : GDT广告ViewHolder
 *
 * </pre>
 */
public class ForumListGDTAdViewHolder extends ForumListItemBaseViewHolder implements HasSyncServerAdjust {
    private ViewGroup mViewAd;
    private ImageView mImageViewIcon;
    private TextView mTextViewName;
    private ImageView mImageViewGender;
    private TextView mTextViewTime;
    private View mLayoutClose;
    private View mAvatarLayout;
    private TextView mTvAd;

    private long mServerAdjust = 0;
    /**
     * Model from the last render call; while it is null, onClick forwards clicks without setting
     * tags.
     */
    private ForumDataBaseAdModel forumDataGDTAdModel;
    private int mImageHeight = 0;
    /**
     * One Glide listener, created once and attached to each avatar load.
     */
    private final SimpleLoadingListener<Drawable> mImageDisplayListener;

    public ForumListGDTAdViewHolder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
        // Close clicks go through this holder's onClick, which marks them with 1 under id_key_2.
        mLayoutClose.setOnClickListener(this);
        // Ads show no gender icon; renderAuthor hides it again as well.
        mImageViewGender.setVisibility(View.GONE);

        mImageDisplayListener = new SimpleLoadingListener<>();
    }

    private void initView(View itemView) {
        mViewAd = itemView.findViewById(R.id.ll_gdt_ad);
        mImageViewIcon = itemView.findViewById(R.id.image_icon);
        mTextViewName = itemView.findViewById(R.id.txt_name);
        mImageViewGender = itemView.findViewById(R.id.image_gender);
        mTextViewTime = itemView.findViewById(R.id.txt_time);
        mLayoutClose = itemView.findViewById(R.id.ll_close);
        mAvatarLayout = itemView.findViewById(R.id.avatar_layout);
        mTvAd = itemView.findViewById(R.id.tv_ad);
    }

    @Override
    public void setServerAdjust(long offset) {
        mServerAdjust = offset;
    }

    @Override
    public void render(ForumDataBaseModel data, boolean autoLoadImage) {
        super.render(data, autoLoadImage);

        if (data instanceof ForumDataBaseAdModel) {
            forumDataGDTAdModel = (ForumDataBaseAdModel) data;

            // Only a NativeExpressADView is handled; any other ad object leaves the item as it
            // was.
            Object adModel = forumDataGDTAdModel.getAdModel();
            if (adModel instanceof NativeExpressADView) {
                NativeExpressADView adView = (NativeExpressADView) adModel;
                LogUtil.e("gdt feed_ad position={},adview={}", forumDataGDTAdModel.getSite(), adView);

                // The same ad view already shown: returning here avoids adding and rendering it
                // again, so the header views keep their current state.
                if (mViewAd.getChildCount() > 0 && mViewAd.getChildAt(0) == adView) {
                    return;
                }

                if (mViewAd.getChildCount() > 0) {
                    mViewAd.removeAllViews();
                }
                // A view can have only one parent, so the ad view is detached from its previous
                // container before addView.
                if (adView != null && adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                if (adView != null) {
                    mViewAd.addView(adView);
                    adView.render();
                    // The header appears only when the ad model has an author with a non-empty
                    // avatar. Otherwise the avatar block is hidden, but the time text is still
                    // set.
                    if (forumDataGDTAdModel.getAuthorModel() != null && !TextUtils.isEmpty(forumDataGDTAdModel.getAuthorModel().getAvatar())) {
                        mAvatarLayout.setVisibility(View.VISIBLE);
                        mAvatarLayout.setVisibility(View.VISIBLE);
                        mTextViewTime.setVisibility(View.VISIBLE);
                        mLayoutClose.setVisibility(View.VISIBLE);
                        mTvAd.setVisibility(View.VISIBLE);
                        renderAuthor(forumDataGDTAdModel.getAuthorModel());
                    } else {
                        mAvatarLayout.setVisibility(View.GONE);
                    }
                    mTextViewTime.setText(mTextViewTime.getContext().getString(R.string.the_just));
                } else {
                    mAvatarLayout.setVisibility(View.GONE);
                    mTextViewTime.setVisibility(View.GONE);
                    mLayoutClose.setVisibility(View.GONE);
                    mTvAd.setVisibility(View.GONE);
                }
            }
        }
    }

    private void renderAuthor(ForumDataAuthorModel authorModel) {
        if (null == authorModel) {
            return;
        }

        // 设置头像
        if (!StringUtils.isEmpty(authorModel.getAvatar())) {
            // The avatar load is skipped when the view's id_uri tag already equals the avatar
            // string; a null tag compares as the text null.
            if (!String.valueOf(mImageViewIcon.getTag(R.id.id_uri)).equals(authorModel.getAvatar())) {
                GlideApp.with(mImageViewIcon.getContext())
                        .load(new GlideUriBuilder(authorModel.getAvatar()).build())
                        .addListener(mImageDisplayListener)
                        .defaultOptions(authorModel.getAvatar())
                        .into(mImageViewIcon);
            }
        } else {
            // Clearing id_uri lets the next non-empty avatar load instead of being skipped.
            mImageViewIcon.setImageResource(R.color.transparent);
            mImageViewIcon.setTag(R.id.id_uri, null);
        }

        // 性别
        mImageViewGender.setVisibility(View.GONE);

        // 昵称
        String nickname = authorModel.getNickName();
        // Names over six characters are cut to six plus two dots, so an eight-character name
        // abcdefgh becomes abcdef..; a null name is set as is.
        if (nickname != null && nickname.length() > 6) {
            nickname = nickname.substring(0, 6) + "..";
        }
        mTextViewName.setText(nickname);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }

    /**
     * Puts the model under id_key_1 and a close marker under id_key_2 on the clicked view itself,
     * so the shared listener reads them from v. Both the item view and the close view arrive here.
     */
    @Override
    public void onClick(View v) {
        LogUtil.d("onClick = {}", v);
        if (forumDataGDTAdModel != null) {
            v.setTag(R.id.id_key_1, forumDataGDTAdModel);
            if (v.getId() == R.id.ll_close) {
                v.setTag(R.id.id_key_2, 1);
            } else {
                v.setTag(R.id.id_key_2, 0);
            }
        }
        super.onClick(v);
    }

}
