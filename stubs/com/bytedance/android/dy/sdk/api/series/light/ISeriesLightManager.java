package com.bytedance.android.dy.sdk.api.series.light;

/** Stand-in for the Douyin open SDK's light drama player. The video plugin is not had here, so none is made. */
public interface ISeriesLightManager {
}
