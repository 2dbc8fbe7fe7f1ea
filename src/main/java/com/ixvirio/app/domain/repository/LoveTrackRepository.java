package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;

import java.util.List;

import rx.Observable;

/**
 * The couple's love track (timeline) and its replies.
 */
public interface LoveTrackRepository {

    Observable<List<LoveTrackEntity>> getMoreLoveTrack(long trackId, int perpage);

    Observable<List<LoveTrackEntity>> getLocalLoveTrackListByLimit(int size);

    Observable<List<LoveTrackReplyEntity>> getLocalNewReplyList(boolean isClear);

    Observable<List<LoveTrackReplyEntity>> getLocalMoreNewReplyList(long replyId, int pageSize);

    Observable<LoveTrackEntity> getLoveTrackDetail(long trackId);

    Observable<Boolean> markLocalLoveTrackRead(long trackId);

    Observable<Boolean> clearLocalComment();

    Observable<Boolean> clearOneLocalComment(long replyId);

    Observable<LoveTrackReplyEntity> saveComment(LoveTrackReplyEntity replyData);

    Observable<Boolean> deleteComment(final long trackId, final long replyId, final int dataType);

    Observable<Boolean> deleteLoveTrack(long trackId, int index, int dataType);

    Observable<Integer> hasNewLoveTrack();

    Observable<Boolean> syncRemoteToLocal();
}
