/*
 * Shows a one-time photo from a chat message while the user holds a finger on the screen, then
 * closes it after a short countdown. onCreate reads the message from the router intent, sizes the
 * image and prefetches it into Fresco's bitmap cache. The prefetch subscriber then sets
 * mLoadCompleted and shows the tips text. A long press on the root view, once the image is loaded,
 * hands runnable to SendChatMsg.patchMsg; runnable reveals the image and starts the countdown,
 * which mHandler advances once a second through message code 16. Lifting the finger or reaching
 * zero calls stopLoop, which nulls mHandler and finishes the activity.
 */
package com.ixvirio.app.chat.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.ixvirio.app.chat.R;
import com.ixvirio.app.chat.SendChatMsg;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.chat.media.DisposableImage;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.imageloader.ImageUtils;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;
import com.ixvirio.router.singleton.SDisposablePhotoPreviewStation;

import java.io.File;

public class SDisposablePhotoPreviewActivity extends BaseActivity {

    /**
     * Set in onCreate from the router station; the read state update and the patch call both use
     * its id.
     */
    private MessageObject mDisposablePhotoMessage;
    /**
     * Source Uri returned by the prefetch and reused by runnable, so the display asks for the same
     * image that was prefetched; stays null when the message has no disposable image.
     */
    private Uri mImageUri;
    /**
     * Pixel bounds for calculateSuitableImageSize: the longer side is capped at mMaxSize, and
     * where the code clamps it, the derived side is raised to mMinSize.
     */
    private int mMaxSize = 1280;
    private int mMinSize = 320;

    SimpleDraweeView mIvImage;
    TextView mTvTime;
    LinearLayout mLlTips;
    TextView mTvTips;

    /**
     * Seconds left. setCountDownTime shows the value before decrementing, so the label reads 6''
     * down to 1'', and the tick that finds 0 closes the screen.
     */
    private int mCountTime = 6;
    /**
     * Becomes true only when the prefetch succeeds; until then a long press does nothing.
     */
    private boolean mLoadCompleted = false;

