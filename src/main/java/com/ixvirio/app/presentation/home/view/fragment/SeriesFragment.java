/*
 * Shows a series feed from the DouYin SDK inside this fragment's series_layout container when the
 * isUsable argument is true, and otherwise shows only a state text. The SDK layout is built in
 * onViewCreated, at once if the SDK is ready or later from an initialization callback. From then
 * on the fragment forwards its own lifecycle and visibility changes to it. Each forward checks for
 * null, so calls made before the layout exists do nothing.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.android.dy.sdk.DouYinSDK;
import com.bytedance.android.dy.sdk.api.InitializeListener;
import com.bytedance.android.dy.sdk.api.series.ISeriesHomeLayout;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeLayoutConfig;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.constant.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class SeriesFragment extends BaseFragment {

    public static final String TAG = "com.ixvirio.app.presentation.home.view.fragment.SeriesFragment";

    private boolean visibleToUser;

    /**
     * Null until the SDK layout is built; when initDouYin builds a new one, the old one is
     * destroyed first.
     */
    private ISeriesHomeLayout seriesLayout;

    boolean isFirstLaunch = true;

    /**
     * Read in onAttach, before onViewCreated uses it to decide whether to build the SDK layout.
     */
    private boolean isUsable;
    private TextView tvState;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_series, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needs a non-null arguments bundle; a missing isUsable key reads as false, which shows
        // the state text instead of the feed.
        isUsable = getArguments().getBoolean("isUsable");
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
        if (this.visibleToUser) {
            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.open.series");
            // Posted through tvState, so the view must already exist; dark status bar mode is
            // applied 150 ms after the page becomes visible.
            tvState.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StatusBarHelper.setStatusBarDarkMode(getActivity());
                }
            }, 150);
        }
        if (isFirstLaunch) {
            isFirstLaunch = false;
        }

        // Becoming visible resumes the SDK layout, and every change is passed on as a hidden flag,
        // which is the inverse of visibleToUser.
        if (visibleToUser) {
            if (seriesLayout != null) {
                seriesLayout.onResume();
            }
        }
        if (seriesLayout != null) {
            seriesLayout.deliverHiddenChanged(!visibleToUser);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarHelper.setStatusBarDarkMode(getActivity());

        View viewTop = view.findViewById(R.id.view_top);
        ViewGroup.LayoutParams layoutParams = viewTop.getLayoutParams();
        // Sets the top spacer to 36 dp in code, whatever height the layout file gives it.
        layoutParams.height = SizeUtils.dp2px(36);
        viewTop.setLayoutParams(layoutParams);

        FrameLayout seriesContainer = view.findViewById(R.id.series_layout);
        tvState = view.findViewById(R.id.tv_video_state);

        if (isUsable) {
            tvState.setVisibility(View.GONE);
            initDouYin(seriesContainer);
        } else {
            tvState.setVisibility(View.VISIBLE);
        }
    }

    private void initDouYin(FrameLayout frameLayout) {
        // The SDK's title is hidden; series settings are added only when Constant.seriesConfig is
        // present.
        SeriesHomeLayoutConfig.Builder seriesHomeLayoutConfigBuilder = new SeriesHomeLayoutConfig.Builder().setHideTitle(true);

        if (Constant.seriesConfig != null) {
            try {
                // The config object is turned into JSON with Gson and parsed again as a
                // JSONObject; a parse failure is printed and the layout is built without series
                // settings.
                String seriesConfig = AppTools.getGson().toJson(Constant.seriesConfig);
                LogUtil.d("seriesConfig-> {}", seriesConfig);
                seriesHomeLayoutConfigBuilder.setSeries(new JSONObject(seriesConfig));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (DouYinSDK.getInstance().isSVideoReady()) {
            // Destroys any earlier layout before replacing it, so the replaced one does not keep
            // running.
            if (seriesLayout != null) {
                seriesLayout.onDestroy();
            }
            seriesLayout = DouYinSDK.getInstance().createSeriesHomeLayout(getActivity(), seriesHomeLayoutConfigBuilder.build());
            frameLayout.addView(seriesLayout.getView());
            seriesLayout.onResume();
        } else {
            // When the SDK is not ready, the layout is built once initialization succeeds; a
            // failure is only logged, and with the state text already hidden the container stays
            // empty.
            DouYinSDK.getInstance().registerInitializeListener(new InitializeListener() {
                @Override
                public void onInitializeSuccess() {
                    LogUtil.e("seriesLayout onInitializeSuccess");
                    View root = getView();
                    // Skips the build if the fragment has lost its activity or view, or if the
                    // view was recreated so its series_layout is no longer the container captured
                    // here.
                    if (getActivity() == null || root == null || root.findViewById(R.id.series_layout) != frameLayout) {
                        return;
                    }
                    if (seriesLayout != null) {
                        seriesLayout.onDestroy();
                    }
                    seriesLayout = DouYinSDK.getInstance().createSeriesHomeLayout(getActivity(), seriesHomeLayoutConfigBuilder.build());
                    frameLayout.addView(seriesLayout.getView());
                    seriesLayout.onResume();
                }

                @Override
                public void onInitializeFail(int error) {
                    LogUtil.e("seriesLayout onInitializeFail: " + error);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // seriesLayout is usually still null here, because it is built in onViewCreated, which
        // runs after onCreate.
        if (seriesLayout != null) {
            seriesLayout.onCreate();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (seriesLayout != null) {
            seriesLayout.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (seriesLayout != null) {
            seriesLayout.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (seriesLayout != null) {
            seriesLayout.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (seriesLayout != null) {
            seriesLayout.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (seriesLayout != null) {
            seriesLayout.onDestroy();
        }
    }
}
