package com.bytedance.android.dy.sdk.api.series;

/** Stand-in for the Douyin open SDK's drama page settings: which drama. */
public class SeriesVideoActivityConfig {
    public Long seriesId;
}
