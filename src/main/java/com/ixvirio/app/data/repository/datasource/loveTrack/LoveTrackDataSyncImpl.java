/*
 * Copies love-track data from LoveTrackApi into the user database through loveTrackDao.
 * saveLoveTrackToLocal uses the stored operation records to choose between a full and an
 * incremental fetch, writes tracks, replies and operations, and then replays operation records to
 * set delete flags. saveEarlierLoveTrackToLocal stores an older page for paging, and
 * saveReplyFromResponse stores a reply the server has accepted and reads it back. Track rows are
 * grouped: transformEntityToDBEntity keeps only the highest track id per group and deletes an
 * older local row before inserting the newer one.
 */
package com.ixvirio.app.data.repository.datasource.loveTrack;

import com.dorrotro.common.db.UserDatabase;
import com.dorrotro.common.db.entity.LoveTrackData;
import com.dorrotro.common.db.entity.LoveTrackReplyData;
import com.dorrotro.common.db.entity.OperationData;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.data.entity.loveTrack.LoveTrackBundleEntity;
import com.ixvirio.app.data.entity.loveTrack.LoveTrackOptResponseEntity;
import com.ixvirio.app.data.entity.mapper.loveTrack.LoveTrackMapper;
import com.ixvirio.app.data.net.loveTrack.LoveTrackApi;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

/**
 * 拉取爱情轨迹配置信息并存储本地。
 */
public class LoveTrackDataSyncImpl implements LoveTrackDataSync {

    private LoveTrackApi loveTrackApi;

    @Inject
    public LoveTrackDataSyncImpl(LoveTrackApi loveTrackApi) {
        this.loveTrackApi = loveTrackApi;
    }

    /**
     * Deferring the DAO read means the operation list is read at subscription time, not when this
     * Observable is built. The first record returned by queryOpList(true) supplies the op id for
     * the request, so the DAO's ordering decides which id is sent; an empty list sends 0. Either
     * branch emits the bundle's isSuccess flag only after all writes have run, because doOnSuccess
     * executes before the map.
     */
    @Override
    public Observable<Boolean> saveLoveTrackToLocal() {
        /**
         * 1，查询本地保存最新的操作id，如果为空，则全量拉取，否则增量拉取
         * 全量拉取：直接将爱情轨迹列表和评论列表保存到本地即可
         * 增量拉取：拉取完信息后需要处理被删除内容的状态更新问题
         *
         */
        return Single.defer(() -> Single.just(UserDatabase.getInstance().loveTrackDao()
                .queryOpList(true))).flatMap(list -> {
            // In a full pull, tracks are flagged new only when dataType is 5, and every reply is
            // stored as already cleared, so a first download is mostly not marked as new.
            if (list.isEmpty()) {
                //无爱情轨迹操作记录
                return loveTrackApi
                        .getLoveTrackBundleEntity(0)
                        .doOnSuccess(trackBundleEntity -> {
                            //保存拉取到的爱情轨迹列表信息
                            saveLoveTrackListToLocal(trackBundleEntity.getData().getTrackList()
                            );
                            //保存拉取到的爱情轨迹评论列表信息
                            saveLoveTrackReplyListToLocal(trackBundleEntity.getData().getReplyList());
                            //保存操作记录
                            saveOptListToLocal(trackBundleEntity.getData().getOptList());
                            //处理操作记录
                            processNewOpt();
                        });

            }
            // In an incremental pull, the track list is filtered twice. Ids in newTrackId are
            // inserted as new rows, and ids from status-2 operations are merged into existing
            // rows. A track in both sets is inserted first and then updated. Operations are stored
            // before processNewOpt, which reads its work back from the database.
            return loveTrackApi
                    .getLoveTrackBundleEntity(list.get(0).getOpId())
                    .doOnSuccess(trackBundleEntity -> {
                        //保存新增爱情轨迹
                        Set<Long> newTrackId = getNewTrackId(trackBundleEntity);

                        saveNewLoveTrackListToLocal(
                                trackBundleEntity.getData().getTrackList(),
                                newTrackId);
                        //更新爱情轨迹
                        Set<Long> updateTrackId = getUpdateTrackId(trackBundleEntity.getData().getOptList());

                        saveUpdateLoveTrackListToLocal(
                                trackBundleEntity.getData().getTrackList(),
                                updateTrackId);
                        //保存新增评论
                        saveNewLoveTrackReplyListToLocal(trackBundleEntity.getData().getReplyList());
                        //保存操作记录
                        saveOptListToLocal(trackBundleEntity.getData().getOptList());

                        //处理操作记录
                        processNewOpt();
                    });
        }).map((Func1<BaseEntity, Boolean>) BaseEntity::isSuccess)
                .toObservable();
    }

