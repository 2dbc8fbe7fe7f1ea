/*
 * Shows a one-time chat photo in a window marked secure, which keeps its contents out of
 * screenshots and screen recordings. onCreate reads the message from the launching intent.
 * showImage loads the picture from the local original, the disk cache or a resized network URL,
 * and a completed load shows the tips view and sets mLoadCompleted. A long press then marks the
 * message destroyed, notifies the message list, makes the photo visible and starts a countdown
 * driven by mHandler. Lifting the finger, or the countdown reaching zero, goes through stopLoop,
 * which clears the handler and closes the activity.
 */
package com.ixvirio.app.classes.chat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.chat.messagelist.message.model.DisposablePhotoMessage;
import com.ixvirio.app.common.view.activity.BaseActivity;

import java.io.File;

public class DisposablePhotoPreviewActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Seconds left on the countdown. setCountDownTime shows the current value before decrementing,
     * so the label runs from 6'' down to 1''. The tick that finds 0 closes the screen, about six
     * seconds after the long press.
     */
    private int mCountTime = 6;
    /**
     * What code of the only message mHandler posts; each delivery advances the countdown by one
     * step.
     */
    private static final int COUNT_DOWN = 16;

    private PhotoView mPvImage;
    private TextView mTvTime;
    private LinearLayout mLlTips;

    private DisposablePhotoMessage mDisposablePhotoMessage;
    private TextView mTvTips;

    /**
     * Set by either load listener once a drawable arrives. Until then a long press does nothing,
     * so the message is not marked destroyed for a photo that did not load.
     */
    private boolean mLoadCompleted = false;

    public int getContentLayout() {
        return R.layout.activity_disposable_photo_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Added before setContentView and before anything is drawn, so the one-time photo is
        // covered by the secure flag from the start.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(getContentLayout());

        mPvImage = findViewById(R.id.pv_image);
        mTvTime = findViewById(R.id.tv_time);
        mLlTips = findViewById(R.id.ll_tips);
        mTvTips = findViewById(R.id.tv_tips);

        // All gesture handling goes through onTouch on the root layout.
        findViewById(R.id.rl_root).setOnTouchListener(this);

        // If the intent carries no message, mDisposablePhotoMessage stays null and nothing is
        // loaded. mLoadCompleted then stays false, so long presses are ignored.
        DisposablePhotoMessage disposablePhotoMessage = (DisposablePhotoMessage) Router.Chat.getDisposablePhotoPreviewStation(getIntent()).getDisposableMessage();
        if (disposablePhotoMessage != null) {
            mDisposablePhotoMessage = disposablePhotoMessage;

            showImage();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        LogUtil.d("onTouch action = {}", action);
        // Any finger lift ends the viewing. Before a long press it simply closes the screen, and
        // during the countdown it cuts the countdown short. stopLoop nulls mHandler, so later
        // lifts do nothing.
        if (MotionEvent.ACTION_UP == action) {
            stopLoop();
        }

        // MOVE events are consumed here and never reach the gesture detector, so a small drift of
        // the held finger cannot cancel the pending long press.
        if (MotionEvent.ACTION_MOVE == action) {
            return true;
        }

        // DOWN and UP go to the detector, which times the long press.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Detects the press-and-hold that starts viewing; lifting is handled in onTouch, not here.
     */
    final GestureDetector gestureDetector = new GestureDetector(getBaseContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            LogUtil.d("onDown action = {}", e.getAction());
            // Returning true for DOWN tells the framework the view wants the rest of the gesture.
            // Without it the later MOVE and UP events would not arrive and the long press would
            // never fire.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            LogUtil.d("onSingleTapUp action = {}", e.getAction());
            return true;
        }

        /**
         * 长按可以加载显示图片
         */
        @Override
        public void onLongPress(MotionEvent e) {
            LogUtil.d("onLongPress action = {}", e.getAction());

            // The destroyed status is written and broadcast before the photo is shown. The message
            // therefore counts as used as soon as viewing starts, even if the countdown is cut
            // short.
            if (mLoadCompleted) {
                mDisposablePhotoMessage.setDestroyed(true);
                MessageList.getInstance().updateDisposableMsgDestroyStatus(mDisposablePhotoMessage);
                MessageList.sendChangeNotification();
                mPvImage.setVisibility(View.VISIBLE);
                mTvTime.setVisibility(View.VISIBLE);
                mLlTips.setVisibility(View.GONE);

                // The first call shows the starting value and schedules the next tick one second
                // later.
                setCountDownTime();
            }
        }

    });

    private void back() {
        finish();
        // Runs after finish so that the closing transition uses the faster close animations.
        overridePendingTransition(R.anim.activity_close_enter_faster, R.anim.activity_close_exit_faster);
    }

    private void setCountDownTime() {
        if (mTvTime == null) {
            return;
        }

        // Reached on the tick after 1'' was shown; stopping here closes the screen.
        if (mCountTime <= 0) {
            stopLoop();
            return;
        }

        // Post-decrement: shows the current value, for example 6'', and leaves 5 for the next
        // tick.
        String text = (mCountTime--) + "''";
        mTvTime.setText(text);

        // Clearing any pending tick first keeps only one tick queued, so a repeated call cannot
        // make the countdown run twice as fast.
        mHandler.removeMessages(COUNT_DOWN);
        mHandler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
    }

    public void stopLoop() {
        // A null handler means stopLoop has already run, so the screen is closed only once.
        if (mHandler == null) {
            return;
        }

        if (mTvTime != null) {
            mTvTime.setText("");
        }
        mHandler.removeMessages(COUNT_DOWN);
        mHandler = null;
        back();
    }

    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread, so
     * countdown ticks update the views on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtil.d("handleMessage {}", msg.what);
            if (COUNT_DOWN == msg.what) {
                setCountDownTime();
            }
        }
    };

    private void showImage() {

        String url = mDisposablePhotoMessage.getUrl();
        // A null URL becomes an empty string, which is then used as the key for looking up Glide's
        // disk cache file.
        String defaultKey = url;
        if (defaultKey == null) {
            defaultKey = "";
        }
        LogUtil.d("url = {}", defaultKey);
        File file = GlideAppTools.getDiskCacheFile(defaultKey);

        // Source order: the local original file, then a disk-cached copy stored under the URL, and
        // otherwise a network load through showImageAlgorithm.
        String realUrl = null;
        // 如果本地有原图，则加载本地图
        if (mDisposablePhotoMessage.getImagePath() != null) {
            realUrl = "file://" + mDisposablePhotoMessage.getImagePath();
        } else if (file != null && file.exists()) {
            // 本地没有原图，但有按url缓存的图片，则直接加载此缓存图片
            realUrl = mDisposablePhotoMessage.getUrl();
        }

        LogUtil.d("real url = {}", defaultKey);

        // Local sources are loaded as they are, capped at 1080x1920 by the override. submit
        // fetches the drawable without binding a target, so the listener sets it on the photo view
        // itself.
        if (realUrl != null) {
            Object uri = new GlideUriBuilder(realUrl).build();
            GlideApp.with(this)
                    .load(uri)
                    .addListener(new SimpleLoadingListener<Drawable>() {
                        @Override
                        public void onLoadingComplete(Drawable resource) {
                            super.onLoadingComplete(resource);
                            mTvTips.setVisibility(View.VISIBLE);
                            mLoadCompleted = true;
                            mPvImage.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadingFailed(Exception failReason) {
                            super.onLoadingFailed(failReason);
                            // A failure leaves mLoadCompleted false, so long presses stay ignored.
                            LogUtil.e("failReason = {}", failReason.getMessage());
                            TipsToastTools.showToast(R.string.chat_disposable_preview_error);
                        }
                    })
                    .override(1080, 1920)
                    .submit();
        } else {
            showImageAlgorithm(mDisposablePhotoMessage.getWidth(),
                    mDisposablePhotoMessage.getHeight(),
                    mDisposablePhotoMessage.isOriginal(),
                    mDisposablePhotoMessage.getUrl(),
                    mPvImage);
        }
    }

    /**
     * For original images the URL is rewritten through ImageTools to request the size and quality
     * from getQuality; otherwise it is loaded unchanged. A failure shows an error dialog for 1000
     * ms instead of the toast used for local sources.
     */
    protected void showImageAlgorithm(int width, int height, boolean original, String url, final ImageView imageView) {
        if (original) {
            ImageInfo quality = getQuality(width, height);
            url = ImageTools.getImageUrl(url, quality.getW(), quality.getH(), quality.getQuality());
        }
        Object uri = new GlideUriBuilder(url).build();
        GlideApp.with(this)
                .load(uri)
                .addListener(new SimpleLoadingListener<Drawable>() {
                    @Override
                    public void onLoadingComplete(Drawable resource) {
                        super.onLoadingComplete(resource);
                        mTvTips.setVisibility(View.VISIBLE);
                        mLoadCompleted = true;
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadingFailed(Exception failReason) {
                        super.onLoadingFailed(failReason);
                        TipDialogTools.showError(DisposablePhotoPreviewActivity.this, R.string.load_failed, 1000);
                    }
                })
                .override(1080, 1920)
                .submit();
    }

    /**
     * When either side exceeds 1280, the longer side becomes 1280 and the other is scaled by the
     * same ratio: 2560x1440 gives 1280x720. Quality is chosen from the original width.
     */
    protected ImageInfo getQuality(int width, int height) {
        ImageInfo imageInfo = new ImageInfo();
        int quality = ImageTools.getQualityWithConfig(width);
        int w = width;
        int h = height;
        // Ties go to the width branch, so 2000x2000 gives 1280x1280. A portrait 1080x2400 takes
        // the second branch: h = 1280, w = 1080*1280/2400 = 576. Integer division truncates, and
        // images at or under 1280 on both sides keep their size.
        if (width >= height && width > 1280) {
            w = 1280;
            h = height * 1280 / width;
        } else if (height > 1280) {
            h = 1280;
            w = width * 1280 / height;
        }
        imageInfo.setQuality(quality);
        imageInfo.setW(w);
        imageInfo.setH(h);
        return imageInfo;
    }

    /**
     * Carries the scaled width, height and quality from getQuality to showImageAlgorithm.
     */
    class ImageInfo {
        private String url;
        private int w;
        private int h;
        private boolean isOriginal = false;
        private int quality;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }

        public int getH() {
            return h;
        }

        public void setH(int h) {
            this.h = h;
        }

        public boolean isOriginal() {
            return isOriginal;
        }

        public void setOriginal(boolean original) {
            isOriginal = original;
        }

        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

    }
}
