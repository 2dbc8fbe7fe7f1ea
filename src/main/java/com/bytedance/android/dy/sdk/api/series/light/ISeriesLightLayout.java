/*
 * View-backed series player that binds to an episode and player key, toggles playback, tracks
 * selection and unbinds.
 */
package com.bytedance.android.dy.sdk.api.series.light;

import android.view.View;

public interface ISeriesLightLayout {

    View getView();

    void bind(long seriesId, long episodeId, int playerKey);

    void pauseOrPlay();

    void unBind();

    void selected();

    void unSelected();
}
