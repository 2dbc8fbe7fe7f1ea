/*
 * Shows queued gift animations one at a time, playing each entry with either an SVGA player or a
 * pair of Lottie views depending on whether its URL contains ".svga". The svgaList field is the
 * shared queue: userGiftSvga appends entries, and the finish or failure callbacks remove the head
 * and start the next one. When the first Lottie view starts, the Handler loops two firework sounds
 * from a SoundPool until a delayed stop message ends them. The owner should call release when the
 * view is done, so the SoundPool is freed and pending messages and runnables are dropped.
 */
package com.ixvirio.app.presentation.home.party.gift.customview;

import android.animation.Animator;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.gift.model.SvgaGiftBean;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 礼物动画view
 */
public class GiftAnimation extends ConstraintLayout {

    /**
     * Kept for layout inflation, SoundPool loading and building an SVGAParser.
     */
    private Context context;
    private SVGAImageView svgaImageView;
    private LottieAnimationView lottieView;
    private LottieAnimationView lottieView2;
    /**
     * The entry at index 0 is the one playing now, and it stays in the list until its playback
     * finishes or fails to load.
     */
    private List<SvgaGiftBean> svgaList = new ArrayList<>();
    private SoundPool soundPool;
    private int fireworkSoundId1;
    private int fireworkSoundId2;
    /**
     * These hold only the stream from the latest play call of each sound, which is the one the
     * stop message halts.
     */
    private int fireworkStreamId1;
    private int fireworkStreamId2;
    /**
     * These are Message.what codes read by the Handler below.
     */
    private final int HANDLE_PLAY_VOICE = 0;
    private final int HANDLE_PLAY_VOICE2 = 1;
    private final int HANDLE_PLAY_TIME = 2;

    public GiftAnimation(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.layout_party_gift_animation_svga, this);
        svgaImageView = view.findViewById(R.id.sendGiftSvga);
        lottieView = view.findViewById(R.id.sendGiftLottie);
        lottieView2 = view.findViewById(R.id.sendGiftLottie2);
        // This listener drives only the sound effects, while lottieView2's listener advances the
        // queue.
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                LogUtil.d("onAnimationStart");
                LogUtil.d("playTime end:{}", System.currentTimeMillis());
                // This schedules the stop message 10500 ms after the start, which ends both
                // repeating sound loops.
                handler.sendEmptyMessageDelayed(HANDLE_PLAY_TIME,10500);

