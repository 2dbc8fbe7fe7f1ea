package com.bytedance.android.dy.sdk.api.series.light;

import com.bytedance.android.dy.sdk.api.base.VideoCommonCallback;
import com.bytedance.android.dy.sdk.api.series.model.OpenSeriesDetail;
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightManagerConfig;
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightViewConfig;

/** Stand-in for the Douyin open SDK's light drama feature. The video plugin is not had here, so none is made. */
public interface ISeriesLight {
    ISeriesLightLayout createSeriesLightView(SeriesLightViewConfig config);

    void getSeriesDetail(Long seriesId, int page, int size, int order, String requestId,
                         VideoCommonCallback<OpenSeriesDetail, String> callback);

    ISeriesLightManager initSeriesLight(SeriesLightManagerConfig config);
}
