package com.meishu.sdk.core.ad.recycler;

/** Stand-in for Meishu's feed video listener. */
public interface RecyclerAdMediaListener {
    void onVideoLoaded();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError();
}
