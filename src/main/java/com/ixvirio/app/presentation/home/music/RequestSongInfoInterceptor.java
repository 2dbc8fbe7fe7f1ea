/*
 * Checks each song before StarrySky plays it and, when the song's URL is not directly playable,
 * resolves a real URL through UniversityRepository.getMusicUrl. Songs pass through the checks in
 * order: a missing song or URL is interrupted, sleep music goes on unchanged, a favorites flag of
 * 1 is interrupted, an https URL goes on unchanged, and anything else is looked up remotely. Each
 * path ends in either onNext or onInterrupt on the callback; in the lookup case the subscriber
 * makes that call asynchronously.
 */
package com.ixvirio.app.presentation.home.music;

import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.intercept.InterceptCallback;
import com.lzx.starrysky.intercept.StarrySkyInterceptor;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.feature.forum.repository.UniversityRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.presentation.sleep.SleepUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSongInfoInterceptor extends StarrySkyInterceptor {

    private UniversityRepository mUniversityRepository;

    public RequestSongInfoInterceptor() {
        // Builds its own repository on the remote data source, so each interceptor instance makes
        // its own API calls.
        mUniversityRepository = new UniversityRepository(new RemoteDatasource(new ForumApi()));
    }

    @Override
    public void process(SongInfo songInfo, final InterceptCallback callback) {
        super.process(songInfo, callback);
        if (songInfo == null || StringUtils.isEmpty(songInfo.getSongUrl())) {
            LogUtil.d("RequestSongInfoInterceptor: song info is null");
            callback.onInterrupt("RequestSongInfoInterceptor is null");
            return;
        }
        LogUtil.d("RequestSongInfoInterceptor: songId-> {}, songUrl-> {}", songInfo.getSongId(), songInfo.getSongUrl());
        // Sleep tracks are checked before the favorites flag, so they pass even when favorites is
        // 1.
        if (SleepUtil.isSleepMusic(songInfo.getSongUrl())) {
            callback.onNext(songInfo);
            return;
        }
        if (songInfo.getFavorites() == 1) {
            callback.onInterrupt("RequestSongInfoInterceptor is null");
            return;
        }
        if (songInfo.getSongUrl().startsWith("https://")) {
            callback.onNext(songInfo);
            return;
        }
        // The current song URL is sent as the request argument, and the chain waits until the
        // subscriber calls back.
        mUniversityRepository.getMusicUrl(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String json) {
                super.onNext(json);
                if (StringUtils.isEmpty(json)) {
                    callback.onInterrupt("RequestSongInfoInterceptor is null");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException when "url" is absent, which reaches the catch
                    // and interrupts playback.
                    String url = jsonObject.getString("url");
                    // The song object is changed in place before it is passed on, so later
                    // interceptors and the player see the resolved URL and the new cover.
                    songInfo.setSongCover("https://static.example/ic_launcher.png");
                    songInfo.setSongUrl(url);
                    LogUtil.d("RequestSongInfoInterceptor: new songId-> {}, songUrl-> {}", songInfo.getSongId(), songInfo.getSongUrl());
                    callback.onNext(songInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onInterrupt("RequestSongInfoInterceptor is null");
                }
            }
        }, songInfo.getSongUrl());
    }

    @Override
    public String getTag() {
        return "RequestSongInfoInterceptor";
    }
}
