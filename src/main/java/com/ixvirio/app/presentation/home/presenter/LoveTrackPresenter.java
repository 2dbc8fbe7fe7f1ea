package com.ixvirio.app.presentation.home.presenter;

import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.presentation.home.view.LoveTrackView;
import com.ixvirio.app.common.presenter.Presenter;

public interface LoveTrackPresenter extends Presenter {

    void create();

    void start();

    void stop();

    void setView(LoveTrackView view);

    void sendComment(LoveTrackReplyEntity data);

    void deleteComment(LoveTrackReplyEntity replyData);

    void markRead(long trackId);

    void deleteLoveTrack(long trackId, int trackType, int dataType);

    void refreshLoveTrack();

    void updateLoveTrack();

    void refreshNewComment();

    void loadMoreLoveTrack(long lastTrackId);

    void setLimit(int limit);

    void deletedAd(LoveTrackEntity entity);

    void deleteGdtAd(LoveTrackEntity entity);

    void getFeedSdkConfig();

    void getLoveTrackAd();

    void getLoveTrackGDTAd();

    void updateNewTrackCount();
}
