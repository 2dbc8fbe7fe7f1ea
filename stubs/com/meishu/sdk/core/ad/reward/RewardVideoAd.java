package com.meishu.sdk.core.ad.reward;

import android.app.Activity;

import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.ResultBean;

/** Stand-in for a Meishu rewarded video. No ad is served here, so none is made. */
public interface RewardVideoAd {
    void setInteractionListener(InteractionListener listener);

    void setMediaListener(RewardAdMediaListener listener);

    void showAd(Activity activity);

    void showAd();

    ResultBean getData();
}
