/*
 * Binds an ad entry from the LoveTrackEntity list to its item view: avatar, provider name, title,
 * formatted time, source and an optional image area. render reads mContent, which the base holder
 * supplies. It then lays out either one image, sized from its reported width and height, or, for
 * show type 3, a grid of fixed squares. Image views are borrowed from an ImageViewProvider and
 * tracked so that recycleImageViews can detach them and hand them back. Clicks on the grid view or
 * the title text go to OnAdClickedListener together with the bound entry and the clicked view.
 */
package com.ixvirio.app.presentation.home.view.lovetrack;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：广告信息的ViewHolder，UI显示和交互逻辑
 */
public class AdTrackHolder extends BaseTrackHolder {

    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvContent;
    private GridLayout mGlAlbum;
    private TextView mTvTime;
    private TextView mTvSource;

    /**
     * Holds every ImageView taken from the provider during render. The grid is emptied and this
     * list cleared only by recycleImageViews, so that call has to come between two renders.
     */
    private List<ImageView> mImageViews;

    /**
     * Hands out album ImageViews through getImageView and takes them back through
     * recycleImageView.
     */
    private AlbumTrackHolder.ImageViewProvider mImageViewProvider;
    private OnAdClickedListener mAdClickedListener;

    public AdTrackHolder(ViewGroup parent, CommentItemProvider onCommentClickedListener, AlbumTrackHolder.ImageViewProvider imageViewProvider, TrackItemListener trackItemListener, OnAdClickedListener adClickedListener) {
        // The item layout is inflated against parent for its layout params but not attached, since
        // attachToRoot is false.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_track, parent, false), trackItemListener, onCommentClickedListener);
        mOptionBtn.setSelected(true);
        mIvAvatar = itemView.findViewById(R.id.iv_avatar);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvContent = itemView.findViewById(R.id.tv_content);
        mGlAlbum = itemView.findViewById(R.id.gl_album);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mTvSource = itemView.findViewById(R.id.tv_source);

        mImageViews = new ArrayList<>(6);
        mImageViewProvider = imageViewProvider;
        mAdClickedListener = adClickedListener;

        // mClickListener is a field initializer, which Java runs right after the super call, so it
        // is already non-null when it is registered here.
        mGlAlbum.setOnClickListener(mClickListener);
        mTvContent.setOnClickListener(mClickListener);
    }

    @Override
    protected void render() {

        // The circle-crop size is half the avatar's layout width, so a width of 96 gives 48.
        GlideApp.with(mIvAvatar.getContext())
                .load(new GlideUriBuilder(mContent.getIconUrl()).build())
                .placeholder(R.color.holder_home_avatar)
                .error(R.color.holder_home_avatar)
                .circleCrop(mIvAvatar.getLayoutParams().width>>1)
                .defaultOptions(mContent.getIconUrl())
                .into(mIvAvatar);

        mTvName.setText(mContent.getProviderName());
        mTvContent.setText(mContent.getTitle());
        // The created value is multiplied by 1000L, so the product is a long and cannot overflow
        // int; for example, 1,700,000,000 becomes 1,700,000,000,000.
        mTvTime.setText(TimeUtils.forumUpdateTimestampFormat(mContent.getCreatedTs()*1000L));
        mTvSource.setText(mContent.getSource());

        List<LoveTrackEntity.DataBean.ImageListBean> imageList = mContent.getData().getImageList();
        if (imageList != null && !imageList.isEmpty()) {
            mGlAlbum.setVisibility(View.VISIBLE);

            //当前广告参数
            if (mContent.getAdEntity() instanceof AdEntity && ((AdEntity) mContent.getAdEntity()).getEffect() != null) {
                renderAdImage(((AdEntity) mContent.getAdEntity()).getEffect().getShowType(), imageList);
            } else {
                renderAdImage(2, imageList);
            }
        } else {
            mGlAlbum.setVisibility(View.GONE);
        }
    }

