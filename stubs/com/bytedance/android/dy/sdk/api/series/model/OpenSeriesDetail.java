package com.bytedance.android.dy.sdk.api.series.model;

/** Stand-in for the Douyin open SDK's drama details. The video plugin is not had here, so none comes. */
public class OpenSeriesDetail {
}