    /**
     * 获取所有需要拉取的爱情轨迹
     */
    private Set<Long> getNewTrackId(LoveTrackBundleEntity trackBundleEntity) {
        List<LoveTrackBundleEntity.DataEntityX.TrackListEntity> trackList = trackBundleEntity.getData().getTrackList();
        List<LoveTrackBundleEntity.DataEntityX.OptListEntity> optList = trackBundleEntity.getData().getOptList();
        // The set merges two sources: track ids from operations with status 0, and ids of tracks
        // whose deleteStatus is 0; the HashSet drops duplicates. Example: ops (track 7, status 0)
        // and (track 8, status 2) plus tracks 7 (deleteStatus 0) and 9 (deleteStatus 1) give {7}.
        Set<Long> set = new HashSet<>();
        if (optList != null) {
            for (LoveTrackBundleEntity.DataEntityX.OptListEntity opt : optList) {
                if (opt.getStatus() == 0) {
                    set.add(opt.getTrackId());
                }

            }
        }
        if (trackList != null) {
            for (LoveTrackBundleEntity.DataEntityX.TrackListEntity track : trackList) {
                if (track.getDeleteStatus() == 0) {
                    set.add(track.getId());
                }

            }
        }
        return set;

    }

    /**
     * A null optList yields null rather than an empty set; saveUpdateLoveTrackListToLocal checks
     * for null, so nothing is updated in that case.
     */
    private Set<Long> getUpdateTrackId(List<LoveTrackBundleEntity.DataEntityX.OptListEntity> optList) {
        if (optList != null) {
            Set<Long> set = new HashSet<>();
            for (LoveTrackBundleEntity.DataEntityX.OptListEntity opt : optList) {
                if (opt.getStatus() == 2) {
                    set.add(opt.getTrackId());
                }

            }
            return set;
        } else {
            return null;
        }
    }

    @Override
    public Observable<Boolean> saveEarlierLoveTrackToLocal(long trackId, int pageSize) {
        // Stores an older page with the same track and reply rules as a full pull, but saves no
        // operations. It emits true regardless of the bundle's success flag; a failed request
        // still reaches the subscriber as an error.
        return loveTrackApi.getLoveTrackMoreBundleEntity(trackId, pageSize)
                .doOnSuccess(trackBundleEntity -> {
                    //保存新增爱情轨迹
                    saveLoveTrackListToLocal(
                            trackBundleEntity.getData().getTrackList());
                    //保存新增评论
                    saveLoveTrackReplyListToLocal(trackBundleEntity.getData().getReplyList());
                })
                .flatMap(loveTrackBundleEntity -> Single.just(true)).toObservable();

    }

    @Override
    public Observable<Boolean> saveLoveTrackDetailToLocal(long trackId) {

        // Emits nothing and completes; no data is stored.
        return Observable.empty();
    }

    @Override
    public Observable<LoveTrackReplyEntity> saveReplyFromResponse(LoveTrackReplyEntity replyData, LoveTrackOptResponseEntity loveTrackOptResponseEntity) {
        return Observable.defer(() -> {
                    // The reply is stored only when the response carries exactly one data entry.
                    // That entry's replyId replaces the local one, and the reply is marked as the
                    // user's own. The row is then read back by that id, so the emitted value
                    // reflects the database. A null response, zero or several entries, or a failed
                    // read-back all complete empty.
                    if (loveTrackOptResponseEntity != null &&
                            loveTrackOptResponseEntity.getDataEntityList() != null &&
                            loveTrackOptResponseEntity.getDataEntityList().size() == 1) {
                        replyData.setReplyId(loveTrackOptResponseEntity.getDataEntityList().get(0).getReplyId());
                        // Milliseconds divided by 1000 give whole seconds, e.g. 12,345 ms becomes
                        // 12.
                        replyData.setCreatedTs(System.currentTimeMillis() / 1000);
                        replyData.setIsMine(true);
                        UserDatabase.getInstance().loveTrackDao().insertReply(LoveTrackMapper.transform(replyData));
                        LoveTrackReplyData replyDBData = UserDatabase.getInstance().loveTrackDao().queryReply(loveTrackOptResponseEntity.getDataEntityList().get(0).getReplyId());
                        if (replyDBData != null) {
                            return Observable.just(replyDBData);
                        } else {
                            return Observable.empty();
                        }
                    } else {
                        return Observable.empty();
                    }
                }
        )
                .compose(LoveTrackMapper.transformReplyDBToData())
                .compose(LoveTrackMapper.processLoveTrackReplyData());
    }

