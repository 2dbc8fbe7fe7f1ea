package com.ixvirio.app.presentation.home.presenter;

import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.presentation.home.view.TrackDetailView;
import com.ixvirio.app.common.presenter.Presenter;

public interface TrackDetailPresenter extends Presenter {

    void start();

    void stop();

    void setTrackDetailView(TrackDetailView trackDetailView);

    void getLoveTrackData(long trackId);

    void deleteLoveTrack(long loveTrackId, int loveTrackType, int dataType);

    void sendComment(LoveTrackReplyEntity comment);

    void deleteComment(LoveTrackReplyEntity comment);
}
