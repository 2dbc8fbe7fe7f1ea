package com.bytedance.android.dy.sdk.internal.awemeopen.series;

import com.bytedance.android.dy.sdk.api.series.AoSeriesPlayConfig;

/** Stand-in for the Douyin open SDK's drama settings: the app's episode lock and ad hooks. */
public class SeriesInitConfig {
    public final AoSeriesPlayConfig seriesPlayConfig;
    public final boolean onlySeries;

    private SeriesInitConfig(Builder builder) {
        seriesPlayConfig = builder.seriesPlayConfig;
        onlySeries = builder.onlySeries;
    }

    public static class Builder {
        private AoSeriesPlayConfig seriesPlayConfig;
        private boolean onlySeries;

        public Builder setSeriesPlayInject(AoSeriesPlayConfig config) {
            seriesPlayConfig = config;
            return this;
        }

        public SeriesInitConfig build() {
            return new SeriesInitConfig(this);
        }
    }
}
