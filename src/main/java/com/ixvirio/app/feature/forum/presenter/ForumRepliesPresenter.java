package com.ixvirio.app.feature.forum.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import com.ixvirio.app.feature.forum.view.ForumReplyView;

/**
 * Presenter of a reply's page: the reply and the replies under it.
 */
public interface ForumRepliesPresenter extends Presenter {
    int getUserId();

    void setView(ForumReplyView view);

    void getReplies(int topicId, int replyerId1, int replyerId2);

    void getEventHotReplies(int eventId, boolean isRefresh);

    void report(int replyId, String content);

    void favor(ForumReplyModel data);
}
