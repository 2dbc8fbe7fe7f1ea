/*
 * Lays out and binds a short-video chat message. showData sizes the thumbnail frame from the
 * video's dimensions and loads a thumbnail from a local frame file or a frame request on the
 * remote video URL. It also shows the duration and, for sent messages, the upload state.
 * setVideoSize must run before setImage, because setImage sizes its request from the frame's
 * layout params and from mVideoWidth and mVideoHeight. The image loader's callbacks toggle the
 * progress, failure, shade and duration views, and isSet records a finished load so that rebinding
 * the same URL skips reloading. Upload progress arrives through the exposed receiver, and the
 * cancel control cancels the send by message id.
 */
package com.ixvirio.app.chat.ui.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.chat.R;
import com.ixvirio.app.chat.SendChatMsg;
import com.ixvirio.app.chat.UploadShortVideoProgressEvent;
import com.ixvirio.app.chat.model.MessageModel;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.chat.media.ShortVideo;
import com.ixvirio.app.ui.component.view.ProgressView;
import com.ixvirio.app.ui.component.view.RingProgressBar;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.app.utils.imageloader2.callback.SimpleCallback;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.uploadservice.UploadInfo;

import java.io.File;

public abstract class ShortVideoViewHolder extends BaseViewHolder {
    /**
     * True only after the thumbnail for mUrl loaded successfully. setImage returns early when
     * asked for that same URL again, and a failure or a new URL clears it so the image is
     * requested again.
     */
    private boolean isSet = false;

    private MessageModel messageModel;
    private boolean isSend;

    protected ViewGroup mFrameLayout;
    protected SimpleDraweeView mIvVideoPhoto;
    private ProgressView mProgressView;
    private LinearLayout mLlFailed;
    private ImageView mIvPlay;
    private View mVShade;
    private TextView mTvTime;
    private RingProgressBar mRpbUpload;
    private View cancelView;
    private View mSendingView;
    /**
     * Last URL handed to the loader, with any frame query already appended; it is compared with
     * the next request to detect a rebind of the same thumbnail.
     */
    private String mUrl;
    /**
     * Thumbnail size requested from the server, set by setVideoSize; 0 for both means the video
     * size was unknown, and setImage then asks by width only.
     */
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;
    /**
     * One builder is reused for every load. setImage overwrites its size, URI, placeholder and
     * target on each call, while the options set here stay fixed.
     */
    private DisplayOptions.Builder displayOptionBuilder = DisplayOptions.newBuilder().autoRotate(true)
            .progressDrawableId(R.drawable.progress_view_grey_anim)
            .failureImageId(R.drawable.image_load_fail)
            .scaleType(6);

    /**
     * Progress events can arrive here for any upload. It ignores them until showData has bound a
     * model, and also for received messages and for any message id other than the displayed one,
     * which matters when a recycled holder shows another message.
     */
    private UploadShortVideoProgressEvent uploadShortVideoProgressEventReceiver = new UploadShortVideoProgressEvent() {
        @Override
        public void onProgress(long messageId, UploadInfo uploadInfo) {
            if (messageModel == null) {
                return;
            }
            if (!isSend || messageId != messageModel.getMessageObject().getId()) {
                return;
            }
            setUploadProgress(uploadInfo.getProgressPercent());
        }
    };

    @Override
    protected void initView(View view) {
        super.initView(view);
        mSendingView = view.findViewById(R.id.msg_sending);
        mIvVideoPhoto = view.findViewById(R.id.iv_video_photo);
        mFrameLayout = view.findViewById(R.id.mf_video);
        mProgressView = view.findViewById(R.id.progressView);
        mLlFailed = view.findViewById(R.id.ll_failed);
        mIvPlay = view.findViewById(R.id.iv_play);
        mVShade = view.findViewById(R.id.v_shade);
        mTvTime = view.findViewById(R.id.tv_video_time);
        mRpbUpload = view.findViewById(R.id.rpb_upload);
        cancelView = view.findViewById(R.id.rl_cancel_status);
    }

