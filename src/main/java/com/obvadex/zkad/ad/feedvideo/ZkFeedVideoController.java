/*
 * Shows an overlay on a feed video with a play button, a loading bar and a seek bar, all driven by
 * the shared media player. Its layout and view ids are looked up by resource name at runtime. One
 * call to updateProgress starts a loop: it sets the seek bar to the played percent and posts
 * message 1 back to itself every 500 ms. The loop stops when cancelProgressUpdates clears the
 * handler queue or when the duration reads 0. A touch on the view toggles the play button if the
 * attached player allows touch, and a tap on that button rewinds to the start and plays.
 */
package com.obvadex.zkad.ad.feedvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bytedance.applog.tracker.Tracker;
import com.obvadex.zkad.mix.media.MediaPlayerManager;
import com.obvadex.zkad.nomixutils.DnResUtils;

public class ZkFeedVideoController extends RelativeLayout {
    public ProgressBar loadingBar;
    public ImageView playImage;
    public Context context;
    public ZkFeedVideo videoPlayer;
    public SeekBar seekBar;
    public LinearLayout controlLayout;
    public int position;
    public boolean hasLoaded;
    public static final int STATE_IDLE = 0;//初始化
    public static final int STATE_PLAYING = 1;//播放
    public static final int STATE_PAUSED = 2;//暂停

    /**
     * The no-argument Handler binds to the looper of the thread that builds this view, so progress
     * updates run on that thread.
     */
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1 calls updateProgress, which posts message 1 again; this is the polling
                // loop.
                case 1://更新进度
                    updateProgress();
                    break;
                case 2: {
                    //切换播放按钮的显示
                    togglePlayImage();
                }
                break;
                default:

            }
        }

    };

    private void togglePlayImage() {
        // Only GONE counts as hidden, so an INVISIBLE button is set to GONE rather than shown.
        if (playImage.getVisibility() == GONE) {
            playImage.setVisibility(View.VISIBLE);
        } else {
            playImage.setVisibility(View.GONE);
        }
    }

    public View.OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Only ACTION_DOWN acts, and it reads touchEnabled from the player passed to
                    // setVideoPlayer.
                    if (videoPlayer.touchEnabled) {
                        togglePlayImage();
                    }
                    break;
                }
                default: {
                    break;
                }
            }

            // Returning true for every event consumes the whole gesture, so the later events of a
            // touch also arrive here.
            return true;
        }
    };

    public ZkFeedVideoController(Context context) {
        this(context, null);
    }

    public ZkFeedVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZkFeedVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Because the layout is inflated into this view, the returned view is the controller
        // itself, and the lookups below search its children.
        View view = View.inflate(context, DnResUtils.getLayout("dn_feed_video_controller", context), this);
        loadingBar = view.findViewById(DnResUtils.getId("dn_feed_video_loading", context));
        playImage = view.findViewById(DnResUtils.getId("dn_feed_video_play_iv", context));
        playImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The tap resets both the seek bar and the player to zero before starting;
                // progress polling is not restarted here.
                seekBar.setProgress(0);
                MediaPlayerManager.getMediaPlayer().seekTo(0);
                MediaPlayerManager.start();

            }
        });
        seekBar = view.findViewById(DnResUtils.getId("dn_feed_play_seekBar", context));
        controlLayout = view.findViewById(DnResUtils.getId("dn_feed_play_control", context));
        // resetState uses all four views, so it must run after they are found.
        resetState();

        setOnTouchListener(touchListener);
    }

    public void setPbLoadingVisiable(int visibility) {
        loadingBar.setVisibility(visibility);
    }

    public void onPlayStarted() {
    }

    public void resetState() {
        playImage.setVisibility(VISIBLE);
        // The icon is resolved by drawable name; getIdentifier gives 0 if no drawable has that
        // name.
        playImage.setImageResource(context.getResources().getIdentifier("dn_feed_video_play", "drawable", context.getPackageName()));

        loadingBar.setVisibility(View.GONE);
        controlLayout.setVisibility(View.VISIBLE);
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);

    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setVideoPlayer(ZkFeedVideo videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    public void updateProgress() {
        int currentPosition = MediaPlayerManager.getMediaPlayer().getCurrentPosition();
        int duration = MediaPlayerManager.getMediaPlayer().getDuration();
        // A zero duration returns before dividing and does not post again, which ends the polling
        // loop.
        if (duration == 0) {
            return;
        }
        // This is integer math: 30000 ms played of 120000 gives 30000*100/120000 = 25. The product
        // stays within int range while the position is under 21474836 ms.
        int percent = currentPosition * 100 / duration;
        seekBar.setProgress(percent);
        progressHandler.sendEmptyMessageDelayed(1, 500);
    }

    public void setSecondaryProgress(int percent) {
        seekBar.setSecondaryProgress(percent);
    }

    public void cancelProgressUpdates() {
        // A null token removes every pending message and callback, so polling stops.
        progressHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Provides empty bodies for all three animation callbacks.
     */
    public class NoOpAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
