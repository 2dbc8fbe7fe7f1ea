/*
 * Serves love-track data to the domain layer by combining three collaborators: a local data
 * source, a remote data source, and a sync component that copies server bundles into local
 * storage. Reads go to local storage first. getMoreLoveTrack and getLoveTrackDetail fall back to
 * the network only when the local Observable completes without emitting anything. Deletions go to
 * the server first and are mirrored locally only after the server reports success, so local state
 * never runs ahead of the server.
 */
package com.ixvirio.app.data.repository.datasource.loveTrack;

import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.domain.repository.LoveTrackRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 爱情轨迹
 */
public class LoveTrackDataRepository implements LoveTrackRepository {

    private LoveTrackLocalDataSource localTrackDataSource;
    private LoveTrackRemoteDataSource remoteTrackDataSource;
    /**
     * Declared as the interface type, but the constructor only accepts LoveTrackDataSyncImpl, so
     * this is always that implementation.
     */
    private LoveTrackDataSync loveTrackDataSync;


    @Inject
    public LoveTrackDataRepository(LoveTrackLocalDataSource localLoveTrackDataSource, LoveTrackRemoteDataSource remoteLoveTrackDataSource, LoveTrackDataSyncImpl loveTrackDataSync) {
        this.localTrackDataSource = localLoveTrackDataSource;
        this.remoteTrackDataSource = remoteLoveTrackDataSource;
        this.loveTrackDataSync = loveTrackDataSync;
    }

    @Override
    public Observable<List<LoveTrackEntity>> getMoreLoveTrack(long trackId, int perpage) {
        // Paging reads from local storage. If the local query completes without emitting, the sync
        // downloads the page older than trackId into the database, and then the same local query
        // runs again. A local emission of an empty list still counts as an item, so it does not
        // trigger the download. The sync chain is built here but is only subscribed when the
        // fallback is taken.
        return localTrackDataSource.getMoreLoveTrack(trackId, perpage)
                .switchIfEmpty(loveTrackDataSync.saveEarlierLoveTrackToLocal(trackId, perpage)
                        .flatMap(new Func1<Object, Observable<List<LoveTrackEntity>>>() {
                            @Override
                            public Observable<List<LoveTrackEntity>> call(Object aBoolean) {
                                return localTrackDataSource.getMoreLoveTrack(trackId, perpage);
                            }
                        }));
    }

    @Override
    public Observable<List<LoveTrackEntity>> getLocalLoveTrackListByLimit(int size) {
        return localTrackDataSource.getLocalLoveTrackListByLimit(size);
    }

    @Override
    public Observable<List<LoveTrackReplyEntity>> getLocalNewReplyList(boolean isClear) {
        return localTrackDataSource.getLocalNewReplyList(isClear);
    }

    @Override
    public Observable<List<LoveTrackReplyEntity>> getLocalMoreNewReplyList(long replyId, int pageSize) {
        return localTrackDataSource.getLocalMoreNewReplyList(replyId, pageSize);
    }


    @Override
    public Observable<LoveTrackEntity> getLoveTrackDetail(long trackId) {
        // The remote detail is passed to the caller as is; this method does not write it to local
        // storage.
        return localTrackDataSource.getLoveTrackDetail(trackId)
                .switchIfEmpty(remoteTrackDataSource.getLoveTrackDetail(trackId));
    }

    /**
     * 标记爱情轨迹已读
     */
    @Override
    public Observable<Boolean> markLocalLoveTrackRead(long trackId) {
        return localTrackDataSource.markLocalLoveTrackRead(trackId);
    }

    /**
     * 清空未读回复
     */
    @Override
    public Observable<Boolean> clearLocalComment() {
        return localTrackDataSource.clearLocalComment();
    }

    /**
     * 清除一条未读回复
     */
    @Override
    public Observable<Boolean> clearOneLocalComment(long replyId) {
        return localTrackDataSource.clearOneLocalComment(replyId);
    }

    @Override
    public Observable<LoveTrackReplyEntity> saveComment(LoveTrackReplyEntity replyData) {
        return remoteTrackDataSource.saveComment(replyData);
    }

    @Override
    public Observable<Boolean> deleteComment(final long trackId, final long replyId, final int dataType) {
        // The caller receives the server's Boolean unchanged. On true, the matching local comment
        // is also removed; on false, local data is left untouched. The local delete is subscribed
        // separately, and its own result is discarded.
        return remoteTrackDataSource.deleteComment(trackId, replyId, dataType)
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            localTrackDataSource.deleteComment(trackId, replyId, dataType).subscribe();
                        }
                    }
                });
    }

    @Override
    public Observable<Boolean> deleteLoveTrack(long trackId, int index, int dataType) {
        // Same server-first pattern as deleteComment: the local track identified by trackId, index
        // and dataType is deleted only after the server returns true.
        return remoteTrackDataSource.deleteLoveTrack(trackId, index, dataType)
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            localTrackDataSource.deleteLoveTrack(trackId, index, dataType).subscribe();
                        }
                    }
                });
    }

    @Override
    public Observable<Integer> hasNewLoveTrack() {

        return localTrackDataSource.hasNewLoveTrack();
    }

    @Override
    public Observable<Boolean> syncRemoteToLocal() {
        // Runs the full or incremental pull described in
        // LoveTrackDataSyncImpl.saveLoveTrackToLocal and emits the bundle's success flag.
        return loveTrackDataSync.saveLoveTrackToLocal();
    }
}
