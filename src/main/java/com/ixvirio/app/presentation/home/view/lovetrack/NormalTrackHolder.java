/*
 * Binds one love-track entry into a row showing an avatar, title, time, source, text and an
 * optional album of images. render reads the entity the base holder keeps in mContent, fills the
 * text views, sets the option button's selected state from the two deletion flags and passes any
 * image list to renderImage. renderImage borrows ImageViews from the shared provider, sizes them,
 * adds them to the GridLayout and records them in mImageViews. recycleImageViews detaches those
 * views and hands each back, so it must run before the row is rendered again, because render never
 * clears the grid.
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
import com.ixvirio.app.R;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class NormalTrackHolder extends BaseTrackHolder {
    private ImageView mAvatarIv;
    private TextView mNameTv;
    private TextView mTimeTv;
    private TextView mContentTv;
    private TextView mFromTv;
    private TextView mDeletedTv;
    private GridLayout mGlAlbum;
    /**
     * Created on the first image render and null until then, which is why recycleImageViews checks
     * it; it holds every view borrowed from the provider so all of them can be returned.
     */
    private List<ImageView> mImageViews;
    /**
     * Pool of ImageViews that hands views out through getImageView and takes them back through
     * recycleImageView; the topic holder uses the same provider type.
     */
    private AlbumTrackHolder.ImageViewProvider mImageViewProvider;


    /**
     * 构造方法
     *
     * @param container 包含的容器
     */
    public NormalTrackHolder(ViewGroup container, TrackItemListener itemListener, CommentItemProvider commentItemProvider, AlbumTrackHolder.ImageViewProvider imageViewProvider) {
        // Inflated with attachToRoot false, so the container only supplies layout params and the
        // row is not added to it here.
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.item_normal_track, container, false), itemListener, commentItemProvider);
        this.mAvatarIv = itemView.findViewById(R.id.iv_avatar);
        this.mNameTv = itemView.findViewById(R.id.tv_name);
        this.mContentTv = itemView.findViewById(R.id.tv_content);
        this.mTimeTv = itemView.findViewById(R.id.tv_time);
        this.mFromTv = itemView.findViewById(R.id.tv_from);
        this.mDeletedTv = itemView.findViewById(R.id.tv_content_deleted);
        this.mGlAlbum = itemView.findViewById(R.id.gl_album);
        this.mImageViewProvider = imageViewProvider;

    }

    public void recycleImageViews() {
        if (mImageViews != null) {
            // Views leave the grid before going back to the pool, so a view handed out again has
            // no parent and can be added to another grid without an exception.
            mGlAlbum.removeAllViews();
            for (ImageView imageView : mImageViews) {
                mImageViewProvider.recycleImageView(imageView);
            }
            // Emptied after the loop so the next renderImage starts from zero borrowed views and
            // none is returned twice.
            mImageViews.clear();
        }
    }


    @Override
    protected void render() {
        // The circle-crop argument is half the avatar's layout width; the layout width must
        // therefore be a fixed pixel size, not MATCH_PARENT or WRAP_CONTENT.
        GlideApp.with(this.mAvatarIv.getContext())
                .load(new GlideUriBuilder(mContent.getIconUrl()).build())
                .placeholder(R.color.holder_home_avatar)
                .error(R.color.holder_home_avatar)
                .circleCrop(this.mAvatarIv.getLayoutParams().width >> 1)
                .defaultOptions(mContent.getIconUrl())
                .into(this.mAvatarIv);
        // The timestamp is in seconds; multiplying by a long literal makes the product long, so
        // large second values do not overflow int.
        mTimeTv.setText(TimeUtils.forumUpdateTimestampFormat(mContent.getCreatedTs() * 1000L));
        this.mNameTv.setText(mContent.getTitle());
        this.mFromTv.setText(mContent.getSource());
        mOptionBtn.setSelected(mContent.isContentDelete() || mContent.isLoverDelete());
        // Missing data is treated the same as an empty image list, which hides the album.
        List<LoveTrackEntity.DataBean.ImageListBean> imageList = mContent.getData() != null ? mContent.getData().getImageList() : null;
        if (null != imageList && !imageList.isEmpty()) {
            this.mGlAlbum.setVisibility(View.VISIBLE);
            renderImage(imageList);
        } else {
            this.mGlAlbum.setVisibility(View.GONE);
        }
        if (mContent.isContentDelete() || mContent.isLoverDelete()) {
            // INVISIBLE rather than GONE keeps the text's space, so the deletion notice sits where
            // the text would be.
            this.mContentTv.setVisibility(View.INVISIBLE);
            if (mContent.isContentDelete()) {
                this.mDeletedTv.setVisibility(View.VISIBLE);
                this.mDeletedTv.setText(R.string.txt_track_content_deleted);
            } else if (mContent.isLoverDelete()) {
                this.mDeletedTv.setVisibility(View.VISIBLE);
                this.mDeletedTv.setText(R.string.txt_track_deleted);
            } else {
                this.mDeletedTv.setVisibility(View.GONE);
            }
        } else {
            this.mContentTv.setVisibility(View.VISIBLE);
            this.mDeletedTv.setVisibility(View.GONE);

            if (mContent.getData() != null) {
                this.mContentTv.setText(mContent.getData().getContent());
            } else {
                // Cleared so a reused row does not keep the text of the entry it showed before.
                this.mContentTv.setText("");
            }
        }

    }


    /**
     * One image is sized from its own width and height; two or more use a grid of equal squares.
     */
    private void renderImage(List<LoveTrackEntity.DataBean.ImageListBean> imageList) {
        if (mImageViews == null) {
            mImageViews = new ArrayList<>(6);
        }
        if (imageList.size() == 1) {
            final int margin = ScreenUtils.dip2px(2.5f);
            final int DEFAULT_MAX_SIZE = ScreenUtils.dip2px(180f);
            final int DEFAULT_MIN_SIZE = ScreenUtils.dip2px(60f);
            LoveTrackEntity.DataBean.ImageListBean bean = imageList.get(0);
            ImageView imageView = mImageViewProvider.getImageView();

            this.mImageViews.add(imageView);
            GridLayout.LayoutParams imgLp = (GridLayout.LayoutParams) imageView.getLayoutParams();
            if (imgLp == null) {
                imgLp = new GridLayout.LayoutParams();
            }

            imgLp.setMargins(margin, margin, margin, margin);
            imgLp.columnSpec = GridLayout.spec(GridLayout.UNDEFINED);

            // A zero width or height cannot give a ratio, so that case falls to the wrap-content
            // branch with min and max bounds.
            if (bean.getWidth() != 0 && bean.getHeight() != 0) {
                if (bean.getWidth() > bean.getHeight()) {
                    imgLp.width = bean.getWidth();
                    imgLp.height = bean.getHeight();

                    // Height shifted left by 2 is height times 4, so this catches strips more than
                    // four times wider than tall; 2000x400 gives 1600 < 2000 and becomes a fixed
                    // MAX by MIN box cropped to fit.
                    if (bean.getHeight() << 2 < bean.getWidth()) {
                        imgLp.width = DEFAULT_MAX_SIZE;
                        imgLp.height = DEFAULT_MIN_SIZE;
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else if (bean.getWidth() > DEFAULT_MAX_SIZE) {
                        imgLp.width = DEFAULT_MAX_SIZE;
                        imgLp.height = DEFAULT_MAX_SIZE * bean.getHeight() / bean.getWidth();
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else if (bean.getHeight() < DEFAULT_MIN_SIZE) {
                        imgLp.width = bean.getWidth() * DEFAULT_MIN_SIZE / bean.getHeight();
                        imgLp.height = DEFAULT_MIN_SIZE;
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                } else {
                    // Reached for portrait and square images; the checks mirror the landscape
                    // branch with width and height swapped.
                    imgLp.width = bean.getWidth();
                    imgLp.height = bean.getHeight();
                    if (bean.getWidth() << 2 < bean.getHeight()) {
                        imgLp.width = DEFAULT_MIN_SIZE;
                        imgLp.height = DEFAULT_MAX_SIZE;
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else if (bean.getHeight() > DEFAULT_MAX_SIZE) {
                        imgLp.width = bean.getWidth() * DEFAULT_MAX_SIZE / bean.getHeight();
                        imgLp.height = DEFAULT_MAX_SIZE;
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else if (bean.getWidth() < DEFAULT_MIN_SIZE) {
                        imgLp.width = DEFAULT_MIN_SIZE;
                        imgLp.height = DEFAULT_MIN_SIZE * bean.getHeight() / bean.getWidth();
                        // Unlike the other capped cases this one stretches the image to the box
                        // instead of cropping it.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                }
            } else {
                imgLp.width = GridLayout.LayoutParams.WRAP_CONTENT;
                imgLp.height = GridLayout.LayoutParams.WRAP_CONTENT;
                imageView.setMaxWidth(DEFAULT_MAX_SIZE);
                imageView.setMaxHeight(DEFAULT_MAX_SIZE);
                imageView.setMinimumWidth(DEFAULT_MIN_SIZE);
                imageView.setMinimumHeight(DEFAULT_MIN_SIZE);
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            imageView.setLayoutParams(imgLp);
            this.mGlAlbum.addView(imageView);
            // The tag records the image's index in the list; the single image is always index 0.
            imageView.setTag(0);
            GlideApp.with(imageView.getContext())
                    .load(new GlideUriBuilder(bean.getUrl())
                            .build())
                    .placeholder(R.drawable.bg_loading_placeholder)
                    .error(R.drawable.bg_loading_placeholder)
                    .defaultOptions(bean.getUrl())
                    .into(imageView);
        } else {
            int count = imageList.size();
            // Four images form a 2x2 grid; every other count uses three columns.
            int columnCount = (count == 4) ? 2 : 3;
            this.mGlAlbum.setColumnCount(columnCount);
            final int mDefaultSize = ScreenUtils.dip2px(86f);
            final int margin = ScreenUtils.dip2px(2.5f);
            for (int i = 0; i < imageList.size(); ++i) {
                LoveTrackEntity.DataBean.ImageListBean bean = imageList.get(i);
                ImageView imageView = mImageViewProvider.getImageView();

                this.mImageViews.add(imageView);
                GridLayout.LayoutParams imgLp = (GridLayout.LayoutParams) imageView.getLayoutParams();
                if (imgLp == null) {
                    imgLp = new GridLayout.LayoutParams();
                }
                imgLp.width = mDefaultSize;
                imgLp.height = mDefaultSize;
                // UNDEFINED column lets GridLayout place each view in the next free cell, filling
                // rows left to right.
                imgLp.columnSpec = GridLayout.spec(GridLayout.UNDEFINED);
                imgLp.setMargins(margin, margin, margin, margin);
                imageView.setLayoutParams(imgLp);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.mGlAlbum.addView(imageView);
                imageView.setTag(i);
                GlideApp.with(imageView.getContext())
                        .load(new GlideUriBuilder(bean.getUrl())
                                .build())
                        .placeholder(R.drawable.bg_loading_placeholder)
                        .error(R.drawable.bg_loading_placeholder)
                        .defaultOptions(imageList.get(i).getUrl())
                        .into(imageView);
            }
        }
    }

    /**
     * Partial updates need no work here; every change is drawn by render.
     */
    @Override
    protected void refresh(int action) {

    }
}
