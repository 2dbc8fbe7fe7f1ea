package com.ixvirio.app.model;

import java.util.List;

/**
 * The short-series channels of the series home, as the server's tab settings give them, kept under
 * their server keys for the series SDK's layout.
 */
public class DouSeriesConfig {
    private List<Long> channel_series_id1;
    private List<Long> channel_series_id2;
    private List<Long> channel_series_id3;
    private List<Long> channel_series_id4;

    public DouSeriesConfig(DisTabModel.SeriesConfig config) {
        if (config != null) {
            channel_series_id1 = config.getChannelSeriesId1();
            channel_series_id2 = config.getChannelSeriesId2();
            channel_series_id3 = config.getChannelSeriesId3();
            channel_series_id4 = config.getChannelSeriesId4();
        }
    }
}
