package com.meishu.sdk.core.ad.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meishu.sdk.core.utils.ResultBean;

import java.util.List;

/** Stand-in for a Meishu feed ad. No ad is served here, so none is made. */
public interface RecyclerAdData {
    boolean isNativeExpress();

    int getAdPatternType();

    View getAdView();

    ResultBean getData();

    String getTitle();

    String getFrom();

    String[] getImgUrls();

    void bindAdToView(Context context, ViewGroup container, List<View> clickViews, RecylcerAdInteractionListener listener);

    void bindMediaView(FrameLayout mediaView, RecyclerAdMediaListener listener);
}
