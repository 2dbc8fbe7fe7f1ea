/*
 * Series player event callbacks; all six receive the series id, the episode id and an extra map,
 * as boxed or reference types that the language lets be null.
 */
package com.bytedance.android.dy.sdk.api.series.listener;

import java.util.Map;

public interface SeriesLightPlayerListener {

    void onPlayerStart(Long seriesId, Long episodeId, Map<String, Object> extra);

    void onPlayerPause(Long seriesId, Long episodeId, Map<String, Object> extra);

    void onPlayerRestart(Long seriesId, Long episodeId, Map<String, Object> extra);

    void onPlayerResume(Long seriesId, Long episodeId, Map<String, Object> extra);

    void onPlayerComplete(Long seriesId, Long episodeId, Map<String, Object> extra);

    void onPlayerStop(Long seriesId, Long episodeId, Map<String, Object> extra);
}