    /**
     * 保存操作数据，需要做去重处理
     */
    private void saveOptListToLocal(List<LoveTrackBundleEntity.DataEntityX.OptListEntity> optList) {
        // Each operation is looked up by optId and inserted only if absent, so operations repeated
        // across overlapping bundles are stored once. Duplicates within one list are caught as
        // well, because each item is inserted before the next lookup runs.
        if (optList != null) {
            Observable.from(optList)
                    .filter(optEntity -> UserDatabase.getInstance().loveTrackDao().queryOpt(optEntity.getOptId()) == null)
                    .map(LoveTrackMapper::transform)
                    .subscribe(data -> UserDatabase.getInstance().loveTrackDao().insertOp(data));
        }
    }

    /**
     * 每次拉取列表，以group为区分，本地没有该group或本地轨迹id较旧时才保存，
     * 如果group的trackid相同，则不需要重复保存
     */
    private void saveLoveTrackListToLocal(List<LoveTrackBundleEntity.DataEntityX.TrackListEntity> trackList) {
        // Tracks pass the group filter before insertion; only dataType 5 rows are flagged new
        // here.
        if (trackList != null) {
            Observable.from(trackList)
                    .compose(transformEntityToDBEntity())
                    .doOnNext(loveTrackData -> {
                        if (loveTrackData.getDataType() == 5) {
                            loveTrackData.setNew(true);
                        }
                    })
                    .subscribe(data -> UserDatabase.getInstance().loveTrackDao().insert(data));
        }
    }

    /**
     * 保存历史评论信息
     */
    private void saveLoveTrackReplyListToLocal(List<LoveTrackBundleEntity.DataEntityX.ReplyListEntity> replyList) {
        if (replyList != null) {
            // Replies already stored under the same id are skipped. The rest are saved with the
            // cleared flag set, unlike saveNewLoveTrackReplyListToLocal, which flags the other
            // side's replies as new.
            Observable.from(replyList)
                    .filter(replyEntity -> UserDatabase.getInstance().loveTrackDao().queryReply(replyEntity.getId()) == null)
                    .map(LoveTrackMapper::transform)
                    .doOnNext(replyData -> replyData.setClear(true))
                    .subscribe(data -> UserDatabase.getInstance().loveTrackDao().insertReply(data));
        }
    }

    /**
     * 保存新增爱情轨迹，相同的group只能保存最新的爱情轨迹
     */
    private void saveNewLoveTrackListToLocal(List<LoveTrackBundleEntity.DataEntityX.TrackListEntity> trackList, Set<Long> newTrackIdSet) {
        // Only tracks whose id is in newTrackIdSet are considered, and the group filter can still
        // drop them. Surviving rows that are not the user's own are flagged new.
        if (trackList != null && newTrackIdSet != null) {
            Observable.from(trackList)
                    .filter(trackEntity -> newTrackIdSet.contains(trackEntity.getId()))
                    .compose(transformEntityToDBEntity())
                    .doOnNext(data -> {
                        if (!data.isMine()) {
                            data.setNew(true);
                        }
                    })
                    .subscribe(data -> UserDatabase.getInstance().loveTrackDao().insert(data));
        }
    }

    /**
     * 更新本地已有的爱情轨迹的内容和删除状态
     */
    private void saveUpdateLoveTrackListToLocal(List<LoveTrackBundleEntity.DataEntityX.TrackListEntity> trackList, Set<Long> updateTrackIdSet) {
        // Existing rows are updated in place rather than replaced. The content, content-deleted
        // flag and delete flags come from the server; other columns of the local row are kept.
        // Tracks with no local row under that id are ignored.
        if (trackList != null && updateTrackIdSet != null) {
            Observable.from(trackList)
                    .filter(trackEntity -> updateTrackIdSet.contains(trackEntity.getId()))
                    .doOnNext(trackEntity -> {
                        LoveTrackData data = UserDatabase.getInstance().loveTrackDao().query(trackEntity.getId());
                        if (data != null) {
                            LoveTrackData remote = LoveTrackMapper.transform(trackEntity);
                            data.setContentDeleted(remote.isContentDeleted());
                            data.setData(remote.getData());
                            // Delete flags are only ever set, never reset, so a flag already set
                            // locally stays set after an update.
                            transformDeleteStatus(trackEntity, data);
                            UserDatabase.getInstance().loveTrackDao().update(data);
                        }
                    }).subscribe();

        }

    }

    private void transformDeleteStatus(LoveTrackBundleEntity.DataEntityX.TrackListEntity trackEntity, LoveTrackData data) {
        //删除状态 0-未删除  1-自己删除 2-对方删除 3-双方删除
        int deleteStatus = trackEntity.getDeleteStatus();
        // A status of 0, or any value outside 1 to 3, changes nothing. Example: status 3 sets both
        // the user and lover flags.
        switch (deleteStatus) {
            case 1:
                data.setUserDelete(true);
                break;
            case 2:
                data.setLoverDelete(true);

                break;
            case 3:
                data.setUserDelete(true);
                data.setLoverDelete(true);

                break;
        }
    }

