/*
 * Implements LoveTrackRepository over the network by calling LoveTrackApi and converting each API
 * result with toObservable. Track detail, posting a reply, deleting a reply and deleting a track
 * are sent to the API. The response for a posted reply goes to LoveTrackDataSync, which builds the
 * entity that is emitted. hasNewLoveTrack completes empty, and the other local-only members have
 * no remote behaviour.
 */
package com.ixvirio.app.data.repository.datasource.loveTrack;

import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.data.entity.mapper.loveTrack.LoveTrackMapper;
import com.ixvirio.app.data.net.loveTrack.LoveTrackApi;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.domain.repository.LoveTrackRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class LoveTrackRemoteDataSource implements LoveTrackRepository {

    /**
     * Network interface used by every remote call in this class.
     */
    private LoveTrackApi loveTrackApi;
    /**
     * Handles successful reply responses in saveComment. It is injected as LoveTrackDataSyncImpl
     * and held through the LoveTrackDataSync type.
     */
    private LoveTrackDataSync loveTrackDataSync;

    @Inject
    public LoveTrackRemoteDataSource(LoveTrackApi loveTrackApi, LoveTrackDataSyncImpl loveTrackDataSync) {
        this.loveTrackApi = loveTrackApi;
        this.loveTrackDataSync = loveTrackDataSync;
    }

    @Override
    public Observable<List<LoveTrackEntity>> getMoreLoveTrack(long lastEndTime, int perPage) {
        return null;
    }

    @Override
    public Observable<List<LoveTrackEntity>> getLocalLoveTrackListByLimit(int length) {
        return null;
    }

    @Override
    public Observable<List<LoveTrackReplyEntity>> getLocalNewReplyList(boolean isMark) {
        return null;
    }

    @Override
    public Observable<List<LoveTrackReplyEntity>> getLocalMoreNewReplyList(long lastReplyId, int limit) {
        return null;
    }

    @Override
    public Observable<LoveTrackEntity> getLoveTrackDetail(long trackId) {
        return loveTrackApi.getLoveTrackDetail(trackId)
                .toObservable()
                .flatMap(response -> {
                    // Only a response that holds exactly one track is accepted. Zero tracks,
                    // several tracks, or a null anywhere along the chain completes without an
                    // item.
                    if (response != null && response.getData() != null
                            && response.getData().getTrackList() != null && response.getData().getTrackList().size() == 1) {
                        // Two transform steps run here: the inner call converts the network track,
                        // and the outer call turns that result into a LoveTrackEntity. The
                        // overload for each step is chosen by argument type.
                        LoveTrackEntity loveTrackEntity = LoveTrackMapper.transform(
                                LoveTrackMapper.transform(response.getData().getTrackList().get(0))
                        );
                        if (loveTrackEntity != null) {
                            // Replies go through the same two-step mapping plus
                            // processLoveTrackReplyData, and the list is set on the entity before
                            // it is emitted. A null or empty reply list leaves the entity's
                            // replies untouched.
                            if (response.getData().getReplyList() != null && !response.getData().getReplyList().isEmpty()) {
                                Observable.from(response.getData().getReplyList())
                                        .map(LoveTrackMapper::transform)
                                        .map(LoveTrackMapper::transform)
                                        .compose(LoveTrackMapper.processLoveTrackReplyData())
                                        .toList()
                                        .subscribe(loveTrackEntity::setTrackReplyDataList);
                            }
                            return Observable.just(loveTrackEntity);
                        }
                    }
                    return Observable.empty();
                });
    }

    @Override
    public Observable<LoveTrackReplyEntity> saveComment(LoveTrackReplyEntity commentEntity) {
        // Sends the track id, the reply-to-lover flag, the content and the data type taken from
        // the entity.
        return loveTrackApi.addLoveTrackReply(commentEntity.getTrackId(), commentEntity.isReplyToLover(),
                commentEntity.getContent(), commentEntity.getDataType())
                .toObservable()
                .flatMap(response -> {
                    // A success response is passed to saveReplyFromResponse together with the
                    // original entity. A failure completes without an item rather than raising an
                    // error.
                    if (response.isSuccess())
                        return loveTrackDataSync.saveReplyFromResponse(commentEntity, response);
                    else return Observable.empty();
                });
    }

    @Override
    public Observable<Boolean> deleteComment(long trackId, long replyToId, int type) {
        // Emits the API's success flag, so a rejected delete gives false instead of an error.
        return loveTrackApi.deleteLoveTrackReply(trackId, replyToId, type).map(BaseEntity::isSuccess).toObservable();
    }

    @Override
    public Observable<Integer> hasNewLoveTrack() {
        return Observable.empty();
    }

    @Override
    public Observable<Boolean> markLocalLoveTrackRead(long trackId) {
        return null;
    }

    @Override
    public Observable<Boolean> deleteLoveTrack(long trackId, int type, int operateType) {
        // Like deleteComment, the result is the success flag of the response, with operateType
        // forwarded unchanged.
        return loveTrackApi.deleteLoveTrack(trackId, type, operateType).map(BaseEntity::isSuccess).toObservable();
    }

    @Override
    public Observable<Boolean> clearLocalComment() {
        return null;
    }

    @Override
    public Observable<Boolean> syncRemoteToLocal() {
        return null;
    }

    @Override
    public Observable<Boolean> clearOneLocalComment(long replyId) {
        return null;
    }
}
