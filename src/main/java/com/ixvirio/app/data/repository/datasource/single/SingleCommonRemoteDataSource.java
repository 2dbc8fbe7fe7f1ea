/*
 * Remote source for two server-side flags. One says whether a new notice exists and the other is
 * the game gray-control data. Each method calls its own injected API and converts the result into
 * an Observable, so nothing happens until it is subscribed.
 */
package com.ixvirio.app.data.repository.datasource.single;

import com.ixvirio.app.data.entity.single.GameGrayControlEntity;
import com.ixvirio.app.data.entity.single.HasNewNoticeBundleEntity;
import com.ixvirio.app.data.net.single.GameGrayControlApi;
import com.ixvirio.app.data.net.single.SingleHasNewNoticeApi;

import javax.inject.Inject;

import rx.Observable;

public class SingleCommonRemoteDataSource implements SingleCommonDataSource {

    private final SingleHasNewNoticeApi mSingleNoticeApi;
    private final GameGrayControlApi mGameGrayControlApi;

    @Inject
    public SingleCommonRemoteDataSource(SingleHasNewNoticeApi singleNoticeApi, GameGrayControlApi gameGrayControlApi) {
        this.mSingleNoticeApi = singleNoticeApi;
        this.mGameGrayControlApi = gameGrayControlApi;
    }

    /**
     * 是否有通知
     */
    @Override
    public Observable<Boolean> hasNewNotification() {
        // Unwraps the response envelope down to its boolean flag. If getData returns null, the map
        // throws and RxJava delivers that to onError.
        return mSingleNoticeApi.hasNewNotice()
                .toObservable()
                .map(hasNewNoticeEntity -> {
                    HasNewNoticeBundleEntity bundleEntity = hasNewNoticeEntity.getData();
                    return bundleEntity.isHasNew();
                });
    }

    /**
     * 服务器控制小游戏是否可用
     */
    @Override
    public Observable<GameGrayControlEntity> getGameGrayControlData() {
        // Passes the entity through untouched; only its stream type changes.
        return mGameGrayControlApi.getGameGrayControl()
                .toObservable();
    }
}
