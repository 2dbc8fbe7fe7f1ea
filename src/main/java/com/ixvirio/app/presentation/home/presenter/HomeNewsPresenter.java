package com.ixvirio.app.presentation.home.presenter;

import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.presentation.home.view.HomeNewsView;
import com.ixvirio.app.common.presenter.Presenter;

public interface HomeNewsPresenter extends Presenter {

    void setView(HomeNewsView view);

    void getNewsList(long opt_id);

    void getTrackDetails(long track_id);

    void deleteItem(LoveTrackReplyEntity replyData);

    void start();

    void stop();
}
