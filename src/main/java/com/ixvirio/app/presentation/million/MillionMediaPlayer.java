/*
 * Plays looping background music, one-shot effects and a countdown through static MediaPlayer
 * fields shared by every caller, and vibrates on the error effect. Apart from the flap sound, each
 * method only queues a task on AppTools' background executor, and each task locks on the class, so
 * creating, starting, pausing and releasing players never overlap. mp_common holds one effect at a
 * time: a new effect or countdown releases the previous one first. Both answer effects restart the
 * background music when they finish.
 */
package com.ixvirio.app.presentation.million;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;

public class MillionMediaPlayer {

    /**
     * Created once and kept across pause and resume until releaseAll nulls it.
     */
    private static MediaPlayer mp_background;
    private static MediaPlayer mp_common;
    private static MediaPlayer mFlapPlayer;
    /**
     * One instance serves every flap playback, so its saved volume is from the latest raise not
     * yet restored.
     */
    private static VolumeControl volumeControl = new VolumeControl();

    /**
     * Resolved when the class first loads, so the Ixvirio instance must already exist then.
     */
    private static Vibrator vibrator = (Vibrator) Ixvirio.getInstance().getSystemService(Context.VIBRATOR_SERVICE);

    public static void playFlapSound(final Context context) {
        // Created lazily and reused; unlike the other sounds, this runs on the calling thread
        // without the class lock.
        if (mFlapPlayer == null) {
            mFlapPlayer = MediaPlayer.create(context, R.raw.dsj_flap_ta);
        }
        // Set before start so that closeMusicVolume restores the saved level once the clip
        // completes.
        mFlapPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                volumeControl.closeMusicVolume(context);
            }
        });
        volumeControl.openMusicVolume(context);
        mFlapPlayer.start();
    }

    public static void playBackgroundMusic(final Context context) {
        LogUtil.d("playBackgroundMusic()");
        AppTools.getAppExecutors().backThread().execute(() -> {
            synchronized (MillionMediaPlayer.class) {
                try {
                    if (mp_background == null) {
                        mp_background = MediaPlayer.create(context, R.raw.million_couple_bg);
                        mp_background.setLooping(true);
                    }
                    mp_background.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void pauseBackgroundMusic() {
        LogUtil.d("pauseBackgroundMusic()");
        AppTools.getAppExecutors().backThread().execute(() -> {
            synchronized (MillionMediaPlayer.class) {
                try {
                    // Pause and resume do nothing before the first playBackgroundMusic or after
                    // releaseAll, since the field is null then.
                    if (mp_background != null) {
                        mp_background.pause();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void resumeBackgroundMusic() {
        LogUtil.d("resumeBackgroundMusic()");
        AppTools.getAppExecutors().backThread().execute(() -> {
            synchronized (MillionMediaPlayer.class) {
                try {
                    if (mp_background != null) {
                        mp_background.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 倒计时音乐
     */
    public static void playCountdownMusic(final Context context, final int i) {
        LogUtil.d("playCountdownMusic()");
        AppTools.getAppExecutors().backThread().execute(() -> {
            synchronized (MillionMediaPlayer.class) {
                try {
                    // The previous effect is freed first, so even an out-of-range i silences it.
                    release(mp_common);
                    mp_common = null;

                    // Only 1 to 5 play; any other value leaves mp_common null, so later pause or
                    // resume calls skip it.
                    if (i > 0 && i <= 5) {
                        mp_common = MediaPlayer.create(context, R.raw.count_down_5_seconds);
                        // Playback starts (5 - i) seconds in: i = 1 seeks to 4000 ms, i = 5 starts
                        // from 0.
                        switch (i) {
                            case 1:
                                mp_common.seekTo(4000);
                                break;
                            case 2:
                                mp_common.seekTo(3000);
                                break;
                            case 3:
                                mp_common.seekTo(2000);
                                break;
                            case 4:
                                mp_common.seekTo(1000);
                                break;
                            case 5:
                                mp_common.seekTo(0);
                                break;
                        }
                        mp_common.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 答对音效
     */
    public static void playAnswerRight(final Context context) {
        LogUtil.d("playAnswerRight()");
        AppTools.getAppExecutors().backThread().execute(() -> {
            synchronized (MillionMediaPlayer.class) {
                try {
                    release(mp_common);
                    mp_common = null;
                    mp_common = MediaPlayer.create(context, R.raw.million_couple_answer_right);
                    // The restart is queued as a new task, so it runs outside this lock.
                    mp_common.setOnCompletionListener(mp -> resumeBackgroundMusic());
                    mp_common.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 答错音效和震动
     */
    public static void playAnswerError(final Context context) {
        LogUtil.d("playAnswerError()");
        AppTools.getAppExecutors().backThread().execute(() -> {
            synchronized (MillionMediaPlayer.class) {
                try {
                    release(mp_common);
                    mp_common = null;
                    mp_common = MediaPlayer.create(context, R.raw.million_couple_answer_error);
                    mp_common.setOnCompletionListener(mp -> resumeBackgroundMusic());
                    mp_common.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Durations are milliseconds, starting with a wait: 200 ms off, 150 ms on, 100 ms
                // off, 80 ms on, played once because of -1. It sits after the try, so it runs even
                // when the sound failed.
                long[] pattern = {200, 150, 100, 80}; // 停止 开启 停止 开启
                vibrator.vibrate(pattern, -1);
            }
        });
    }

    public static void pauseCommonMusic() {
        LogUtil.d("pauseCommonMusic()");
        AppTools.getAppExecutors().backThread().execute(() -> {
            synchronized (MillionMediaPlayer.class) {
                try {
                    if (mp_common != null) {
                        mp_common.pause();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void resumeCommonMusic() {
        LogUtil.d("resumeCommonMusic()");
        AppTools.getAppExecutors().backThread().execute(() -> {
            synchronized (MillionMediaPlayer.class) {
                try {
                    if (mp_common != null) {
                        mp_common.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 释放所有音乐播放器
     */
    public static void releaseAll() {
        LogUtil.d("releaseAll()");
        AppTools.getAppExecutors().backThread().execute(() -> {
            synchronized (MillionMediaPlayer.class) {
                // Nulling after release makes later play calls build fresh players and pause or
                // resume calls skip.
                release(mp_background);
                mp_background = null;

                release(mp_common);
                mp_common = null;
            }
        });
    }

    private static void release(MediaPlayer mp) {
        if (null != mp) {
            try {
                // Exceptions from stop or release are printed and swallowed, so the caller still
                // clears its field.
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
