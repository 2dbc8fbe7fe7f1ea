package com.ixvirio.app.feature.forum.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import com.ixvirio.app.feature.forum.view.ForumEventView;

/**
 * Presenter of an event's detail page: the event, its replies, favour, report and reply deletion.
 */
public interface ForumEventDetailPresenter extends Presenter {
    void setView(ForumEventView view);

    void getEvent(int eventId,int notificationId);

    void getReply(boolean isHot, boolean isRefresh);

    void favor(ForumReplyModel data);

    void report(int replyId, String content);

    void deleteReply(ForumReplyModel model);

    int getHotReplyCount();

    void shareStatics(int channel);
}
