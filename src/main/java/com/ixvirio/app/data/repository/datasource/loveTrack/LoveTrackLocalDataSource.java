/*
 * Reads and updates locally stored love-track records and their replies through the DAO from
 * UserDatabase.getInstance(), and exposes each operation as an RxJava 1 Observable for
 * LoveTrackRepository. Read methods fetch DAO rows, flatten them into single items, convert each
 * item with LoveTrackMapper and collect the results back into a list. Track reads pass through
 * transformLoveTrackDBEntityToData, which also loads and attaches each track's replies. Write
 * methods set a flag on a stored row and write that row back. Every DAO call sits inside defer,
 * create or an operator, so the database is touched only on subscription, and again on each new
 * subscription.
 */
package com.ixvirio.app.data.repository.datasource.loveTrack;

import com.dorrotro.common.db.UserDatabase;
import com.dorrotro.common.db.entity.LoveTrackData;
import com.dorrotro.common.db.entity.LoveTrackReplyData;
import com.ixvirio.app.data.entity.mapper.loveTrack.LoveTrackMapper;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.domain.repository.LoveTrackRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 爱情轨迹数据本地处理
 *
 */

public class LoveTrackLocalDataSource implements LoveTrackRepository {


    /**
     * No dependencies are injected, because every method reaches the database through the
     * UserDatabase singleton.
     */
    @Inject
    public LoveTrackLocalDataSource() {
    }

    @Override
    public Observable<List<LoveTrackEntity>> getMoreLoveTrack(long lastEndTime, int perPage) {
        // The query receives lastEndTime, perPage and a false flag whose meaning lies in the DAO.
        return Observable.defer(() -> Observable.just(UserDatabase.getInstance().loveTrackDao().query(lastEndTime, perPage, false)))
                .flatMapIterable(loveTrackDataList -> loveTrackDataList)
                .compose(transformLoveTrackDBEntityToData())
                .toList()
                .flatMap(list -> {
                    // When no rows match, the stream completes without emitting anything.
                    // getLocalLoveTrackListByLimit behaves differently and emits an empty list in
                    // that case.
                    if (list.size() == 0) return Observable.empty();
                    return Observable.just(list);
                });
    }

    @Override
    public Observable<List<LoveTrackEntity>> getLocalLoveTrackListByLimit(int limit) {
        // Emits the rows returned for limit as one list and then completes, so the toList below
        // emits exactly one list, empty when nothing matches.
        return Observable.<List<LoveTrackData>>unsafeCreate(subscriber -> {
            subscriber.onNext(UserDatabase.getInstance().loveTrackDao().query(limit));
            subscriber.onCompleted();
        })
                .flatMapIterable(loveTrackDataList -> loveTrackDataList)
                .compose(transformLoveTrackDBEntityToData())
                .toList();
    }

    /**
     * Converts each row to a LoveTrackEntity, then loads that track's replies by trackId. The
     * replies pass through the mapper's reply transformers, and the collected list is set on the
     * entity before the entity is returned. The inner reply chain is subscribed inside map, on the
     * thread that handles the outer item.
     */
    private Observable.Transformer<LoveTrackData, LoveTrackEntity> transformLoveTrackDBEntityToData() {
        return dataObservable -> dataObservable
                .map(loveTrackData -> {
                    LoveTrackEntity entity = LoveTrackMapper.transform(loveTrackData);
                    Observable.from(UserDatabase.getInstance().loveTrackDao().queryReplyList(entity.getTrackId()))
                            .compose(LoveTrackMapper.transformReplyDBToData())
                            .compose(LoveTrackMapper.processLoveTrackReplyData())
                            .toList()
                            .subscribe(entity::setTrackReplyDataList);
                    return entity;
                });
    }

    @Override
    public Observable<List<LoveTrackReplyEntity>> getLocalNewReplyList(boolean isMark) {
        return Observable.defer(() -> Observable.just(UserDatabase.getInstance().loveTrackDao().queryReplyList()))
                .doOnNext(replyDBList -> {
                    // With isMark true, every loaded reply has its new flag cleared and the whole
                    // list is written back with insertReply before mapping. The mapper therefore
                    // sees rows whose flag is already cleared.
                    if (isMark) {
                        for (LoveTrackReplyData replyData : replyDBList) {
                            replyData.setNew(false);
                        }
                        UserDatabase.getInstance().loveTrackDao().insertReply(replyDBList);
                    }
                })
                .flatMapIterable(replyDBList -> replyDBList)
                .compose(LoveTrackMapper.transformReplyDBToData())
                .compose(LoveTrackMapper.processLoveTrackReplyData())
                .toList();
    }

