package com.ixvirio.app.data.repository.datasource.loveTrack;

import com.ixvirio.app.data.entity.loveTrack.LoveTrackOptResponseEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;

import rx.Observable;

/**
 * Brings what the server holds of the love tracks into the local database.
 */
public interface LoveTrackDataSync {

    Observable<Boolean> saveLoveTrackToLocal();

    Observable<Boolean> saveEarlierLoveTrackToLocal(long trackId, int pageSize);

    Observable<Boolean> saveLoveTrackDetailToLocal(long trackId);

    Observable<LoveTrackReplyEntity> saveReplyFromResponse(LoveTrackReplyEntity replyData, LoveTrackOptResponseEntity loveTrackOptResponseEntity);
}
