package com.ixvirio.app.feature.forum.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import com.ixvirio.app.feature.forum.model.TopicReplyAdModel;
import com.ixvirio.app.feature.forum.repository.AdRepository;
import com.ixvirio.app.feature.forum.view.ForumTopicView;

/**
 * Presenter of a topic's page: the topic, its replies and ads, collection, report, share and deletion.
 */
public interface ForumTopicPresenter extends Presenter {
    void setView(ForumTopicView view);

    void getTopic(int topicId, int notificationId);

    void getTopicWithUserComment(int topicId, int userId);

    void getReply(final int topicId, final boolean changeOrder, final boolean isRefresher);

    void getFeedSdkConfig(int topicId, boolean changeOrder, boolean isRefresher);

    void setAdRepository(AdRepository adRepository);

    void previewImage(int position);

    int getUserId();

    void deleteReply(ForumReplyModel replyModel);

    void deleteTopic(int topicId);

    void collectTopic();

    int getReplyOrder();

    boolean getAutoLoadingImage();

    void report(int replyId, String reason);

    void shareStatics(int shareChannel);

    void postReplyTopicOrUser(int topicReplyId, String replyContent, int userReplyId, int loverId);

    void followUser(int userId, boolean isFollow);

    void checkIsFollow(int userId);

    void checkShare();

    TopicReplyAdModel getAdFromRemote(int site);

    TopicReplyAdModel getAdFromCache();

    void onCacheAdAttached();

    boolean canDeleteMyTopic();
}
