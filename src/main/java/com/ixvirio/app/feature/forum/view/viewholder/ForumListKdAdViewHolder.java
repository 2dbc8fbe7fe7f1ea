/*
 * Holds the views of an ad row in the forum list and routes taps on its close area through
 * onClick. Before passing a tap to the base class, onClick tags the tapped view with the held ad
 * model and a flag that tells a close tap (1) from any other tap (0). render delegates to the base
 * class, setServerAdjust stores a time offset, and renderAuthor fills the avatar and a shortened
 * nickname.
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

public class ForumListKdAdViewHolder extends ForumListItemBaseViewHolder implements HasSyncServerAdjust {

    private View rootView;
    private ImageView mImageViewIcon;
    private ImageView mImageViewGender;
    private TextView mTextViewTitle;
    private TextView mTextViewDesc;
    private ImageView mImageAD;
    private TextView mTextViewName;
    private TextView mTextViewTime;
    private TextView mTextLogo;
    private View mLayoutClose;
    private View mAvatarLayout;
    private final ViewGroup.LayoutParams layoutParams;
    private final SimpleLoadingListener<Drawable> mImageDisplayListener;
    private long mServerAdjust = 0;
    private ForumDataBaseAdModel mForumDataAdModel;


    public ForumListKdAdViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        initView(itemView);

        // The close area is wired here to this holder's click handler.
        mLayoutClose.setOnClickListener(this);
        // The gender icon starts hidden, and renderAuthor hides it again on each call.
        mImageViewGender.setVisibility(View.GONE);

        mImageDisplayListener = new SimpleLoadingListener<>();

        layoutParams = itemView.getLayoutParams();
    }

    private void initView(View itemView) {
        this.mTextViewTitle = itemView.findViewById(R.id.txt_title);
        this.mTextViewDesc = itemView.findViewById(R.id.txt_desc);
        this.mImageAD = itemView.findViewById(R.id.image_ad);
        this.mImageViewIcon = itemView.findViewById(R.id.image_icon);
        this.mTextViewName = itemView.findViewById(R.id.txt_name);
        this.mImageViewGender = itemView.findViewById(R.id.image_gender);
        this.mTextViewTime = itemView.findViewById(R.id.txt_time);
        this.mLayoutClose = itemView.findViewById(R.id.ll_close);
        this.mAvatarLayout = itemView.findViewById(R.id.avatar_layout);
        this.mTextLogo = itemView.findViewById(R.id.ad_logo);

    }


    @Override
    public void setServerAdjust(long diff) {
        mServerAdjust = diff;
    }

    @Override
    public void render(ForumDataBaseModel data, boolean isCache) {
        super.render(data, isCache);
    }

    /**
     * Returns the ad model held for this row, which may be null.
     */
    public ForumDataBaseAdModel getForumDataAdModel() {
        return mForumDataAdModel;
    }

    private void renderAuthor(ForumDataAuthorModel model) {
        if (model == null) {
            return;
        }
        if (!StringUtils.isEmpty(model.getAvatar())) {
            // Skips the load when the tag under id_uri already equals the avatar URL.
            // String.valueOf turns a missing tag into the text "null", so an untagged view loads.
            if (!String.valueOf(mImageViewIcon.getTag(R.id.id_uri)).equals(model.getAvatar())) {
                GlideApp.with(mImageViewIcon.getContext())
                        .load(new GlideUriBuilder(model.getAvatar()).build())
                        .addListener(mImageDisplayListener)
                        .defaultOptions(model.getAvatar())
                        .into(mImageViewIcon);
            }

        } else {
            mImageViewIcon.setImageResource(R.color.transparent);
            // Clearing the tag makes the next non-empty avatar fail the equality check and load.
            mImageViewIcon.setTag(R.id.id_uri, null);
        }

        mImageViewGender.setVisibility(View.GONE);

        String nickName = model.getNickName();
        // Names longer than six characters keep their first six plus "..", e.g. "abcdefgh" shows
        // as "abcdef..". A six-character name is shown whole.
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
        // Without a model the view's tags are left untouched and the tap goes straight to the base
        // handler.
        if (mForumDataAdModel != null) {
            view.setTag(R.id.id_key_1, mForumDataAdModel);
            if (view.getId() == R.id.ll_close) {
                // Tag id_key_2 holds 1 for the close area and 0 for any other view; id_key_1 holds
                // the model in both cases.
                view.setTag(R.id.id_key_2, 1);
            } else {
                view.setTag(R.id.id_key_2, 0);
            }
        }

        super.onClick(view);
    }

}