                // Sounds play unless the user preference has been saved as false, because the
                // default is true.
                boolean isOpenEffect = SPTools.getUserSP().getBoolean("sp_room_gift_sound_effect", true);
                LogUtil.d("isOpenEffect:{}", isOpenEffect);
                if (isOpenEffect) {
                    // Sound 1 starts now and sound 2 500 ms later, and each then repeats every 300
                    // ms, e.g. sound 1 at 0, 300, 600 ms and sound 2 at 500, 800 ms, until the
                    // stop message arrives.
                    handler.sendEmptyMessage(HANDLE_PLAY_VOICE);
                    handler.sendEmptyMessageDelayed(HANDLE_PLAY_VOICE2, 500);

                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        lottieView2.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                LogUtil.d("onAnimationStart2");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtil.d("playTime end:{}", System.currentTimeMillis());
                // Lottie playback counts as done when the second, delayed view ends, so the head
                // is removed only then.
                svgaList.remove(0);
                if (svgaList.size() <= 0) {
                    lottieView.setVisibility(View.GONE);
                    lottieView2.setVisibility(View.GONE);
                } else {
                    String svgaUrl = svgaList.get(0).getSvgaUrl();
                    // The player is chosen by substring, so any URL without ".svga" goes to
                    // Lottie.
                    if (svgaUrl.contains(".svga")) {
                        loadSvgaGift(svgaUrl);
                    } else {
                        loadLottieAnimation(svgaUrl);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // This advances the queue the same way as the Lottie path, but hides only the SVGA
                // view when the queue is empty.
                svgaList.remove(0);
                if (svgaList.size() <= 0) {
                    svgaImageView.setVisibility(View.GONE);
                } else {
                    String svgaUrl = svgaList.get(0).getSvgaUrl();
                    if (svgaUrl.contains(".svga")) {
                        loadSvgaGift(svgaUrl);
                    } else {
                        loadLottieAnimation(svgaUrl);
                    }
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });

        // The pool allows up to 8 simultaneous streams on the system stream type, and the two
        // firework clips load asynchronously here.
        soundPool = new SoundPool.Builder().setMaxStreams(8)
                .setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_SYSTEM).build())
                .build();
        fireworkSoundId1 = soundPool.load(context, R.raw.fireworks_01, 1);
        fireworkSoundId2 = soundPool.load(context, R.raw.fireworks_02, 1);
    }

    /**
     * With an empty queue the gift is added and started at once. Otherwise it is only appended,
     * and playback reaches it through the finish callbacks. For example, with queue [A(s1)], a
     * call with session s1 is dropped and a call with session s2 is queued behind A.
     */
    public void userGiftSvga(String svgaUrl, String sessionId) {
        LogUtil.d("userGiftSvga url:{}", svgaUrl);
        if (svgaList.size() <= 0) {
            SvgaGiftBean bean = new SvgaGiftBean(svgaUrl, sessionId);
            svgaList.add(bean);
            if (svgaUrl.contains(".svga")) {
                loadSvgaGift(svgaUrl);
            } else {
                loadLottieAnimation(svgaUrl);
            }
        } else {
            // Duplicates are checked only against the last queued entry, so s1, s2, s1 still
            // queues three entries.
            if (!svgaList.get(svgaList.size() - 1).getSessionId().equals(sessionId)) {
                SvgaGiftBean bean = new SvgaGiftBean(svgaUrl, sessionId);
                svgaList.add(bean);
            }
        }
    }

    /**
     * On a malformed URL or a failed load the entry is dropped and the queue moves on.
     */
    private void loadSvgaGift(String svgaUrl) {
        LogUtil.d("svgaUrl:{}", svgaUrl);
        URL url = null;
        try {
            url = new URL(svgaUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            skipFailedSvgaGift();
            return;
        }

        // Decoding is asynchronous, and the view is shown only once onComplete supplies the parsed
        // movie.
        SVGAParser svgaParser = new SVGAParser(context);
        svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                svgaImageView.setImageDrawable(svgaDrawable);
                svgaImageView.startAnimation();
                svgaImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
                // A parse failure is treated like a finished item, so one bad URL does not stall
                // the queue.
                skipFailedSvgaGift();
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@NonNull List<? extends File> list) {
            }
        });
    }

    /**
     * This removes the failed head and starts the next entry, or hides the SVGA view when nothing
     * remains.
     */
    private void skipFailedSvgaGift() {
        svgaList.remove(0);
        if (svgaList.size() <= 0) {
            svgaImageView.setVisibility(View.GONE);
            return;
        }
        String nextUrl = svgaList.get(0).getSvgaUrl();
        if (nextUrl.contains(".svga")) {
            loadSvgaGift(nextUrl);
        } else {
            loadLottieAnimation(nextUrl);
        }
    }

    /**
     * Both Lottie views load the same URL, with the second starting 500 ms after the first. A
     * repeat count of 3 means each view plays four times in total.
     */
    private void loadLottieAnimation(final String url) {
        LogUtil.d("LottieUrl:{}", url);
        svgaImageView.setVisibility(GONE);
        lottieView.setVisibility(VISIBLE);
        lottieView.setAnimationFromUrl(url);
        lottieView.playAnimation();
        lottieView.setRepeatCount(3);
        // This runnable runs on the same Handler, so release also cancels it if it has not fired
        // yet.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lottieView2.setVisibility(VISIBLE);
                lottieView2.setAnimationFromUrl(url);
                lottieView2.playAnimation();
                lottieView2.setRepeatCount(3);
            }
        },500);
    }

    /**
     * This frees the SoundPool and clears every pending message and posted runnable on the Handler
     * with the null token.
     */
    public void release() {
        soundPool.release();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Field initializers run before the constructor body, so this Handler already exists when
     * initView registers listeners that use it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case HANDLE_PLAY_VOICE:
                    // The arguments are full left and right volume, priority 1, no looping and a
                    // 0.8 playback rate, so each clip plays once at a slowed pitch.
                    fireworkStreamId1 = soundPool.play(fireworkSoundId1, 1, 1, 1, 0, 0.8f);
                    // Each play reposts its own message, which makes the repetition; removing this
                    // message ends the loop.
                    handler.sendEmptyMessageDelayed(HANDLE_PLAY_VOICE,300);
                    break;
                case HANDLE_PLAY_VOICE2:
                    fireworkStreamId2 = soundPool.play(fireworkSoundId2, 1, 1, 1, 0, 0.8f);
                    handler.sendEmptyMessageDelayed(HANDLE_PLAY_VOICE2,300);
                    break;
                case HANDLE_PLAY_TIME:
                    if (handler.hasMessages(HANDLE_PLAY_VOICE)) {
                        handler.removeMessages(HANDLE_PLAY_VOICE);
                    }
                    if (handler.hasMessages(HANDLE_PLAY_VOICE2)) {
                        handler.removeMessages(HANDLE_PLAY_VOICE2);
                    }
                    // Only the most recent stream of each sound is stopped, because earlier plays
                    // have no loop and end by themselves.
                    soundPool.stop(fireworkStreamId1);
                    soundPool.stop(fireworkStreamId2);

                    break;
            }
            // Returning false lets Handler.handleMessage run as well after this callback.
            return false;
        }
    });
}
