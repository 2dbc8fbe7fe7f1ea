/*
 * Hosts a short-video feed from the DouYin SDK inside a FrameLayout. The feed is built lazily the
 * first time the page becomes visible, and only when the "isUsable" argument is true. Otherwise a
 * state TextView is shown instead. Once the feed exists, every fragment lifecycle callback is
 * forwarded to it. Visibility changes and FeedPlayEvent broadcasts received through the EventBus
 * pause or resume it via deliverHiddenChanged. Views are looked up in onViewCreated, so the
 * visibility callback relies on the view already existing.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.android.dy.sdk.DouYinSDK;
import com.bytedance.android.dy.sdk.api.InitializeListener;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutLoadListener;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutPlayerListener;
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.view.event.FeedPlayEvent;

import java.util.Map;

public class FeedFragment extends BaseFragment implements FeedPlayEvent {

    public static final String TAG = FeedFragment.class.getName();

    /**
     * Makes the first visibility callback skip deliverHiddenChanged, whatever its value.
     */
    boolean isFirstLaunch = true;
    private boolean visibleToUser;
    /**
     * Stays null until initDouYin succeeds. Each lifecycle forward checks it, so callbacks before
     * then do nothing to the feed.
     */
    private IFeedLayout feedLayout;
    private FrameLayout frameLayout;
    private TextView tvState;
    private boolean isUsable;

    @Override
    protected View createView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_feed, viewGroup, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getArguments() must not be null or this throws. A missing "isUsable" key reads as false,
        // which shows the state text and never builds the feed.
        isUsable = getArguments().getBoolean("isUsable");
        LogUtil.d("onAttach isUsable:{}",isUsable);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("ming hidden:" + hidden);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d("ming setUserVisibleHint:" + isVisibleToUser);

    }

    @Override
    protected void onVisibleToUserChanged(boolean visibleToUser) {
        super.onVisibleToUserChanged(visibleToUser);
        LogUtil.d("ming onVisibleToUserChanged:" + visibleToUser);
        this.visibleToUser = visibleToUser;

        if (visibleToUser) {
            // Fires on every change to visible, not only the first one.
            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.open.video"); /**视频页统计*/
            // 延迟设置一次状态栏深色模式
            frameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 150 ms after becoming visible and applies dark status-bar mode a second
                    // time. frameLayout must already be set, so onViewCreated has to precede this
                    // callback.
                    StatusBarHelper.setStatusBarDarkMode(getActivity());
                }
            },150);

            if (isUsable){
                tvState.setVisibility(View.GONE);
                // Safe to call on each visible change: initDouYin returns at once when a feed
                // already exists.
                initDouYin();
            } else {
                tvState.setVisibility(View.VISIBLE);
            }
        }

        // Trace of the sequence: the first callback is visible true, which builds the feed and
        // resumes it. The flag is then cleared and the method returns. A later hide reaches the
        // check below and sends hidden true.
        if (isFirstLaunch) {
            isFirstLaunch = false;
            return;
        }
        if (feedLayout != null) {
            // The value is inverted: visible true is sent as hidden false.
            feedLayout.deliverHiddenChanged(!visibleToUser);
        }

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarHelper.setStatusBarDarkMode(getActivity());
        // Paired with the unregister in onDestroy rather than in onDestroyView.
        EventBus.register(this);
        frameLayout = view.findViewById(R.id.feed_layout);
        tvState = view.findViewById(R.id.tv_video_state);

    }

    public boolean onBackPressed() {
        // Returns true only when the feed handled the back press itself. Otherwise the host
        // handles it.
        return feedLayout != null && feedLayout.onActivityBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a new instance the feed does not exist yet, since it is only built once the page is
        // visible. In that case this forwards nothing.
        if (feedLayout != null) {
            feedLayout.onCreate();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (feedLayout != null) {
            feedLayout.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (feedLayout != null) {
            feedLayout.onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (feedLayout != null) {
            feedLayout.onPause();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (feedLayout != null) {
            feedLayout.onStop();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
        if (feedLayout != null) {
            feedLayout.onDestroy();
        }
    }

    /**
     * 初始化视频数据
     *
     */
    private void initDouYin() {

        // Keeps a second call from creating and adding a second feed view.
        if (feedLayout != null) {
            return;
        }

        // Declared final so the asynchronous init callback below can build the same configuration
        // later.
        final FeedLayoutConfig.Builder feedBuilder = new FeedLayoutConfig.Builder();
        feedBuilder.loadListener(new FeedLayoutLoadListener() {

            @Override
            public void onLoadError(int code, String msg) {
                LogUtil.d("feedLayout onLoadError:{} {}",code,msg);
            }

            @Override
            public void onLoadSuccess() {
                LogUtil.d("feedLayout success");
            }
        }).playerListener(new FeedLayoutPlayerListener() {
            @Override
            public void onPlayerStart(String feedType, Map<String, Object> data) {
                LogUtil.d("feedLayout onPlayerStart:{}",data.toString());
            }

            @Override
            public void onPlayerStop(String feedType, Map<String, Object> data) {
                LogUtil.d("feedLayout onPlayerStop");

            }

            @Override
            public void onPlayerResume(String feedType, Map<String, Object> data) {
                LogUtil.d("feedLayout onPlayerResume");
            }

            @Override
            public void onPlayerPause(String feedType, Map<String, Object> data) {
                LogUtil.d("feedLayout onPlayerPause");

            }

            @Override
            public void onPlayerComplete(String feedType, Map<String, Object> data) {
                LogUtil.d("feedLayout onPlayerComplete");
            }

            @Override
            public void onPlayerRestart(String feedType, Map<String, Object> data) {
                LogUtil.d("feedLayout onPlayerRestart");
            }
        }).isTeenagerModel(false);

        // If the SDK is already initialised, the feed is built now. Otherwise creation waits for
        // the initialise listener.
        if (DouYinSDK.getInstance().isSVideoReady()) {
            feedLayout = DouYinSDK.getInstance().createSVideoFeedLayout(getActivity(), feedBuilder.build());
            frameLayout.addView(feedLayout.getView());
            // The fragment's own onResume may already have run by this point, so the new feed is
            // resumed explicitly.
            feedLayout.onResume();
        } else {
            DouYinSDK.getInstance().registerInitializeListener(new InitializeListener() {
                @Override
                public void onInitializeSuccess() {
                    LogUtil.e("feedLayout onInitializeSuccess");
                    // Skips the build if a feed already exists or the view is gone. This avoids
                    // adding a feed to a frame that is no longer shown.
                    if (feedLayout != null || getView() == null) {
                        return;
                    }
                    feedLayout = DouYinSDK.getInstance().createSVideoFeedLayout(getActivity(), feedBuilder.build());
                    frameLayout.addView(feedLayout.getView());
                    feedLayout.onResume();

                }

                @Override
                public void onInitializeFail(int errorCode) {
                    // Only logged: feedLayout stays null. The next visible callback runs
                    // initDouYin again and registers another listener.
                    LogUtil.e("feedLayout onInitializeFail: "+errorCode);
                }
            });

        }



    }

    @Override
    public void feedPlay(boolean isPlay) {
        if (feedLayout!=null){
            feedLayout.deliverHiddenChanged(!isPlay);
        }
    }

}
