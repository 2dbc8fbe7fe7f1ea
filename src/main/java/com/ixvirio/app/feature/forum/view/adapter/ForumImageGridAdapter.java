/*
 * RecyclerView adapter for a grid of post images built from a list of URL strings, where the value
 * "image_add" marks an "add image" cell. Each holder sizes its image to a quarter of the screen
 * width minus spacing. On bind it either shows the add drawable from the theme or starts a Glide
 * load for the URL. Clicks report the last bound position and URL to a listener set on the
 * adapter.
 */
package com.ixvirio.app.feature.forum.view.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.List;

public class ForumImageGridAdapter extends RecyclerView.Adapter<ForumImageGridAdapter.ImageViewHolder> {

    private Context mContext;
    private List<String> mData;
    private ImageOnClickListener mListener;

    public ForumImageGridAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The null root is harmless here because the holder constructor replaces the image view's
        // layout params with its own.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_post_image, null);
        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        if (holder != null) {
            holder.render(position, mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Non-static inner class, so it reads the adapter's mContext and its current mListener.
     */
    protected class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Remembered from the last render so onClick reports what this holder is showing now, not
         * what it showed when it was created.
         */
        private String mImageUrl;
        private int mPosition;

        ImageView mIvPhoto;

        public ImageViewHolder(View itemView) {
            super(itemView);
            mIvPhoto = itemView.findViewById(R.id.iv_photo);
            // Sized by computation once, when the holder is created; a later change in screen
            // width does not resize existing holders.
            mIvPhoto.setLayoutParams(getImageLayoutParams());
            mIvPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mIvPhoto.setOnClickListener(this);
        }

        public void render(int position, String url) {
            this.mImageUrl = url;
            this.mPosition = position;

            // A styled attribute array is obtained on every render and recycled at the end on
            // every path, including an empty URL.
            TypedArray array = mContext.obtainStyledAttributes(new int[]{R.attr.forum_post_add_image});

            // With an empty or null URL nothing is loaded or cleared, so a recycled holder keeps
            // whatever image it showed before.
            if (!StringUtils.isEmpty(url)) {
                if ("image_add".equals(url)) {
                    // Clearing first cancels any Glide load still running for this view, so an
                    // earlier image cannot finish later and cover the add drawable.
                    GlideApp.with(mIvPhoto.getContext()).clear(mIvPhoto);
                    mIvPhoto.setImageDrawable(array.getDrawable(0));
                } else {
                    // The drawable is applied to the view when loading completes; a new load
                    // replaces any earlier one for this view. Decoding is capped at 1080x1920.
                    GlideApp.with(mIvPhoto.getContext())
                            .load(new GlideUriBuilder(url).build())
                            .addListener(new SimpleLoadingListener<Drawable>() {
                                @Override
                                public void onLoadingStarted() {
                                    super.onLoadingStarted();

                                }

                                @Override
                                public void onLoadingFailed(Exception e) {
                                    super.onLoadingFailed(e);

                                }

                                @Override
                                public void onLoadingComplete(Drawable resource) {
                                    super.onLoadingComplete(resource);
                                    mIvPhoto.setImageDrawable(resource);
                                }
                            })
                            .defaultOptions(url)
                            .override(1080, 1920)
                            .into(mIvPhoto);
                }
            }
            // Must stay after the drawable has been read, since recycled arrays must not be used
            // again.
            array.recycle();

        }

        private RecyclerView.LayoutParams getImageLayoutParams() {
            // Four columns share the screen width minus two 10dp side paddings and three 8dp gaps.
            // Taking a 1080px screen where 10dp comes out as 30px and 8dp as 24px: (1080 − (60 +
            // 72)) / 4 = 948 / 4 = 237px per side.
            int size = (ScreenUtils.getScreenWidth(mContext) - (ScreenUtils.dip2px(mContext, 10F) * 2 + ScreenUtils.dip2px(mContext, 8F) * 3)) / 4;
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(size, size);
            // An 8dp top margin separates rows; horizontal spacing comes from the width left over
            // by the calculation above.
            layoutParams.setMargins(0, ScreenUtils.dip2px(mContext, 8F), 0, 0);
            return layoutParams;
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so setListener takes effect for holders that
            // already exist too.
            if (mListener != null) {
                mListener.onImageClick(mPosition, mImageUrl);
            }
        }
    }

    public interface ImageOnClickListener {
        void onImageClick(int position, String url);
    }

    public void setListener(ImageOnClickListener listener) {
        this.mListener = listener;
    }
}
