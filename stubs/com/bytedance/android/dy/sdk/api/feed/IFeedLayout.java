package com.bytedance.android.dy.sdk.api.feed;

import android.view.View;

/** Stand-in for the Douyin open SDK's feed view. The video plugin is not had here, so none is made. */
public interface IFeedLayout {
    View getView();

    boolean onActivityBackPressed();

    void deliverHiddenChanged(boolean hidden);

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