    public void showData(boolean isSend, MessageModel messageModel) {
        this.isSend = isSend;
        this.messageModel = messageModel;
        if (isSend) {
            // Only sent messages get the cancel click handler.
            cancelView.setOnClickListener(onClickListener);
        }
        MessageObject messageObject = messageModel.getMessageObject();
        ShortVideo shortVideo = messageObject.getMedia().getShortVideo();
        // Sizing comes first because setImage reads the frame's layout params and the
        // mVideoWidth/mVideoHeight values this call sets.
        setVideoSize(shortVideo.getWidth(), shortVideo.getHeight());
        setDuration(shortVideo.getLength());
        if (TextUtils.isEmpty(shortVideo.getPngPath())) {
            String url = shortVideo.getUrl();
            setImage(url);
        } else {
            String url;
            String picPath = shortVideo.getPngPath();
            if (picPath != null && new File(picPath).exists()) {
                url = "file://" + picPath;
                setImage(url);
            } else {
                url = shortVideo.getUrl();
                setImage(url);
            }
        }
        // Runs after setImage, which hides the play icon, so the icon ends up visible again unless
        // the message is still uploading.
        setStatus(messageObject.getSendState());
    }

    /**
     * For sent messages, state 1 is treated as uploading: the play icon is replaced by the upload
     * ring and the cancel control. Every other state shows the play icon and hides both. Received
     * messages always show the play icon, and the sending indicator is hidden in both sent
     * branches.
     */
    public void setStatus(int messageStatus) {
        if (isSend) {
            if (mSendingView != null) {
                mSendingView.setVisibility(View.GONE);
            }
            switch (messageStatus) {
                case 1:
                    mIvPlay.setVisibility(View.GONE);
                    mRpbUpload.setVisibility(View.VISIBLE);
                    cancelView.setVisibility(View.VISIBLE);
                    break;
                default:
                    mIvPlay.setVisibility(View.VISIBLE);
                    mRpbUpload.setVisibility(View.GONE);
                    cancelView.setVisibility(View.GONE);
                    break;
            }
        } else {
            mIvPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns 31.25% of the screen width, e.g. 337 px on a 1080 px screen. It is used as the
     * requested frame width when the video size is unknown.
     */
    public int getImageViewMaxWidth() {
        int size = ScreenUtils.getScreenWidth(getContext());
        return (int) (size * 0.3125);
    }

    public void setUploadProgress(int percent) {
        if (mRpbUpload != null) {
            mRpbUpload.setProgress(percent);
        }
    }

    public void setDuration(int length) {
        // Zero or negative lengths leave the earlier text in place; a length of 5 shows as 0:05.
        if (mTvTime != null && length > 0) {
            mTvTime.setText(String.format("0:%02d", length));
        }
    }

    /**
     * Fits the frame into a box whose side is 31.25% of screen width. By default the box is
     * square. A video larger than the box is scaled down along its long side, and the short side
     * is kept at least 56 dp. Videos no larger than the box keep the full square.
     */
    public void setVideoSize(int width, int height) {
        LogUtil.d("width = {} height = {}", width, height);
        int size = ScreenUtils.getScreenWidth(getContext());

        size = (int) (size * 0.3125);
        int minSize = ScreenUtils.dip2px(getContext(), 56f);
        LogUtil.d("size = {} minSize = {}", size, minSize);

        ViewGroup.LayoutParams params = mFrameLayout.getLayoutParams();
        params.width = size;
        params.height = size;
        if (width > height) {
            if (width > size) {
                params.width = size;
                // E.g. a 1080 px screen gives size 337, and a 1920x1080 video gives h =
                // 1080*337/1920 = 189. The frame is therefore 337x189, since 189 is above minSize
                // (168 px at density 3).
                int h = height * size / width;
                if (h < minSize) {
                    params.height = minSize;
                } else {
                    params.height = h;
                }
            }
        } else {
            if (height > size) {
                params.height = size;
                // A zero width skips scaling, so the box width stays at size.
                if (width != 0) {
                    int w = width * size / height;
                    if (w < minSize) {
                        params.width = minSize;
                    } else {
                        params.width = w;
                    }
                }
            }
        }

        // The request size keeps the video's aspect ratio and matches the frame's short side. For
        // the 1920x1080 example, mVideoHeight = 189 and mVideoWidth = 189*1920/1080 = 336.
        if (width == 0 || height == 0) {
            mVideoWidth = 0;
            mVideoHeight = 0;
        } else {
            if (width > height) {
                mVideoHeight = params.height;
                mVideoWidth = mVideoHeight * width / height;
            } else {
                mVideoWidth = params.width;
                mVideoHeight = mVideoWidth * height / width;
            }
        }

        LogUtil.d("width = {} height = {}", params.width, params.height);
        mFrameLayout.setLayoutParams(params);
    }

    public void setImage(String url) {
        // Only http URLs get the vframe query suffix, with the known width and height, or just
        // getImageViewMaxWidth() when the size is unknown. Local file URLs are loaded unchanged.
        if (url != null && url.startsWith("http") && !url.startsWith("file://")) {
            if (mVideoWidth == 0 || mVideoHeight == 0) {
                url = url + "?vframe/jpg/offset/0/w/" + getImageViewMaxWidth();
            } else {
                url = url + "?vframe/jpg/offset/0/w/" + mVideoWidth + "/h/" + mVideoHeight;
            }
        }
        LogUtil.d("create url = {}", url);
        // Rebinding the same URL after a successful load returns before any view changes, so the
        // loaded thumbnail and its overlays stay as they are.
        if (mUrl != null && mUrl.equals(url) && isSet) {
            return;
        }
        if (mUrl == null || !mUrl.equals(url)) {
            //重新加载
            isSet = false;
        }
        mUrl = url;
        LogUtil.d("video thumbnail show url = {}", url);
        // Overlays are hidden while loading. loadComplete shows the shade and duration again, and
        // the setStatus call that follows in showData restores the play icon.
        mLlFailed.setVisibility(View.GONE);
        mIvPlay.setVisibility(View.GONE);
        mVShade.setVisibility(View.GONE);
        mTvTime.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = mFrameLayout.getLayoutParams();
        // The decode size matches the frame size set by setVideoSize, and setImage needs
        // messageModel already bound for the placeholder choice below.
        displayOptionBuilder.imageSize(new ImageSize(params.width, params.height)).uri(url);
        if (messageModel.isMine()) {
            displayOptionBuilder.placeHolderId(R.drawable.placehold_chat_photo_send);
        } else {
            displayOptionBuilder.placeHolderId(R.drawable.placehold_chat_photo_receive);
        }
        // Effectively final copy of the URL for the failure log inside the callback.
        String fUrl = url;
        ImageLoader2.getInstance().showImage(
                displayOptionBuilder
                        .targetView(mIvVideoPhoto)
                        .build(), new SimpleCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mProgressView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFail(Throwable error) {
                        super.onFail(error);
                        LogUtil.d("load onFail url={} error={}", fUrl, error);
                        mProgressView.setVisibility(View.GONE);
                        // On failure the thumbnail shows a grey background with the failed layout,
                        // and isSet is cleared so the same URL is retried on the next bind.
                        mIvVideoPhoto.setImageResource(R.color.color_bg_grey);
                        mLlFailed.setVisibility(View.VISIBLE);
                        mIvPlay.setVisibility(View.GONE);
                        mVShade.setVisibility(View.GONE);
                        isSet = false;
                    }

                    @Override
                    public void onSuccess(ImageInfo image) {
                        super.onSuccess(image);
                        loadComplete();
                    }
                });

    }

    /**
     * Marks the load as done, which lets setImage skip this URL on later binds, and shows the
     * shade and duration over the thumbnail.
     */
    private void loadComplete() {
        mVShade.setVisibility(View.VISIBLE);
        mTvTime.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
        mLlFailed.setVisibility(View.GONE);
        isSet = true;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Cancels the pending send of the displayed message by its id.
            if (v == cancelView) {
                SendChatMsg.cancelMessage(messageModel.getMessageObject().getId());
            }
        }
    };

    /**
     * Callers register this object to receive upload progress; it filters events by send direction
     * and message id itself.
     */
    public UploadShortVideoProgressEvent getUploadShortVideoProgressEventReceiver() {
        return uploadShortVideoProgressEventReceiver;
    }
}
