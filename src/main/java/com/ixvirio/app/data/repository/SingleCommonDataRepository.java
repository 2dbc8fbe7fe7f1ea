/*
 * Provides notification status and game gray control data, with an in-memory cache in front of
 * local and remote sources for the latter. hasNewNotification only delegates to the remote source.
 * getGameGrayControlData returns the memory copy while it is fresh. Otherwise it emits the local
 * copy and then the remote one. The remote path saves its result locally, records the fetch time
 * and refreshes the memory copy. The fetch timestamp and the memory copy are fields shared across
 * calls.
 */
package com.ixvirio.app.data.repository;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.ixvirio.app.data.entity.single.GameGrayControlEntity;
import com.ixvirio.app.data.repository.datasource.single.SingleCommonLocalDataSource;
import com.ixvirio.app.data.repository.datasource.single.SingleCommonRemoteDataSource;
import com.ixvirio.app.domain.model.single.GameGrayControlModel;
import com.ixvirio.app.domain.repository.SingleCommonRepository;
import com.ixvirio.app.utils.log.LogUtil;

import javax.inject.Inject;

import rx.Observable;

public class SingleCommonDataRepository implements SingleCommonRepository {

    /**
     * Lifetime of the in-memory game gray control cache, in milliseconds.
     */
    private static final long CACHE_EXPIRE_TIME = 300000L;

    /**
     * The remote source answers hasNewNotification and gray control fetches; the local source
     * stores the last remote result.
     */
    private final SingleCommonRemoteDataSource mRemoteDataSource;
    private final SingleCommonLocalDataSource mLocalDataSource;

    //Time of the last remote fetch of game gray control data
    private long mLastGetGameGrayDataTs = 0;
    /**
     * The cache data of game gray control.
     */
    private GameGrayControlModel mCacheGameGrayData;

    @Inject
    public SingleCommonDataRepository(SingleCommonRemoteDataSource remoteDataSource,
            SingleCommonLocalDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    @Override
    public Observable<Boolean> hasNewNotification() {
        return this.mRemoteDataSource.hasNewNotification();
    }

    @Override
    public Observable<GameGrayControlModel> getGameGrayControlData() {
        Observable<GameGrayControlModel> result;
        // Freshness is decided when the method is called, not at subscription. A fetch at time T
        // stays fresh until more than 300000 ms have passed, so a call at T + 300001 reloads.
        // Because the timestamp starts at 0, the first call always counts as stale.
        final boolean gameGrayDataCacheIsDirty = this.gameGrayDataCacheIsDirty();
        if (mCacheGameGrayData != null && !gameGrayDataCacheIsDirty) {
            LogUtil.d("Cache hint from memory : GameGrayControl data = {}", this.mCacheGameGrayData);
            // Emits the model object held at call time; later cache updates do not change this
            // Observable.
            result = Observable.just(mCacheGameGrayData);
        } else {
            final Observable<GameGrayControlEntity> getFromRemote = this.mRemoteDataSource
                    .getGameGrayControlData().doOnNext(gameGrayControlEntity -> {
                        mLocalDataSource.cacheGameGrayControlData(gameGrayControlEntity);
                        mLastGetGameGrayDataTs = System.currentTimeMillis();
                        //Cache into memory.
                        saveToMemoryCache(gameGrayControlEntity);
                    });

            // concatDelayError subscribes to local first and then to remote even if local fails,
            // reporting any error only after remote finishes. distinct drops a remote entity equal
            // to an already emitted one under its equals. Null entities are filtered out before
            // mapping, so a caller may receive zero, one or two models.
            final Observable<GameGrayControlEntity> getFromLocal = this.mLocalDataSource
                    .getGameGrayControlData();
            //Concat the two observable, get data from local prefer
            result = Observable.concatDelayError(getFromLocal, getFromRemote).distinct().filter(gameGrayControlEntity -> gameGrayControlEntity != null).map(this::mapper);
        }

        return result;
    }

    @VisibleForTesting
    void saveToMemoryCache(@NonNull GameGrayControlEntity gameGrayControlEntity) {
        mCacheGameGrayData = mapper(gameGrayControlEntity);
    }

    /**
     * Whether the in-memory game gray control cache has expired.
     *
     * @return boolean
     */
    private boolean gameGrayDataCacheIsDirty() {
        // Only elapsed time strictly above CACHE_EXPIRE_TIME counts as expired, so exactly 300000
        // ms after a fetch is still fresh.
        return (System.currentTimeMillis() - mLastGetGameGrayDataTs) > CACHE_EXPIRE_TIME;
    }

    /**
     * Game gray control data mapper.
     * Data -> pojo
     *
     * @param gameGrayControlEntity the GameGrayControlEntity
     * @return the GameGrayControlModel
     */
    GameGrayControlModel mapper(@NonNull GameGrayControlEntity gameGrayControlEntity) {
        // A model is always returned; when the entity is null it keeps only its default field
        // values.
        final GameGrayControlModel gameGrayControlModel = new GameGrayControlModel();
        if (gameGrayControlEntity != null) {
            gameGrayControlModel.setShow(gameGrayControlEntity.isShow);
            gameGrayControlModel.setGender(gameGrayControlEntity.gender);
            gameGrayControlModel.setRedHitStaringTs(gameGrayControlEntity.redHitStaringTs);
            gameGrayControlModel.setRedHitEndingTs(gameGrayControlEntity.redHitEndingTs);
        }
        return gameGrayControlModel;
    }
}