    /**
     * Reveal step passed to patchMsg. The mHandler check skips it once stopLoop has run, so a late
     * call neither marks the message nor restarts the countdown.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if(mHandler != null) {
                SendChatMsg.updateReadState(mDisposablePhotoMessage.getId(), 2);
                mIvImage.setVisibility(View.VISIBLE);
                mTvTime.setVisibility(View.VISIBLE);
                mLlTips.setVisibility(View.GONE);
                ImageLoader2.getInstance().showImage(
                    DisplayOptions.newBuilder(mIvImage)
                    .uri(mImageUri)
                    .scaleType(2)
                    .autoRotate(true)
                    .build());
                // Shows the first value at once and schedules the next tick.
                setCountDownTime();
            }
        }
    };

    final GestureDetector gestureDetector = new GestureDetector(getBaseContext(), new GestureDetector.SimpleOnGestureListener() {



      @Override
      public void onLongPress(MotionEvent e) {
          int action = e.getAction();
          LogUtil.d("onLongPress action = {}", action);
          // The prefetch has not finished or has failed, so the photo stays hidden.
          if(mLoadCompleted) {
              SendChatMsg.patchMsg(mDisposablePhotoMessage.getId(), 1, runnable);
          }
      }

      // Returning true from onDown lets the touch listener report the down event as consumed, so
      // the root view keeps receiving the rest of the gesture, including ACTION_UP.
      @Override
      public boolean onDown(MotionEvent e) {
          int action = e.getAction();
          LogUtil.d("onDown action = {}", action);
          return true;
      }

      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        int action = e.getAction();
        LogUtil.d("onSingleTapUp action = {}", action);
        return true;
      }
    });

    /**
     * Drives the countdown: each message 16 runs one setCountDownTime step. stopLoop sets it to
     * null, and the other code reads that as the preview closing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtil.d("handleMessage {}", msg.what);
            switch (msg.what) {
            case 16:
                setCountDownTime();
                break;
            }
        }
    };

    public int getContentLayout() {
        return R.layout.s_activity_disposable_photo_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this window while the photo is
        // shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // requestWindowFeature has to be called before setContentView, which is why it comes
        // first.
        requestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        setContentView(getContentLayout());
        // Views are bound before the prefetch starts, because the subscriber shows mTvTips.
        initView();
        SDisposablePhotoPreviewStation station = Router.Singleton.getSDisposablePhotoPreviewStation(getIntent());
        mDisposablePhotoMessage = (MessageObject) station.getDisposablePhotoMessage();
        DisposableImage disposableImage = mDisposablePhotoMessage.getMedia().getDisposableImage();
        if(disposableImage != null) {
            mImageUri = prefetchImage(disposableImage);
        }
    }

    private void initView() {
        mIvImage =  findViewById(R.id.iv_image);
        mTvTime = findViewById(R.id.tv_time);
        mLlTips = findViewById(R.id.ll_tips);
        mTvTips = findViewById(R.id.tv_tips);
        // Every touch on the root passes through here. ACTION_UP closes the preview at any time,
        // even before the photo is revealed.
        findViewById(R.id.rl_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = true;
                int action = event.getAction();
                LogUtil.d("onTouch action = {}", action);
                if(MotionEvent.ACTION_UP == action) {
                    stopLoop();
                }

                // Move events are kept away from the detector, so finger drift cannot cancel the
                // pending long press; they are still reported as consumed.
                if(MotionEvent.ACTION_MOVE != action) {
                    result = gestureDetector.onTouchEvent(event);
                }
                return result;
            }
        });
    }

    /**
     * Uses an existing local srcPath, decoded with ResizeOptions of the computed size. Otherwise
     * it uses the remote URL, rewritten by ImageUtils for the longer computed side and with the
     * disk cache disabled. It then starts a bitmap-cache prefetch and returns the chosen source
     * Uri.
     */
    private Uri prefetchImage(DisposableImage disposableImage) {

        ImageSize imageSize = calculateSuitableImageSize(disposableImage.getWidth(), disposableImage.getHeight());
        String srcPath = mDisposablePhotoMessage.getSrcPath();
        ImageRequestBuilder builder;
        // 本地图片有缓存，优先本地加载
        if(TextUtils.isEmpty(srcPath) || !new File(srcPath).exists()) {
            String url = disposableImage.getUrl();
            String qiniuUrl = ImageUtils.getScaleAndSharpenImageUrl(url, Math.max(imageSize.getWidth(), imageSize.getHeight()));
            LogUtil.d("qiniu scale url = {}", qiniuUrl);
            builder = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(qiniuUrl))
                .disableDiskCache();
        } else {
            String localUrl = ImageDisplayUtils.checkUri(srcPath);
            builder = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(localUrl))
                .setResizeOptions(new ResizeOptions(imageSize.getWidth(), imageSize.getHeight()))
                .setLocalThumbnailPreviewsEnabled(true);
        }
        DataSource<Void> prefetch = Fresco.getImagePipeline()
            .prefetchToBitmapCache(
                builder.build(),
                null
            );
        // The subscriber runs on the UI thread executor, so it can change view visibility
        // directly.
        prefetch.subscribe(new PrefetchSubscriber(), UiThreadImmediateExecutorService.getInstance());
        return builder.getSourceUri();
    }

    /**
     * Fits the reported size into the mMinSize to mMaxSize band with integer division. 4000x3000
     * becomes 1280 x (1280*3000/4000 = 960). 2000x100 becomes 1280 x 64, and the 64 is raised to
     * 320. 200x100 becomes 320 x 160; the derived side is not clamped in that branch. Equal sides
     * take the height branch, and a zero side gives 1280x1280.
     */
    @NonNull
    private ImageSize calculateSuitableImageSize(int width, int height) {
        ImageSize imageSize;
        if(width != 0 && height != 0) {
            int actual_width = width;
            int actual_height = height;
            if(width > height) {
                if(width > mMaxSize) {
                    actual_width = mMaxSize;
                    int temp_height = mMaxSize * height / width;
                    actual_height = temp_height < mMinSize   ? mMinSize : temp_height;
                }
                if(width < mMinSize) {
                    actual_width = mMinSize;
                    actual_height = mMinSize * height / width;
                }
            } else {
                if(height > mMaxSize) {
                    actual_height = mMaxSize;
                    int temp_width = mMaxSize * width / height;
                    actual_width = temp_width < mMinSize ? mMinSize : temp_width;
                }
                if(height < mMinSize) {
                    actual_height = mMinSize;
                    actual_width = mMinSize * width / height;
                }
            }
            imageSize = new ImageSize(actual_width, actual_height);
            LogUtil.d("original : width = {} height = {}", width, height);
            LogUtil.d("actual ： width = {} height = {}", imageSize.getWidth(), imageSize.getHeight());

        } else {
            LogUtil.e("Image width or height  params error, height and width must > 0");
            imageSize = new ImageSize(mMaxSize, mMaxSize);
        }
        return imageSize;
    }

    /**
     * Success enables the long press and shows the tips. Failure only toasts and logs, leaving
     * mLoadCompleted false, so the photo cannot be revealed on this screen.
     */
    private class PrefetchSubscriber extends BaseDataSubscriber<Void> {

        @Override
        protected void onNewResultImpl(DataSource<Void> dataSource) {
            mTvTips.setVisibility(View.VISIBLE);
            mLoadCompleted = true;
        }

        @Override
        protected void onFailureImpl(DataSource<Void> dataSource) {
            Throwable failureCause = dataSource.getFailureCause();
            AndroidUtils.showToast(SDisposablePhotoPreviewActivity.this, R.string.chat_disposable_preview_error);
            if (failureCause != null) {
                failureCause.printStackTrace();
            }
            LogUtil.d(String.valueOf(mImageUri));
        }
    }

    /**
     * overridePendingTransition follows finish so the faster close animation applies to this exit.
     */
    private void back() {
        this.finish();
        overridePendingTransition(R.anim.activity_close_enter_faster, R.anim.activity_close_exit_faster);
    }

    private void setCountDownTime() {
        if(mTvTime != null) {
            if(mCountTime <= 0) {
                stopLoop();
            } else {
                mTvTime.setText(String.format("%d''", mCountTime--));
                // 更新倒计时
                mHandler.removeMessages(16);
                mHandler.sendEmptyMessageDelayed(16, 1000);
            }
        }
    }
    /**
     * Runs its body once: the mHandler check makes later calls, from ACTION_UP or the final tick,
     * no-ops, and nulling mHandler also disables runnable.
     */
    public void stopLoop() {
        if(mHandler != null) {
            if(mTvTime != null) {
                mTvTime.setText("");
            }
            mHandler.removeMessages(16);
            mHandler = null;
            back();
        }
    }
}
