/*
 * Binds a chat photo message: onBindViewHolder fills the shared static size limits, computes a
 * display size from the photo's dimensions, applies it to the photo container and loads either the
 * local source file or a sized remote URL through setImage. setImage drives the progress and fail
 * views from the Glide load callbacks. The limits are static, so all PhotoMessage subclasses share
 * them.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.social.chat.model.ImageSize;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.model.Photo;
import com.ixvirio.app.social.chat.model.WCMessageObject;
import com.ixvirio.app.social.chat.utils.ImageUtils;
import com.ixvirio.app.social.chat.viewholders.PhotoViewHolder;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;

import java.io.File;
import java.util.List;

public abstract class PhotoMessage<T extends PhotoViewHolder> extends BaseMessage<T> {

    /**
     * Longest displayed side in pixels, 32% of the screen width (346 on a 1080-pixel-wide screen);
     * 0 until initMaxMinSize runs.
     */
    private static int mMaxSize = 0;

    /**
     * Shortest displayed side in pixels, taken from 56 dp; 0 until initMaxMinSize runs.
     */
    private static int mMinSize = 0;

    @Override
    public void onBindViewHolder(Context context,
                                 T holder,
                                 MessageModel messageModel,
                                 int displayPos,
                                 AbsRegisterRecyclerViewAdapter<T> adapter, List<Object> payloads) {
        super.onBindViewHolder(context, holder, messageModel, displayPos, adapter, payloads);
        // A non-empty payload list means a partial rebind, so only the base binding is applied and
        // the photo is neither resized nor reloaded.
        if (!payloads.isEmpty()) {
            return;
        }
        // Must run before calculateSuitableImageSize, which reads both limits.
        initMaxMinSize(context);

        WCMessageObject messageObject = messageModel.getMessageObject();
        Photo photo = messageObject.getMedia().getPhoto();
        if (photo != null) {

            ImageSize imageSize = calculateSuitableImageSize(photo.getWidth(), photo.getHeight());

            // The container is sized before the load so a recycled holder never keeps an earlier
            // photo's dimensions.
            ViewGroup.LayoutParams layoutParams = holder.mPhotoContainer.getLayoutParams();
            layoutParams.width = imageSize.getWidth();
            layoutParams.height = imageSize.getHeight();
            holder.mPhotoContainer.setLayoutParams(layoutParams);

            // A local source file is preferred when its path is set and the file still exists;
            // otherwise the remote photo URL is used.
            if (!TextUtils.isEmpty(messageObject.getSrcPath()) && new File(messageObject.getSrcPath()).exists()) {
                LogUtil.d("karma Image srcPath = {}", messageObject.getSrcPath());
                setImage(context, messageObject.getSrcPath(), holder);
            } else {
                String qiniuUrl = ImageUtils.getImageUrl(photo.getUrl(), imageSize.getWidth(), imageSize.getHeight());
                LogUtil.d("karma Image qiniuUrl = {}", qiniuUrl);
                setImage(context, qiniuUrl, holder);
            }

            AutoRotateDrawable autoRotateDrawable =
                    new AutoRotateDrawable(ContextCompat.getDrawable(context, R.drawable.widget_progress_view_grey_0), 1500);
        }

    }

    /**
     * Loads imageUri centre-cropped over a grey placeholder, showing the progress view while
     * loading and the fail view on error; both views may be null.
     */
    public void setImage(Context context, String imageUri, T holder) {
        LogUtil.d("show url = {}", imageUri);
        // Recycled holders can still show the fail view from an earlier failed load, so it is
        // hidden before each new request.
        if (holder.mFailView != null) {
            holder.mFailView.setVisibility(View.GONE);
        }
        GlideApp.with(context)
                .load(new GlideUriBuilder(imageUri).build())
                .addListener(new SimpleLoadingListener<Drawable>() {
                    @Override
                    public void onLoadingStarted() {
                        super.onLoadingStarted();
                        if (holder.mProgressView != null) {
                            holder.mProgressView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onLoadingComplete(Drawable resource) {
                        super.onLoadingComplete(resource);
                        loadComplete(holder);
                    }

                    @Override
                    public void onLoadingFailed(Exception e) {
                        super.onLoadingFailed(e);
                        if (holder.mProgressView != null) {
                            holder.mProgressView.setVisibility(View.GONE);
                            holder.mIvPhotoView.setImageResource(R.color.color_bg_grey);
                        }
                        if (holder.mFailView != null) {
                            holder.mFailView.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .centerCrop()
                .placeholder(R.color.color_bg_grey)
                .defaultOptions(imageUri)
                .into(holder.mIvPhotoView);
    }


    private void loadComplete(T holder) {
        if (holder.mFailView != null) {
            holder.mFailView.setVisibility(View.GONE);
        }
        if (holder.mProgressView != null) {
            holder.mProgressView.setVisibility(View.GONE);
        }
    }

    /**
     * Computes the limits once per process; once both are non-zero, later calls only log them,
     * even if the screen width changes.
     */
    private void initMaxMinSize(Context context) {
        if (mMaxSize == 0 || mMinSize == 0) {
            mMaxSize = Math.round(0.32F * (float) ScreenUtils.getScreenWidth(context));
            mMinSize = ScreenUtils.dip2px(context, 56);
        }
        LogUtil.d("mMaxSize = {} mMinSize = {}", mMaxSize, mMinSize);
    }

    /**
     * Fits the photo into a box between mMinSize and mMaxSize by scaling its longer side, keeping
     * the aspect ratio with integer division. With mMaxSize 346 and mMinSize 168, a 1000x200 photo
     * becomes 346 wide and 346*200/1000 = 69 high, raised to 168; a 100x50 photo keeps 100x50
     * until the minimum check makes it 168 wide and 168*50/100 = 84 high. Square photos take the
     * portrait branch.
     */
    private ImageSize calculateSuitableImageSize(int imageWidth, int imageHeight) {

        // A missing dimension yields a square of mMaxSize instead of dividing by zero.
        if (imageWidth == 0 || imageHeight == 0) {
            LogUtil.e("Image width or height  params error, height and width must > 0");
            return new ImageSize(mMaxSize, mMaxSize);
        }

        int layoutWidth = mMaxSize;
        int layoutHeight = mMaxSize;

        // 横图
        if (imageWidth > imageHeight) {

            if (imageWidth > mMaxSize) {
                layoutWidth = mMaxSize;
                layoutHeight = layoutWidth * imageHeight / imageWidth;

                if (layoutHeight < mMinSize) {
                    layoutHeight = mMinSize;
                }
            } else {
                layoutWidth = imageWidth;
                layoutHeight = imageHeight;
            }
            // A photo narrower than mMinSize is scaled up to it here, and its height follows the
            // ratio with no further clamp.
            if (imageWidth < mMinSize) {
                layoutWidth = mMinSize;
                layoutHeight = layoutWidth * imageHeight / imageWidth;
            }
        } else {
            // 竖图
            if (imageHeight > mMaxSize) {
                layoutHeight = mMaxSize;
                layoutWidth = layoutHeight * imageWidth / imageHeight;

                if (layoutWidth < mMinSize) {
                    layoutWidth = mMinSize;
                }
            } else {
                layoutWidth = imageWidth;
                layoutHeight = imageHeight;
            }
            if (imageHeight < mMinSize) {
                layoutHeight = mMinSize;
                layoutWidth = layoutHeight * imageWidth / imageHeight;
            }
        }

        ImageSize imageSize = new ImageSize(layoutWidth, layoutHeight);

        LogUtil.d("original : width = {} height = {}", imageWidth, imageHeight);
        LogUtil.d("actual ： width = {} height = {}", imageSize.getWidth(), imageSize.getHeight());
        return imageSize;
    }
}
