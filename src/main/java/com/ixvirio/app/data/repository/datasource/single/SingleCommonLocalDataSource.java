package com.ixvirio.app.data.repository.datasource.single;

import com.dorrotro.common.tools.SPTools;
import com.google.gson.Gson;
import com.ixvirio.app.data.entity.single.GameGrayControlEntity;

import javax.inject.Inject;

import rx.Observable;

/**
 * The game's gray control kept in the user's preferences, as JSON.
 */
public class SingleCommonLocalDataSource {

    private static final String KEY_GAME_GRAY_CONTROL = "hunter/v1/home/gray";

    private final Gson mGson;

    @Inject
    public SingleCommonLocalDataSource(Gson gson) {
        this.mGson = gson;
    }

    /**
     * Emits the kept control, or nothing when none is kept.
     */
    public Observable<GameGrayControlEntity> getGameGrayControlData() {
        return Observable.defer(() -> {
            String json = SPTools.getUserSP().getString(KEY_GAME_GRAY_CONTROL, null);
            return json == null ? Observable.<GameGrayControlEntity>empty()
                    : Observable.just(mGson.fromJson(json, GameGrayControlEntity.class));
        });
    }

    public void cacheGameGrayControlData(GameGrayControlEntity entity) {
        SPTools.getUserSP().put(KEY_GAME_GRAY_CONTROL, mGson.toJson(entity), true);
    }
}
