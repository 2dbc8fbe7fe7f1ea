package com.bytedance.android.dy.sdk.api.series.model;

/** Stand-in for the Douyin open SDK's light drama view settings. */
public class SeriesLightViewConfig {
}
