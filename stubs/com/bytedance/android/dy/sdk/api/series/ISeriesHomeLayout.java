package com.bytedance.android.dy.sdk.api.series;

import android.view.View;

/** Stand-in for the Douyin open SDK's drama home view. The video plugin is not had here, so none is made. */
public interface ISeriesHomeLayout {
    View getView();

    void deliverHiddenChanged(boolean hidden);

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
