/*
 * Shows one ad entry in a forum list. The entry has an optional author avatar and name, a title
 * and description, a relative time, and either one large image or a row of up to three thumbnails.
 * render accepts only ForumDataAdModel data. When the ad entity is missing, render collapses the
 * row to zero height, and the next render restores the saved layout params. Taps on the close
 * button, and on anything else that reaches onClick, tag the view with the current model and a
 * close flag before passing it to the base class. setServerAdjust supplies the seconds offset used
 * for the time text and should be called before render.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.lib.ads.entity.ResourceEntity;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumDataAdModel;
import com.ixvirio.app.feature.forum.model.ForumDataAuthorModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.utils.TimeUtils;
import com.ixvirio.app.feature.forum.view.widget.ForumImageView;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.List;

public class ForumListAdViewHolder extends ForumListItemBaseViewHolder implements HasSyncServerAdjust {

    private final View rootView;
    private TextView mTextViewTitle;
    private TextView mTextViewDesc;
    private LinearLayout mLinearLayoutImages;
    private ForumImageView mImageAD;
    private ImageView mImageViewIcon;
    private TextView mTextViewName;
    private ImageView mImageViewGender;
    private TextView mTextViewTime;
    private View mLayoutClose;
    /**
     * Seconds added to device time before formatting the time text.
     */
    private long mServerAdjust = 0;
    /**
     * Thumbnail height for the three-image row, computed once in the constructor.
     */
    private int mImageHeight = 0;
    private View mAvatarLayout;
    /**
     * One listener instance, reused for every avatar load.
     */
    private final SimpleLoadingListener<Drawable> mImageDisplayListener;
    /**
     * The item view's original layout params, kept so a row collapsed for a missing ad can be
     * restored.
     */
    private final ViewGroup.LayoutParams layoutParams;
    private ForumDataAdModel mForumDataAdModel;

    public ForumListAdViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        initView(itemView);
        // Three thumbnails across the screen minus 30dp; if 30dp is 90 px, a 1080 px screen gives
        // 330 px each.
        mImageHeight = (ScreenUtils.getScreenWidth(itemView.getContext()) - ScreenUtils.dip2px(itemView.getContext(), 30)) / 3;
        LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) mImageAD.getLayoutParams();
        // Starting height for the large image, one third of the screen minus 20dp; renderImages
        // overrides it per image.
        imageLayoutParams.height = (ScreenUtils.getScreenWidth(itemView.getContext()) - ScreenUtils.dip2px(itemView.getContext(), 20)) / 3;
        mImageAD.setLayoutParams(imageLayoutParams);
        // Routes close-button taps to this holder's onClick, where they get close flag 1.
        mLayoutClose.setOnClickListener(this);
        // Gender is never shown for ads; renderAuthor hides it again on each render.
        mImageViewGender.setVisibility(View.GONE);
        mImageDisplayListener = new SimpleLoadingListener<>();

        this.layoutParams = itemView.getLayoutParams();
    }

    private void initView(View contentView) {
        mTextViewTitle = contentView.findViewById(R.id.txt_title);
        mTextViewDesc = contentView.findViewById(R.id.txt_desc);
        mImageAD = contentView.findViewById(R.id.image_ad);
        mLinearLayoutImages = contentView.findViewById(R.id.ll_images);
        mImageViewIcon = contentView.findViewById(R.id.image_icon);
        mTextViewName = contentView.findViewById(R.id.txt_name);
        mImageViewGender = contentView.findViewById(R.id.image_gender);
        mTextViewTime = contentView.findViewById(R.id.txt_time);
        mLayoutClose = contentView.findViewById(R.id.ll_close);
        mAvatarLayout = contentView.findViewById(R.id.avatar_layout);
    }

    @Override
    public void setServerAdjust(long adjust) {
        this.mServerAdjust = adjust;
    }

    @Override
    public void render(ForumDataBaseModel data, boolean isOnPause) {
        // Base rendering runs first, and this class then fills in the ad-specific views.
        super.render(data, isOnPause);
        if (data instanceof ForumDataAdModel) {
            // Restores the original size in case an earlier render collapsed this recycled row to
            // zero height.
            rootView.setLayoutParams(this.layoutParams);
            ForumDataAdModel forumDataModel = (ForumDataAdModel) data;
            if (forumDataModel.getAdEntity() != null) {
                rootView.setVisibility(View.VISIBLE);
                // Both the author row and its avatar string must be present for the author area to
                // show.
                if (forumDataModel.getAuthorModel() != null && !TextUtils.isEmpty(forumDataModel.getAuthorModel().getAvatar())) {
                    mAvatarLayout.setVisibility(View.VISIBLE);
                    renderAuthor(forumDataModel.getAuthorModel());
                } else {
                    mAvatarLayout.setVisibility(View.GONE);
                }
                // Description and title are hidden when the material is missing or the text is
                // empty, so recycled rows do not keep old text.
                if (forumDataModel.getAdEntity().getMaterial() != null && !StringUtils.isEmpty(forumDataModel.getAdEntity().getMaterial().getDesc())) {
                    mTextViewDesc.setVisibility(View.VISIBLE);
                    mTextViewDesc.setText(forumDataModel.getAdEntity().getMaterial().getDesc());
                } else {
                    mTextViewDesc.setVisibility(View.GONE);
                }
                if (forumDataModel.getAdEntity().getMaterial() != null && !StringUtils.isEmpty(forumDataModel.getAdEntity().getMaterial().getTitle())) {
                    mTextViewTitle.setVisibility(View.VISIBLE);
                    mTextViewTitle.setText(forumDataModel.getAdEntity().getMaterial().getTitle());
                } else {
                    mTextViewTitle.setVisibility(View.GONE);
                }
                // Passes the server-adjusted current time in seconds together with the ad's import
                // timestamp.
                mTextViewTime.setText(TimeUtils.timestampFormat(System.currentTimeMillis() / 1000 + mServerAdjust, forumDataModel.getImportTs(), mTextViewTime.getContext()));


                int showType = forumDataModel.getAdEntity().getEffect().getShowType();
                // A missing material becomes a null list, which hides both image areas.
                renderImages(showType, forumDataModel.getAdEntity().getMaterial() == null ? null : forumDataModel.getAdEntity().getMaterial().getImageList(), isOnPause);
            } else {
                // A zero-height row with GONE visibility leaves no gap in the list when the ad
                // entity is absent.
                rootView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(itemView.getContext()), 0));
                rootView.setVisibility(View.GONE);
            }
            // Stored in both branches, so clicks on a collapsed row still carry the model.
            mForumDataAdModel = forumDataModel;
        }
    }

    public ForumDataAdModel getForumDataAdModel() {
        return mForumDataAdModel;
    }


    private void renderAuthor(ForumDataAuthorModel authorModel) {
        if (authorModel != null) {
            if (!StringUtils.isEmpty(authorModel.getAvatar())) {
                // The avatar is reloaded only when the view's id_uri tag differs from it; an unset
                // tag becomes the string "null" through String.valueOf and so does not match an
                // ordinary URL.
                if (!String.valueOf(mImageViewIcon.getTag(R.id.id_uri)).equals(authorModel.getAvatar())) {
                    GlideApp.with(mImageViewIcon.getContext())
                            .load(new GlideUriBuilder(authorModel.getAvatar()).build())
                            .addListener(mImageDisplayListener)
                            .defaultOptions(authorModel.getAvatar())
                            .into(mImageViewIcon);
                }
            } else {
                mImageViewIcon.setImageResource(R.color.transparent);
                mImageViewIcon.setTag(R.id.id_uri, null);
            }
            mImageViewGender.setVisibility(View.GONE);

            String userName = authorModel.getNickName();
            // Names longer than six characters are cut to six plus "..", so "abcdefgh" becomes
            // "abcdef..".
            if (userName != null && userName.length() > 6) {
                userName = userName.substring(0, 6) + "..";
            }
            mTextViewName.setText(userName);
        }
    }


    private void renderImages(int showType, List<ResourceEntity> imageInfos, boolean isOnPause) {
        //3 多图
        if (imageInfos == null) {
            // A null list hides both image areas and returns early.
            mLinearLayoutImages.setVisibility(View.GONE);
            mImageAD.setVisibility(View.GONE);
            return;
        }
        // Show type 3 selects the thumbnail row; every other type shows only the first image
        // large.
        if (showType == 3) {
            renderSmallImages(imageInfos, isOnPause);
        } else {
            mLinearLayoutImages.setVisibility(View.GONE);
            // An empty list hides the large image and skips sizing.
            mImageAD.setVisibility(imageInfos.isEmpty() ? View.GONE : View.VISIBLE);
            if (!imageInfos.isEmpty()) {
                ResourceEntity imageInfo = imageInfos.get(0);
                LogUtil.d("imageInfo width  height :{} {}", imageInfo.getWidth(), imageInfo.getHeight());
                ViewGroup.LayoutParams params = mImageAD.getLayoutParams();
                // Width is the screen minus 20dp, and the height follows the image ratio: at 1060
                // px wide, a 600 by 300 image gives 530 px.
                params.width = ScreenUtils.getScreenWidth(itemView.getContext()) - ScreenUtils.dip2px(itemView.getContext(), 20);
                if (imageInfo.getWidth() != 0) {
                    params.height = params.width * imageInfo.getHeight() / imageInfo.getWidth();
                } else {
                    // A zero image width would divide by zero, so the one-third default height is
                    // used.
                    params.height = (ScreenUtils.getScreenWidth(itemView.getContext()) - ScreenUtils.dip2px(itemView.getContext(), 20)) / 3;
                }
                LogUtil.d("params.width, params.height {} {} ", params.width, params.height);
                mImageAD.setLayoutParams(params);
                // FIT_XY stretches the image to the computed size without cropping.
                mImageAD.setScaleType(ImageView.ScaleType.FIT_XY);
                mImageAD.showImage(imageInfo.getUrl(), isOnPause);
                mImageAD.setAd(true);
            }
        }
    }

    private void renderSmallImages(List<ResourceEntity> imageInfos, boolean isOnPause) {
        mLinearLayoutImages.setVisibility(View.VISIBLE);
        mImageAD.setVisibility(View.GONE);
        if (imageInfos != null && !imageInfos.isEmpty()) {
            // Walks the three slots. Missing children are created on first use with equal weight
            // and a 5dp gap after the first two, and existing ones are shown again.
            for (int i = 0; i < 3; i++) {
                View itemView = mLinearLayoutImages.getChildAt(i);
                // Slots with an image get it loaded. Slots past the list size are made INVISIBLE
                // rather than GONE, so they keep their space and one or two images stay one third
                // wide.
                if (imageInfos.size() > i) {
                    if (itemView == null) {
                        itemView = new ForumImageView(mLinearLayoutImages.getContext());
                        ((ForumImageView) itemView).setScaleType(ImageView.ScaleType.FIT_XY);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, mImageHeight, 1.0f);
                        if (i < 2) {
                            params.setMargins(0, 0, ScreenUtils.dip2px(mLinearLayoutImages.getContext(), 5), 0);
                        }
                        mLinearLayoutImages.addView(itemView, params);
                    } else {
                        itemView.setVisibility(View.VISIBLE);
                    }
                    // The instanceof check protects against children that are not ForumImageView.
                    if (itemView instanceof ForumImageView) {
                        ForumImageView imageView = (ForumImageView) itemView;
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.showImage(imageInfos.get(i).getUrl(), isOnPause);
                    }
                } else {
                    if (itemView != null) {
                        itemView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }

    @Override
    public void onClick(View v) {
        LogUtil.d("onClick = {}", v);
        if (mForumDataAdModel != null) {
            // Tags the tapped view with the model under id_key_1 and a flag under id_key_2, 1 for
            // the close button and 0 otherwise, before the base class handles the view.
            v.setTag(R.id.id_key_1, mForumDataAdModel);
            if (v.getId() == R.id.ll_close) {
                v.setTag(R.id.id_key_2, 1);
            } else {
                v.setTag(R.id.id_key_2, 0);
            }
        }
        // Runs even without a model, in which case the view carries no new tags.
        super.onClick(v);
    }

}
