/*
 * Sizes and loads the photo of an image message after the shared bind, and only on a full bind.
 * The container is resized to a box derived from the photo's own dimensions and two limits
 * computed from the screen. The image then comes from the local source file when that file still
 * exists, otherwise from a remote URL built for that box. The placeholder differs for sent and
 * received messages.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.ixvirio.app.chat.R;
import com.ixvirio.app.chat.model.MessageModel;
import com.ixvirio.app.chat.ui.viewholders.PhotoViewHolder;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.chat.media.Photo;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.imageloader.ImageUtils;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;

import java.io.File;
import java.util.List;

public abstract class PhotoMessage<T extends PhotoViewHolder> extends BaseMessage<T> {
    /**
     * Static, so every helper instance shares the same limits; 0 means not yet computed.
     */
    private static int mMaxSize;
    private static int mMinSize;
    /**
     * One builder per helper, reused across binds; each bind sets the uri, placeholder, target
     * view and progress drawable again.
     */
    private DisplayOptions.Builder displayOptionBuilder = DisplayOptions.newBuilder()
            .autoRotate(true)
            .failureImageId(R.drawable.image_load_fail)
            .scaleType(6);

    @Override
    public void onBindViewHolder(Context context, T viewHolder, MessageModel t, int pos, AbsRegisterRecyclerViewAdapter<T> absRecyclerViewAdapter, List<Object> payloads) {
        super.onBindViewHolder(context, viewHolder, t, pos, absRecyclerViewAdapter, payloads);
        if (payloads.isEmpty()) {
            // Must run before calculateSuitableImageSize, which reads both limits.
            initMaxMinSize(context);
            MessageObject message = t.getMessageObject();
            Photo photo = message.getMedia().getPhoto();
            if (photo != null){
                ImageSize suitableImageSize = calculateSuitableImageSize(photo.getWidth(), photo.getHeight());
                ViewGroup.LayoutParams iParams = viewHolder.mPhotoContainer.getLayoutParams();
                iParams.width  = suitableImageSize.getWidth();
                iParams.height = suitableImageSize.getHeight();
                viewHolder.mPhotoContainer.setLayoutParams(iParams);

                // The local path is used only when srcPath is non-empty and the file exists; the
                // box size is then also passed as the decode size.
                if (!(TextUtils.isEmpty(message.getSrcPath()) || !new File(message.getSrcPath()).exists())){
                    LogUtil.i("Image srcPath = {}", message.getSrcPath());
                    displayOptionBuilder.imageSize(suitableImageSize).uri(message.getSrcPath());
                } else {
                    String qiniuUrl = ImageUtils.getImageUrl(photo.getUrl(), suitableImageSize.getWidth(), suitableImageSize.getHeight());
                    LogUtil.i("Image qiniuUrl = {}", qiniuUrl);
                    displayOptionBuilder.uri(qiniuUrl);
                }
                if (t.isMine()){
                    displayOptionBuilder.placeHolderId(R.drawable.placehold_chat_photo_send);
                } else {
                    displayOptionBuilder.placeHolderId(R.drawable.placehold_chat_photo_receive);
                }
                // A new rotating progress drawable for each bind, completing a turn every 1500 ms.
                AutoRotateDrawable progressDrawable = new AutoRotateDrawable(ContextCompat.getDrawable(context, R.drawable.widget_progress_view_grey_0), 1500);
                ImageLoader2.getInstance().showImage(displayOptionBuilder.targetView(viewHolder.mIvPhotoView).progressDrawable(progressDrawable)
                        .build());
            }
        }
    }

    /**
     * Recomputed only while either limit is still 0: the max is 32% of the screen width, rounded,
     * and the min is 56 dp. Example: a 1080 px wide screen gives a max of 346.
     */
    private void initMaxMinSize(Context context) {
        if (mMaxSize == 0 || mMinSize == 0){
            mMaxSize = Math.round(ScreenUtils.getScreenWidth(context) * 0.32f);
            mMinSize = ScreenUtils.dip2px(context, 56);
        }
        LogUtil.d("mMaxSize = {} mMinSize = {}", mMaxSize, mMinSize);
    }

    @NonNull
    private ImageSize calculateSuitableImageSize(int width, int height) {
        ImageSize actualDisplayImageSize;
        if (width != 0 && height != 0){
            int actualWidth = width;
            int actualHeight = height;

            if (width > height){//大致规则是宽度长的伸缩
                if (width > mMaxSize){//大的限定在mMaxSize以内
                    actualWidth = mMaxSize;
                    actualHeight = (height * mMaxSize) / width;
                    if (actualHeight < mMinSize){//但如果因为宽度缩小，导致的高度过小，就将高度固定作为最小的
                        actualHeight = mMinSize;
                    }
                }
                if (width < mMinSize){//小的扩展到最小的尺寸
                    actualWidth = mMinSize;
                    actualHeight = (height * mMinSize) / width;
                }
            } else {
                if (height > mMaxSize){//大的限定在mMaxSize以内
                    actualHeight = mMaxSize;
                    actualWidth = (width * mMaxSize) / height;
                    if (actualWidth < mMinSize){//但如果因为高度缩小，导致的宽度过小，就将宽度固定作为最小的
                        actualWidth = mMinSize;
                    }
                }
                if (height < mMinSize){//小的扩展到最小的尺寸
                    actualHeight = mMinSize;
                    actualWidth = (width * mMinSize) / height;
                }
            }

            actualDisplayImageSize = new ImageSize(actualWidth, actualHeight);
            LogUtil.d("original : width = {} height = {}", width, height);
            LogUtil.d("actual ： width = {} height = {}",actualDisplayImageSize.getWidth(), actualDisplayImageSize.getHeight());
        } else {
            LogUtil.e("Image width or height  params error, height and width must > 0");
            actualDisplayImageSize= new ImageSize(mMaxSize, mMaxSize);
        }
        return actualDisplayImageSize;
    }
}