    /**
     * 只保存新增评论
     */
    private void saveNewLoveTrackReplyListToLocal(List<LoveTrackBundleEntity.DataEntityX.ReplyListEntity> replyList) {
        // Replies are deduplicated by id against the database. New replies from the other side are
        // flagged new; the user's own are stored without that flag.
        if (replyList != null) {
            Observable.from(replyList)
                    .filter(replyEntity -> UserDatabase.getInstance().loveTrackDao().queryReply(replyEntity.getId()) == null)
                    .map(LoveTrackMapper::transform)
                    .doOnNext(replyData -> {
                        if (!replyData.getMine()) {
                            replyData.setNew(true);
                        }
                    })
                    .subscribe(data -> UserDatabase.getInstance().loveTrackDao().insertReply(data));
        }
    }

    /**
     * Shared by the full-pull, earlier-page and new-track saves. The filter has side effects: it
     * can rewrite the entity's group and delete a stored row. The map applies the deleteStatus
     * flags to each mapped row.
     */
    private Observable.Transformer<LoveTrackBundleEntity.DataEntityX.TrackListEntity, LoveTrackData> transformEntityToDBEntity() {
        return new Observable.Transformer<LoveTrackBundleEntity.DataEntityX.TrackListEntity, LoveTrackData>() {
            @Override
            public Observable<LoveTrackData> call(Observable<LoveTrackBundleEntity.DataEntityX.TrackListEntity> trackListEntityObservable) {
                return trackListEntityObservable
                        .filter(trackListEntity -> {
                            //过滤已保存的轨迹，只保存group的最新一条轨迹，避免本地查询导致的内容重复显示问题。
                            if (StringUtils.isEmpty(trackListEntity.getGroup())) {
                                // A track without a group becomes its own group, e.g. id 42 gets
                                // group "42", so it never collides with other tracks.
                                trackListEntity.setGroup(String.valueOf(trackListEntity.getId()));
                            }
                            // Example: if the local row for group g holds track 10, remote track
                            // 12 deletes that row and passes, while remote 10 and remote 8 are
                            // both skipped.
                            LoveTrackData dbTrackListEntity = UserDatabase.getInstance().loveTrackDao().query(trackListEntity.getGroup());
                            if (dbTrackListEntity == null) {
                                return true;
                            } else if (dbTrackListEntity.getTrackId() == trackListEntity.getId()) {
                                //跳过不再更新
                                return false;
                            } else if (dbTrackListEntity.getTrackId() < trackListEntity.getId()) {
                                //本地的轨迹比拉取到的旧，删除后保存新的
                                UserDatabase.getInstance().loveTrackDao().delete(dbTrackListEntity);
                                return true;
                            } else {
                                return false;
                            }


                        })
                        .map(trackListEntity -> {
                            LoveTrackData data = LoveTrackMapper.transform(trackListEntity);
                            transformDeleteStatus(trackListEntity, data);
                            return data;
                        });
            }
        };
    }


    /**
     * Replays the operations returned by queryOpList(false). Status 1 with replyId 0 marks the
     * track deleted, either by the user or by the lover, depending on the mine flag. Status 1 with
     * a replyId marks that reply deleted. Every operation is then marked done and saved, including
     * those with another status or whose target row is missing locally.
     */
    private void processNewOpt() {
        List<OperationData> optList = UserDatabase.getInstance().loveTrackDao().queryOpList(false);
        if (!optList.isEmpty()) {
            Observable.from(optList)
                    .subscribe(data -> {
                        if (data.getStatus() == 1) {
                            if (data.getReplyId() == 0) {
                                LoveTrackData dbData = UserDatabase.getInstance().loveTrackDao().query(data.getTrackId());
                                if (dbData != null) {
                                    if (data.getMine()) {
                                        dbData.setUserDelete(true);
                                    } else {
                                        dbData.setLoverDelete(true);
                                    }
                                    UserDatabase.getInstance().loveTrackDao().update(dbData);
                                }
                            } else {
                                LoveTrackReplyData dbData = UserDatabase.getInstance().loveTrackDao().queryReply(data.getReplyId());
                                if (dbData != null) {
                                    dbData.setDelete(true);
                                    UserDatabase.getInstance().loveTrackDao().updateReply(dbData);
                                }
                            }
                        }
                        data.setDone(true);
                        UserDatabase.getInstance().loveTrackDao().updateOpt(data);
                    });
        }
    }
}