    @Override
    public Observable<List<LoveTrackReplyEntity>> getLocalMoreNewReplyList(long lastReplyId, int limit) {
        return Observable.defer(() -> {
            // A lastReplyId of 0 means there is no cursor. For example, lastReplyId 0 and limit 20
            // call queryMoreReply(20), while any other id also passes the id to the DAO.
            if (lastReplyId != 0) {
                return Observable.just(UserDatabase.getInstance().loveTrackDao().queryMoreReply(lastReplyId, limit));
            } else {
                return Observable.just(UserDatabase.getInstance().loveTrackDao().queryMoreReply(limit));
            }
        })
                .flatMapIterable(replyDBList -> replyDBList)
                .doOnNext(replyData -> {
                    // Only replies still flagged as new are cleared and updated, one row at a time
                    // as they stream past.
                    if (replyData.isNew()) {
                        replyData.setNew(false);
                        UserDatabase.getInstance().loveTrackDao().updateReply(replyData);
                    }
                })
                .compose(LoveTrackMapper.transformReplyDBToData())
                .compose(LoveTrackMapper.processLoveTrackReplyData())
                .toList();
    }

    @Override
    public Observable<LoveTrackEntity> getLoveTrackDetail(long trackId) {
        return Observable.<LoveTrackData>unsafeCreate(subscriber -> {
            // A missing row, or a row flagged as user-deleted, completes without an item, so the
            // detail appears absent.
            LoveTrackData data = UserDatabase.getInstance().loveTrackDao().query(trackId);
            if (data != null && !data.isUserDelete())
                subscriber.onNext(data);
            subscriber.onCompleted();
        })
                .compose(transformLoveTrackDBEntityToData());

    }

    @Override
    public Observable<LoveTrackReplyEntity> saveComment(LoveTrackReplyEntity commentEntity) {
        // Comments are not stored here, so the result completes immediately without an item.
        return Observable.empty();
    }

    @Override
    public Observable<Boolean> deleteComment(long trackId, long replyToId, int type) {
        return Observable.defer(() -> {
            // The reply is looked up by replyToId, and trackId and type are not read. The stream
            // emits true even when no reply is found.
            LoveTrackReplyData track = UserDatabase.getInstance().loveTrackDao().queryReply(replyToId);
            if (track != null) {
                track.setDelete(true);
                UserDatabase.getInstance().loveTrackDao().updateReply(track);
            }
            return Observable.just(true);
        });
    }

    @Override
    public Observable<Integer> hasNewLoveTrack() {
        return Observable.defer(() -> {
            // The emitted count is the size of the list returned by the no-argument query().
            return Observable.just(UserDatabase.getInstance().loveTrackDao().query());
        }).map(List::size);
    }

    @Override
    public Observable<Boolean> markLocalLoveTrackRead(long trackId) {
        return Observable.defer(() -> {
            // Clears the new flag on the stored track. The stream emits true whether or not the
            // track exists.
            LoveTrackData track = UserDatabase.getInstance().loveTrackDao().query(trackId);
            if (track != null) {
                track.setNew(false);
                UserDatabase.getInstance().loveTrackDao().update(track);
            }
            return Observable.just(true);
        });
    }

    @Override
    public Observable<Boolean> deleteLoveTrack(long trackId, int type, int operateType) {
        return Observable.defer(() -> {
            // A soft delete: the user-delete flag is set and the row stays, which
            // getLoveTrackDetail then filters out. The type and operateType arguments are not
            // read.
            LoveTrackData track = UserDatabase.getInstance().loveTrackDao().query(trackId);
            if (track != null) {
                track.setUserDelete(true);
                UserDatabase.getInstance().loveTrackDao().update(track);
            }
            return Observable.just(true);
        });
    }

    @Override
    public Observable<Boolean> clearLocalComment() {
        // Each reply returned by queryClearReplyList gets its clear flag set and is updated
        // singly. toList followed by flatMap collapses the stream into a single true, which is
        // emitted even when the list is empty.
        return Observable.defer(() -> Observable.just(UserDatabase.getInstance().loveTrackDao().queryClearReplyList()))
                .flatMapIterable(data -> data)
                .doOnNext(data -> {
                    data.setClear(true);
                    UserDatabase.getInstance().loveTrackDao().updateReply(data);
                })
                .toList()
                .flatMap(data -> Observable.just(true));
    }

    @Override
    public Observable<Boolean> clearOneLocalComment(long replyId) {
        return Observable.defer(() -> {
            LoveTrackReplyData data = UserDatabase.getInstance().loveTrackDao().queryReply(replyId);
            // A missing reply is skipped, and the stream still emits true.
            if (data != null) {
                data.setClear(true);
                UserDatabase.getInstance().loveTrackDao().updateReply(data);
            }
            return Observable.just(true);
        });
    }

    @Override
    public Observable<Boolean> syncRemoteToLocal() {
        return null;
    }
}
