package com.ixvirio.app.presentation.home.presenter;

import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.presentation.home.view.HomeReplyListView;
import com.ixvirio.app.common.presenter.Presenter;

public interface HomeReplyPresenter extends Presenter {

    void setView(HomeReplyListView view);

    void create();

    void start();

    void stop();

    void getNewReplyList();

    void loadMoreReplyList(long lastReplyId);

    void clear();

    void deleteItem(LoveTrackReplyEntity replyData);

    void getLoveTrackDetail(LoveTrackReplyEntity replyData);
}
