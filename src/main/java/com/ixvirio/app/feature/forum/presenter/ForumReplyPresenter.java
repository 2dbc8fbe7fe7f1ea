package com.ixvirio.app.feature.forum.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.forum.view.ForumReplyTopicOrEventView;

/**
 * Presenter of the reply screen: sends a reply to a topic, an event or a column article.
 */
public interface ForumReplyPresenter extends Presenter {
    void postReplyTopicOrUser(int topicId, String replyContent, int replyId, int loverId);

    void postReplyEvent(int eventId, String replyContent, int loverId);

    void setView(ForumReplyTopicOrEventView forumReplyTopicOrEventView);

    int getLoverId();

    void reportTopicOrUser(int topicId, String replyContent, int replyId);

    void reportEvent(int eventId, String replyContent, int replyId);

    void replyKol(int articleId, String replyContent);
}
