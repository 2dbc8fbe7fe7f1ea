/*
 * Renders a love-track row whose payload is an action text plus a list of images placed in a
 * GridLayout. The base class stores the entity in mContent and then calls render, which fills the
 * avatar, name, time and source. When the entry or the lover is marked deleted, render shows a
 * deleted notice in place of the content. Otherwise it lays out either one image sized from its
 * own dimensions or several fixed-size squares. Image views are borrowed from an ImageViewProvider
 * and tracked in mImageViews; render only adds views and never removes them, so recycleImageViews
 * is what empties the grid and returns the views between binds.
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
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.TimeUtils;

import java.util.LinkedList;
import java.util.List;

public class AlbumTrackHolder extends BaseTrackHolder {
    private ImageView mAvatarIv;
    private TextView mNameTv;
    private TextView mContentTv;
    private GridLayout mAlbumGl;
    private TextView mTimeTv;
    private TextView mFromTv;
    private TextView mDeletedTv;

    private ImageViewProvider mImageViewProvider;
    /**
     * Every image view taken from the provider during render is added here, so recycleImageViews
     * can hand each one back.
     */
    private List<ImageView> mImageViews = new LinkedList<>();
    private ImageClickListener mImageClickListener;
    private View.OnClickListener mOnClickListener;


    /**
     * Inflates item_album_track without attaching it to parent, because the RecyclerView attaches
     * the row itself.
     */
    public AlbumTrackHolder(ViewGroup parent, CommentItemProvider commentItemProvider, ImageViewProvider imageViewProvider, TrackItemListener listener, ImageClickListener imageClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_track, parent, false),
                listener, commentItemProvider);
        mImageViewProvider = imageViewProvider;
        mImageClickListener = imageClickListener;
        mAvatarIv = itemView.findViewById(R.id.iv_avatar);
        mNameTv = itemView.findViewById(R.id.tv_name);
        mContentTv = itemView.findViewById(R.id.tv_content);
        mAlbumGl = itemView.findViewById(R.id.gl_album);
        mTimeTv = itemView.findViewById(R.id.tv_time);
        mFromTv = itemView.findViewById(R.id.tv_from);
        mDeletedTv = itemView.findViewById(R.id.tv_content_deleted);

        // One listener is shared by all image views. It reads mContent at click time, so it
        // reports whichever entity is currently bound, and it reads the position from the
        // tag_image_index tag that render sets on every view it adds.
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mImageClickListener.onImageClick(mContent, view, (int) view.getTag(R.id.tag_image_index));
            }
        };
    }


    /**
     * The grid is emptied before the views go back to the provider, so a recycled view has no
     * parent; Android throws if a view that still has a parent is added to another one.
     */
    public void recycleImageViews() {
        mAlbumGl.removeAllViews();
        for (ImageView imageView : mImageViews) {
            mImageViewProvider.recycleImageView(imageView);
        }
        mImageViews.clear();
    }

    @Override
    protected void render() {
        // The corner radius is half the avatar's layout width, e.g. 80px gives 40px, a full
        // circle; this relies on the layout giving the avatar a fixed pixel width.
        GlideApp.with(mAvatarIv.getContext())
                .load(new GlideUriBuilder(mContent.getIconUrl()).build())
                .placeholder(R.color.holder_home_avatar)
                .error(R.color.holder_home_avatar)
                .circleCrop(mAvatarIv.getLayoutParams().width >> 1)
                .defaultOptions(mContent.getIconUrl())
                .into(mAvatarIv);
        mNameTv.setText(mContent.getTitle());
        // The timestamp is in seconds, and the 1000L keeps the multiplication to milliseconds in
        // long arithmetic.
        mTimeTv.setText(TimeUtils.forumUpdateTimestampFormat(mContent.getCreatedTs() * 1000L));
        mFromTv.setText(mContent.getSource());
        // The option button's selected state marks deleted entries.
        mOptionBtn.setSelected(mContent.isContentDelete() || mContent.isLoverDelete());
        // A deleted-content flag wins over a deleted-lover flag when both are set. INVISIBLE keeps
        // the space of the content text while GONE collapses the grid.
        if (mContent.isContentDelete() || mContent.isLoverDelete()) {
            mContentTv.setVisibility(View.INVISIBLE);
            mAlbumGl.setVisibility(View.GONE);
            if (mContent.isContentDelete()) {
                mDeletedTv.setVisibility(View.VISIBLE);
                mDeletedTv.setText(R.string.txt_track_content_deleted);
            } else if (mContent.isLoverDelete()) {
                mDeletedTv.setVisibility(View.VISIBLE);
                mDeletedTv.setText(R.string.txt_track_deleted);
            } else{
                mDeletedTv.setVisibility(View.GONE);
            }
        } else {
            mContentTv.setVisibility(View.VISIBLE);
            mDeletedTv.setVisibility(View.GONE);
            mAlbumGl.setVisibility(View.VISIBLE);
            // With no data, only the text is cleared; the grid stays visible with whatever views
            // it already holds.
            if (mContent.getData() != null) {
                if (StringUtils.isEmpty(mContent.getData().getAction())) {
                    mContentTv.setVisibility(View.GONE);
                } else {
                    mContentTv.setVisibility(View.VISIBLE);
                    mContentTv.setText(mContent.getData().getAction());
                }
                List<LoveTrackEntity.DataBean.ImageListBean> imageListBeans = mContent.getData().getImageList();
                // Any count other than one, including zero, takes the grid branch; zero images
                // just sets the column count and adds nothing.
                if (imageListBeans.size() == 1) {
                    // A single image keeps its aspect ratio, clamped between the min and max size
                    int margin = ScreenUtils.dip2px(2.5f);
                    int singleMaxSize = ScreenUtils.dip2px(180f);
                    int singleMinSize = ScreenUtils.dip2px(60f);
                    LoveTrackEntity.DataBean.ImageListBean imageListBean = imageListBeans.get(0);
                    ImageView imageView = mImageViewProvider.getImageView();
                    // A recycled view may keep its old layout params, and those are reused here; a
                    // fresh view gets new GridLayout params.
                    imageView.setBackgroundColor(getContext().getResources().getColor(R.color.holder_home_avatar));
                    mImageViews.add(imageView);
                    GridLayout.LayoutParams params = (GridLayout.LayoutParams) imageView.getLayoutParams();
                    if (params == null) {
                        params = new GridLayout.LayoutParams();
                    }
                    params.setMargins(margin, margin, margin, margin);
                    // Integer.MIN_VALUE is GridLayout.UNDEFINED, so GridLayout places the view in
                    // the next free cell.
                    params.columnSpec = GridLayout.spec(Integer.MIN_VALUE);
                    // A zero width or height means the size is unknown, so the else branch bounds
                    // the view with min/max limits instead of exact sizes.
                    if (imageListBean.getWidth() != 0 && imageListBean.getHeight() != 0) {
                        // Landscape: start from the raw pixel size. At density 3 (max 540px, min
                        // 180px), 1000x200 is wider than 4:1 (200*4 < 1000) and becomes a 540x180
                        // crop. 800x600 is scaled to 540x405. 150x100 is scaled to 270x180.
                        if (imageListBean.getWidth() > imageListBean.getHeight()) {
                            params.width = imageListBean.getWidth();
                            params.height = imageListBean.getHeight();
                            // When none of the three cases applies, the raw size is kept and no
                            // scale type is set, so the view keeps the one it already had.
                            if ((imageListBean.getHeight() << 2) < imageListBean.getWidth()) {
                                params.width = singleMaxSize;
                                params.height = singleMinSize;
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else if (imageListBean.getWidth() > singleMaxSize) {
                                params.width = singleMaxSize;
                                params.height = (singleMaxSize * imageListBean.getHeight()) / imageListBean.getWidth();
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else if (imageListBean.getHeight() < singleMinSize) {
                                params.width = (singleMinSize * imageListBean.getWidth()) / imageListBean.getHeight();
                                params.height = singleMinSize;
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                        } else {
                            params.width = imageListBean.getWidth();
                            params.height = imageListBean.getHeight();
                            if ((imageListBean.getWidth() << 2) < imageListBean.getHeight()) {
                                params.width = singleMinSize;
                                params.height = singleMaxSize;
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else if (imageListBean.getHeight() > singleMaxSize) {
                                params.width = (singleMaxSize * imageListBean.getWidth()) / imageListBean.getHeight();
                                params.height = singleMaxSize;
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else if (imageListBean.getWidth() < singleMinSize) {
                                params.width = singleMinSize;
                                params.height = (singleMinSize * imageListBean.getHeight()) / imageListBean.getWidth();
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                        }
                    } else {
                        // With the size unknown, the view wraps its drawable, and adjustViewBounds
                        // keeps the aspect ratio within the 60dp to 180dp limits.
                        params.width = GridLayout.LayoutParams.WRAP_CONTENT;
                        params.height = GridLayout.LayoutParams.WRAP_CONTENT;
                        imageView.setMaxWidth(singleMaxSize);
                        imageView.setMaxHeight(singleMaxSize);
                        imageView.setMinimumWidth(singleMinSize);
                        imageView.setMinimumHeight(singleMinSize);
                        imageView.setAdjustViewBounds(true);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    imageView.setLayoutParams(params);
                    mAlbumGl.addView(imageView);
                    // The single image always reports index 0 to the click listener.
                    imageView.setTag(R.id.tag_image_index, 0);
                    imageView.setOnClickListener(mOnClickListener);
                    // The image URL is requested at the computed target size.
                    String imageUrl = ImageTools.getImageUrl(imageListBean.getUrl(), params.width, params.height);
                    GlideApp.with(imageView.getContext())
                            .load(new GlideUriBuilder(imageUrl).build())
                            .placeholder(R.drawable.bg_loading_placeholder)
                            .error(R.drawable.bg_loading_placeholder)
                            .defaultOptions(imageUrl)
                            .into(imageView);
                } else {
                    // Four images use two columns, giving a 2x2 block; other counts use three,
                    // e.g. five images fill 3 + 2.
                    mAlbumGl.setColumnCount(imageListBeans.size() != 4 ? 3 : 2);
                    int rightMargin = ScreenUtils.dip2px(2.5f);
                    int imageWidth = ScreenUtils.dip2px(86f);
                    // The default cell is 86dp. Screens narrower than 355dp split their width
                    // minus 88dp into three cells: at density 2 a 640px screen is under 710px,
                    // giving (640 - 176) / 3 = 154px.
                    if (ScreenUtils.getScreenWidth() < ScreenUtils.dip2px(355f)) {
                        imageWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(88f)) / 3;
                    }
                    for (int i = 0; i < imageListBeans.size(); i++) {
                        ImageView imageView = mImageViewProvider.getImageView();
                        imageView.setBackgroundColor(getContext().getResources().getColor(R.color.holder_home_avatar));
                        mImageViews.add(imageView);
                        GridLayout.LayoutParams params = (GridLayout.LayoutParams) imageView.getLayoutParams();
                        if (params == null) {
                            params = new GridLayout.LayoutParams();
                        }
                        // Cells are square, and the image URL below is requested at the cell size.
                        params.width = imageWidth;
                        params.height = imageWidth;
                        params.columnSpec = GridLayout.spec(Integer.MIN_VALUE);
                        params.setMargins(rightMargin, rightMargin, rightMargin, rightMargin);
                        imageView.setLayoutParams(params);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        mAlbumGl.addView(imageView);
                        // The loop index is stored as the tag so a click reports this image's
                        // position in the list.
                        imageView.setTag(R.id.tag_image_index, i);
                        imageView.setOnClickListener(mOnClickListener);
                        String imageUrl = ImageTools.getImageUrl(imageListBeans.get(i).getUrl(), imageWidth, imageWidth);
                        GlideApp.with(imageView.getContext())
                                .load(new GlideUriBuilder(imageUrl).build())
                                .placeholder(R.drawable.bg_loading_placeholder)
                                .error(R.drawable.bg_loading_placeholder)
                                .defaultOptions(imageUrl)
                                .into(imageView);
                    }
                }
            } else {
                mContentTv.setText("");
            }
        }
    }

    /**
     * Left empty so refreshItem does not re-run render; render adds image views without clearing,
     * so a second pass would add a duplicate set unless recycleImageViews ran first.
     */
    @Override
    protected void refresh(int type) {

    }


    /**
     * Pool from which render borrows image views and to which recycleImageViews returns them. A
     * borrowed view may carry GridLayout params from an earlier use, and render reuses them.
     */
    public interface ImageViewProvider {
        ImageView getImageView();

        void recycleImageView(ImageView imageView);
    }


    public interface ImageClickListener {
        /**
         * imageIndex is the image's position in the entity's image list.
         */
        void onImageClick(LoveTrackEntity content, View view, int imageIndex);
    }
}
