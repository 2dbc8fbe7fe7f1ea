package com.meishu.sdk.core.ad.recycler;

import com.meishu.sdk.core.utils.AdErrorInfo;

import java.util.List;

/** Stand-in for Meishu's feed ad listener. */
public interface RecyclerAdEventListener {
    void onAdReady(List<RecyclerAdData> ads);

    void onAdError(AdErrorInfo error);
}
