package com.ixvirio.app.presentation.home.view;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;

/**
 * One moment with its comments, as its presenter sees it.
 */
public interface TrackDetailView extends LoadDataView {

    void setLoveTrackData(LoveTrackEntity data);

    void onCommentSend(LoveTrackReplyEntity comment);

    void onCommentDeleted(LoveTrackReplyEntity comment, boolean succeed);

    void onLoveTrackNotFound();

    void onLoveTrackDeleted();
}
