/*
 * Keeps one process-wide floating mini player. createView builds a GlobalPlay view and a close
 * ImageView, adds both to FloatingView near the bottom of the screen, and leaves them hidden until
 * another caller shows them. A tap on the player resumes paused StarrySky playback and opens the
 * music station page. A tap on close cancels the music countdown, hides the window, stops playback
 * and reports the exit through UniversityRepository. getGlobalPlay and getClose return null until
 * createView has run, and each createView call replaces both views.
 */
package com.ixvirio.app.feature.forum.services;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lzx.starrysky.StarrySky;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.floatwindow.FloatingView;
import com.dorrotro.lib.ui.floatwindow.GlobalPlay;
import com.dorrotro.lib.ui.floatwindow.NavigationUtil;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.feature.forum.event.CancelCountDownEvent;
import com.ixvirio.app.feature.forum.repository.UniversityRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.utils.extras.ScreenUtils;

/**
 * 全局播放工具类
 */

public final class GlobalPlayUtils {

    /**
     * Volatile so the double-checked locking in get hands other threads a fully built instance.
     */
    private static volatile GlobalPlayUtils mInstance;
    private GlobalPlay mGlobalPlay;
    private ImageView mClose;
    private UniversityRepository mUniversityRepository;

    public static GlobalPlayUtils get() {
        if (mInstance == null) {
            synchronized (GlobalPlayUtils.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (mInstance == null) {
                    mInstance = new GlobalPlayUtils();
                }
            }
        }
        return mInstance;
    }

    private GlobalPlayUtils() {
    }

    public void createView(Context context) {
        mGlobalPlay = new GlobalPlay(context);
        mClose = new ImageView(context);
        // Width is half the screen width plus 22dp, and the height wraps the content.
        FrameLayout.LayoutParams globalPalyParams = new FrameLayout.LayoutParams(
                ScreenUtils.getScreenWidth(context) / 2 + NavigationUtil.dip2px(context, 22),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        globalPalyParams.gravity = Gravity.BOTTOM;
        // Keeps the existing top and right margins, sets the left margin to zero and raises the
        // view 140dp above the bottom edge.
        globalPalyParams.setMargins(0, globalPalyParams.topMargin, globalPalyParams.rightMargin, NavigationUtil.dip2px(context, 140));
        LogUtil.d("\u663e\u793a\u5c0f\u5706\u5708\u5728\u670d\u52a1");
        FloatingView.get().add(mGlobalPlay, mClose, globalPalyParams);
        // The view is added in a hidden state, so it appears only after some other caller shows
        // it.
        FloatingView.get().hide();
        // The repository is built on the first createView call and reused by every later call.
        if (mUniversityRepository == null) {
            mUniversityRepository = new UniversityRepository(new RemoteDatasource(new ForumApi()));
        }

        mGlobalPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (StarrySky.with().isPaused())
                        StarrySky.with().restoreMusic();
                    Router.Home.createMusicStation().setIsInnerClick(true).start(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The countdown is cancelled and the window hidden before the music stops and
                    // the exit is reported. An exception is printed and swallowed, so any steps
                    // after a failed one are skipped.
                    EventBus.postMain(CancelCountDownEvent.class).cancelMusicCountDown();
                    FloatingView.get().hide();
                    StarrySky.with().stopMusic();
                    //上报播放时长
                    mUniversityRepository.postExit(new DefaultSubscriber<>());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void hideView() {
        FloatingView.get().hide();
    }

    public void removeView() {
        FloatingView.get().remove();
    }

    public GlobalPlay getGlobalPlay() {
        return mGlobalPlay;
    }

    public ImageView getClose() {
        return mClose;
    }
}
