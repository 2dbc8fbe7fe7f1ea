/*
 * Binds a topic-type love-track entry: avatar, title, time, source, an action text and an optional
 * image album, and reports taps on the text or on any image through TopicClickListener. render
 * draws from the base holder's mContent; if the entry has no data or carries a deletion flag, it
 * shows only the deletion notice. Otherwise it shows the action text, colored by renderUnread, and
 * builds the album from views borrowed from the shared ImageViewProvider. Borrowed views stay in
 * mImageViews until recycleImageViews detaches them and returns them. refresh lets a partial
 * update with action 2 recolor the text without a full render.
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
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.TimeUtils;

import java.util.LinkedList;
import java.util.List;

public class TopicTrackHolder extends BaseTrackHolder {

    private ImageView mAvatarIv;
    private TextView mNameTv;
    private TextView mContentTv;
    private TextView mTimeTv;
    private TextView mFromTv;
    private TextView mDeletedTv;
    private GridLayout mAlbumGl;
    /**
     * Created with the holder, so recycleImageViews needs no null check.
     */
    private List<ImageView> mImageViews = new LinkedList<>();
    private AlbumTrackHolder.ImageViewProvider mImageViewProvider;
    private TopicClickListener mTopicClickListener;
    /**
     * One listener is shared by the text view and every album image, so any of them reports the
     * same entry and the row view.
     */
    private View.OnClickListener mOnClickListener;

    /**
     * 构造方法
     *
     * @param container 包含的容器
     */
    public TopicTrackHolder(ViewGroup container, CommentItemProvider commentItemProvider, AlbumTrackHolder.ImageViewProvider imageViewProvider, TrackItemListener itemListener, TopicClickListener topicClickListener) {
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.item_topic_track, container, false), itemListener, commentItemProvider);
        this.mImageViewProvider = imageViewProvider;
        this.mTopicClickListener = topicClickListener;
        this.mAvatarIv = itemView.findViewById(R.id.iv_avatar);
        this.mNameTv = itemView.findViewById(R.id.tv_name);
        this.mContentTv = itemView.findViewById(R.id.tv_content);
        this.mDeletedTv = itemView.findViewById(R.id.tv_content_deleted);
        this.mAlbumGl = itemView.findViewById(R.id.gl_album);
        this.mTimeTv = itemView.findViewById(R.id.tv_time);
        this.mFromTv = itemView.findViewById(R.id.tv_from);
        this.mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContent is read at click time, so the callback gets whatever entry the holder
                // shows at that moment, not the one it showed when the listener was made.
                mTopicClickListener.onTopicClick(mContent, itemView);
            }
        };
        this.mContentTv.setOnClickListener(mOnClickListener);
    }


    /**
     * Detaches views first so the pool gets parentless views, then clears the list so the next
     * render starts empty.
     */
    public void recycleImageViews() {
        mAlbumGl.removeAllViews();
        for (ImageView imageView : mImageViews) {
            mImageViewProvider.recycleImageView(imageView);
        }
        mImageViews.clear();
    }


    @Override
    protected void refresh(int action) {
        // Any other action value is ignored here.
        if (action == 2) {
            renderUnread();
        }
    }

    @Override
    protected void render() {
        GlideApp.with(this.mAvatarIv.getContext())
                .load(new GlideUriBuilder(mContent.getIconUrl()).build())
                .placeholder(R.color.holder_home_avatar)
                .error(R.color.holder_home_avatar)
                .circleCrop(this.mAvatarIv.getLayoutParams().width >> 1)
                .defaultOptions(mContent.getIconUrl())
                .into(this.mAvatarIv);
        this.mNameTv.setText(mContent.getTitle());
        this.mTimeTv.setText(TimeUtils.forumUpdateTimestampFormat(mContent.getCreatedTs() * 1000L));
        this.mFromTv.setText(mContent.getSource());
        mOptionBtn.setSelected(mContent.isContentDelete() || mContent.isLoverDelete());

        // A deleted entry hides both the text and the album handling, and the text is cleared so a
        // reused row cannot show old text.
        if (mContent.getData() == null || mContent.isContentDelete() || mContent.isLoverDelete()) {
            this.mContentTv.setText("");
            this.mContentTv.setVisibility(View.INVISIBLE);
            if (mContent.isContentDelete()) {
                this.mDeletedTv.setVisibility(View.VISIBLE);
                this.mDeletedTv.setText(R.string.txt_track_content_deleted);
            } else if (mContent.isLoverDelete()) {
                this.mDeletedTv.setVisibility(View.VISIBLE);
                this.mDeletedTv.setText(R.string.txt_track_deleted);
            } else {
                // Reached only when data is null and neither deletion flag is set; no notice is
                // shown.
                this.mDeletedTv.setVisibility(View.GONE);
            }
        } else {
            this.mDeletedTv.setVisibility(View.GONE);
            // With no action text the text view is removed from layout entirely instead of kept as
            // blank space.
            if (StringUtils.isEmpty(mContent.getData().getAction())) {
                this.mContentTv.setVisibility(View.GONE);
            } else {
                this.mContentTv.setVisibility(View.VISIBLE);
                this.mContentTv.setText(mContent.getData().getAction());
                renderUnread();
            }

            List<LoveTrackEntity.DataBean.ImageListBean> imageList = mContent.getData().getImageList();
            if (imageList != null && imageList.size() > 0) {
                this.mAlbumGl.setVisibility(View.VISIBLE);
                int count = imageList.size();
                if (count == 1) {
                    final int margin = ScreenUtils.dip2px(2.5f);
                    final int DEFAULT_MAX_SIZE = ScreenUtils.dip2px(180f);
                    final int DEFAULT_MIN_SIZE = ScreenUtils.dip2px(60f);
                    LoveTrackEntity.DataBean.ImageListBean bean = imageList.get(0);
                    ImageView imageView = mImageViewProvider.getImageView();
                    // The background color shows behind the image while it loads or if it crops
                    // short.
                    imageView.setBackgroundColor(getContext().getResources().getColor(R.color.holder_home_avatar));

                    this.mImageViews.add(imageView);
                    GridLayout.LayoutParams imgLp = (GridLayout.LayoutParams) imageView.getLayoutParams();
                    if (imgLp == null) {
                        imgLp = new GridLayout.LayoutParams();
                    }

                    imgLp.setMargins(margin, margin, margin, margin);
                    imgLp.columnSpec = GridLayout.spec(GridLayout.UNDEFINED);

                    // Uses the same sizing rules as the normal holder: strips more than four times
                    // longer than wide get a fixed MAX by MIN box, oversized images are capped at
                    // MAX, and small ones are raised to MIN, keeping the ratio.
                    if (bean.getWidth() != 0 && bean.getHeight() != 0) {
                        if (bean.getWidth() > bean.getHeight()) {
                            imgLp.width = bean.getWidth();
                            imgLp.height = bean.getHeight();

                            if (bean.getHeight() << 2 < bean.getWidth()) {
                                imgLp.width = DEFAULT_MAX_SIZE;
                                imgLp.height = DEFAULT_MIN_SIZE;
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else if (bean.getWidth() > DEFAULT_MAX_SIZE) {
                                imgLp.width = DEFAULT_MAX_SIZE;
                                // If DEFAULT_MAX_SIZE were 540 px, a 1080x720 image becomes 540 by
                                // 540*720/1080 = 360.
                                imgLp.height = DEFAULT_MAX_SIZE * bean.getHeight() / bean.getWidth();
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else if (bean.getHeight() < DEFAULT_MIN_SIZE) {
                                imgLp.width = bean.getWidth() * DEFAULT_MIN_SIZE / bean.getHeight();
                                imgLp.height = DEFAULT_MIN_SIZE;
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                        } else {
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
                                // Here a narrow portrait image is cropped, not stretched as in the
                                // normal holder.
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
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
                    this.mAlbumGl.addView(imageView);
                    // The index is stored under a key, so the plain view tag stays free for other
                    // uses.
                    imageView.setTag(R.id.tag_image_index, 0);
                    imageView.setOnClickListener(mOnClickListener);

                    // The request URL is built from the bean's URL and the box size; for an image
                    // of unknown size the WRAP_CONTENT value, -2, is what gets passed.
                    String url = ImageTools.getImageUrl(bean.getUrl(), imgLp.width, imgLp.height);
                    GlideApp.with(imageView.getContext())
                            .load(new GlideUriBuilder(url)
                                    .build())
                            .placeholder(R.drawable.bg_loading_placeholder)
                            .error(R.drawable.bg_loading_placeholder)
                            .defaultOptions(url)
                            .into(imageView);
                } else {
                    // Four images form a 2x2 grid; every other count uses three columns.
                    int columnCount = (count == 4) ? 2 : 3;
                    this.mAlbumGl.setColumnCount(columnCount);
                    final int margin = ScreenUtils.dip2px(2.5f);
                    int mDefaultSize = ScreenUtils.dip2px(86f);
                    // On narrow screens three cells share the width left after 88dp; on a 720 px
                    // screen where 355dp is 1065 px and 88dp is 264 px, each cell is (720-264)/3 =
                    // 152 px.
                    if (ScreenUtils.getScreenWidth() < ScreenUtils.dip2px(355f)) {
                        mDefaultSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(88f)) / 3;
                    }

                    for (int i = 0; i < imageList.size(); ++i) {
                        ImageView imageView = mImageViewProvider.getImageView();
                        imageView.setBackgroundColor(getContext().getResources().getColor(R.color.holder_home_avatar));
                        this.mImageViews.add(imageView);
                        GridLayout.LayoutParams imgLp = (GridLayout.LayoutParams) imageView.getLayoutParams();
                        if (imgLp == null) {
                            imgLp = new GridLayout.LayoutParams();
                        }
                        imgLp.width = mDefaultSize;
                        imgLp.height = mDefaultSize;
                        imgLp.columnSpec = GridLayout.spec(GridLayout.UNDEFINED);
                        imgLp.setMargins(margin, margin, margin, margin);
                        imageView.setLayoutParams(imgLp);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        this.mAlbumGl.addView(imageView);
                        imageView.setTag(R.id.tag_image_index, i);
                        imageView.setOnClickListener(mOnClickListener);

                        // Each cell requests the URL for its square size, so the grid cells and
                        // the loaded images match.
                        String url = ImageTools.getImageUrl(imageList.get(i).getUrl(), mDefaultSize, mDefaultSize);
                        GlideApp.with(imageView.getContext())
                                .load(new GlideUriBuilder(url)
                                        .build())
                                .placeholder(R.drawable.bg_loading_placeholder)
                                .error(R.drawable.bg_loading_placeholder)
                                .defaultOptions(url)
                                .into(imageView);
                    }
                }
            } else {
                this.mAlbumGl.setVisibility(View.GONE);
            }
        }

    }

    private void renderUnread() {
        // Colors are only changed when the row is hosted by HomeActivity; elsewhere the text keeps
        // its current color.
        if (getContext() instanceof HomeActivity) {
            if (mContent.isNew()) {
                this.mContentTv.setTextColor(getContext().getResources().getColor(R.color.text_color_home_topic_new));
            } else {
                this.mContentTv.setTextColor(getContext().getResources().getColor(R.color.text_color_home_topic));
            }
        }
    }

    /**
     * Receives the bound entry and the row's root view when the action text or an album image is
     * tapped.
     */
    public interface TopicClickListener {
        void onTopicClick(LoveTrackEntity entity, View itemView);
    }
}