    /**
     * Any showType other than 3 shows only the first image, sized by its own dimensions. A
     * showType of 3 shows every image as an equal square in the grid. The caller guarantees that
     * imageList is not empty.
     */
    private void renderAdImage(int showType, List<LoveTrackEntity.DataBean.ImageListBean> imageList) {
        if (showType != 3) {
            //单图
            int marginSize = ScreenUtils.dip2px(2.5f);
            // maxPixel and miniPixel bound the single image's sides at 180dp and 60dp, converted
            // to pixels.
            final int maxPixel = ScreenUtils.dip2px(180);
            final int miniPixel = ScreenUtils.dip2px(60);

            LoveTrackEntity.DataBean.ImageListBean imageListBean = imageList.get(0);

            LogUtil.d("图片宽度={},高度={}", imageListBean.getWidth(), imageListBean.getHeight());

            ImageView imageView = mImageViewProvider.getImageView();
            mImageViews.add(imageView);
            // Reuses the recycled view's params when present, which the code casts to
            // GridLayout.LayoutParams; otherwise it creates new ones.
            GridLayout.LayoutParams itemLayoutParams = (GridLayout.LayoutParams) imageView.getLayoutParams();
            if (itemLayoutParams == null) {
                itemLayoutParams = new GridLayout.LayoutParams();
            }
            itemLayoutParams.setMargins(marginSize, marginSize, marginSize, marginSize);
            // An UNDEFINED column spec lets GridLayout place the view in the next free cell.
            itemLayoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED);

            //非法数据，按内容自适应并居中裁剪显示
            if (imageListBean.getWidth() == 0 || imageListBean.getHeight() == 0) {
                itemLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                imageView.setMaxWidth(maxPixel);
                imageView.setMaxHeight(maxPixel);
                imageView.setMinimumWidth(miniPixel);
                imageView.setMinimumHeight(miniPixel);
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else if (imageListBean.getWidth() > imageListBean.getHeight()) {
                //宽大于高的图片

                itemLayoutParams.width = imageListBean.getWidth();
                itemLayoutParams.height = imageListBean.getHeight();
                // height << 2 is height × 4, so 1000×200 (800 < 1000) is shown as maxPixel ×
                // miniPixel.
                if ((imageListBean.getHeight() << 2) < imageListBean.getWidth()) {
                    //边比比例超过1:4，按照3:1的固定比例显示
                    itemLayoutParams.width = maxPixel;
                    itemLayoutParams.height = miniPixel;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else if (imageListBean.getWidth() > maxPixel) {
                    //宽度大于最大宽度，按最大宽度等比例缩放
                    itemLayoutParams.width = maxPixel;
                    // Scales proportionally; with maxPixel at 540, an 800×400 image becomes
                    // 540×270.
                    itemLayoutParams.height = (maxPixel * imageListBean.getHeight()) / imageListBean.getWidth();
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else if (imageListBean.getHeight() < miniPixel) {
                    //高度小于最小高度，按最小高度等比例缩放
                    itemLayoutParams.width = (miniPixel * imageListBean.getWidth()) / imageListBean.getHeight();
                    itemLayoutParams.height = miniPixel;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            } else {
                //高大于宽的图片
                itemLayoutParams.width = imageListBean.getWidth();
                itemLayoutParams.height = imageListBean.getHeight();
                // width × 4 < height, so 200×1000 is shown as miniPixel × maxPixel.
                if ((imageListBean.getWidth() << 2) < imageListBean.getHeight()) {
                    //边比比例超过1:4，按照1:3的比例显示
                    itemLayoutParams.width = miniPixel;
                    itemLayoutParams.height = maxPixel;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else if (imageListBean.getHeight() > maxPixel) {
                    //高度大于最大高度，按最大高度等比例缩放
                    itemLayoutParams.width = (maxPixel * imageListBean.getWidth()) / imageListBean.getHeight();
                    itemLayoutParams.height = maxPixel;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else if (imageListBean.getWidth() < miniPixel) {
                    //宽度小于最小宽度，按最小宽度等比例缩放
                    itemLayoutParams.width = miniPixel;
                    // With miniPixel at 180, a 100×200 image becomes 180×360.
                    itemLayoutParams.height = (miniPixel * imageListBean.getHeight()) / imageListBean.getWidth();
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }

            imageView.setLayoutParams(itemLayoutParams);
            mGlAlbum.addView(imageView);
            // Records the image's index under id_position; the single image is always 0.
            imageView.setTag(R.id.id_position, 0);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideApp.with(imageView.getContext())
                    .load(new GlideUriBuilder(imageListBean.getUrl()).build())
                    .placeholder(R.drawable.bg_loading_placeholder)
                    .error(R.drawable.bg_loading_placeholder)
                    .defaultOptions(imageListBean.getUrl())
                    .into(imageView);
        } else {
            //图集
            if (imageList.size() == 4) {
                mGlAlbum.setColumnCount(2);
            } else {
                mGlAlbum.setColumnCount(3);
            }

            // Each grid cell is an 86dp square with 2.5dp margins on all sides.
            final int size = ScreenUtils.dip2px(86);
            int marginSize = ScreenUtils.dip2px(2.5f);

            // Each image gets its own view from the provider. The view is tracked in mImageViews
            // and tagged with its list index.
            for (int i = 0; i < imageList.size(); i++) {
                ImageView imageView = mImageViewProvider.getImageView();
                mImageViews.add(imageView);
                GridLayout.LayoutParams itemLayoutParams = (GridLayout.LayoutParams) imageView.getLayoutParams();
                if (itemLayoutParams == null) {
                    itemLayoutParams = new GridLayout.LayoutParams();
                }
                itemLayoutParams.width = size;
                itemLayoutParams.height = size;
                itemLayoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED);
                itemLayoutParams.setMargins(marginSize, marginSize, marginSize, marginSize);

                imageView.setLayoutParams(itemLayoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mGlAlbum.addView(imageView);
                imageView.setTag(R.id.id_position, i);


                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideApp.with(imageView.getContext())
                        .load(new GlideUriBuilder(imageList.get(i).getUrl()).build())
                        .placeholder(R.drawable.bg_loading_placeholder)
                        .error(R.drawable.bg_loading_placeholder)
                        .defaultOptions(imageList.get(i).getUrl())
                        .into(imageView);
            }

        }
    }

    /**
     * Logs the click, then passes the bound mContent and the clicked view on. With no listener
     * set, the click is only logged.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LogUtil.d("OnClick LoveTrack Ad{}", v);
            if (mAdClickedListener != null) {
                mAdClickedListener.onAdClicked(mContent, v);
            }
        }
    };

    /**
     * Replaces the listener given to the constructor; null turns off click callbacks.
     */
    public void setAdClickedListener(OnAdClickedListener adClickedListener) {
        mAdClickedListener = adClickedListener;
    }

    public void recycleImageViews() {
        // Children are removed before being returned, because Android's addView throws if a view
        // still has a parent when the provider hands it out again.
        mGlAlbum.removeAllViews();
        for (ImageView imageView : mImageViews) {
            mImageViewProvider.recycleImageView(imageView);
        }
        // Clearing the list keeps the next recycle from returning the same views twice.
        mImageViews.clear();
    }

    /**
     * Describe：广告点击接口
     */
    public interface OnAdClickedListener {
        /**
         * 广告点击
         */
        void onAdClicked(LoveTrackEntity lovetrackEntity, View v);
    }
}
