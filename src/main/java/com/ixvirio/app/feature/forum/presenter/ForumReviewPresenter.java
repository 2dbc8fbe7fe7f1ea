package com.ixvirio.app.feature.forum.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import com.ixvirio.app.feature.forum.model.TopicReplyAdModel;
import com.ixvirio.app.feature.forum.repository.AdRepository;
import com.ixvirio.app.feature.forum.view.ForumTopicView;

/**
 * Presenter of a topic's review page: the topic, its replies, collection, report and deletion.
 */
public interface ForumReviewPresenter extends Presenter {
    void setView(ForumTopicView view);

    void getTopic(int topicId, final int notificationId);

    void getInfo();

    void postLike(final int topicId, int result);

    void getTopicWithUserComment(int topicId, int userId);

    void getReply(int topicId, boolean changeOrder, boolean clear);

    void setAdRepository(AdRepository adRepository);

    void previewImage(int position);

    int getUserId();

    void deleteReply(ForumReplyModel model);

    void deleteTopic(int topicId);

    void collectTopic();

    int getReplyOrder();

    boolean getAutoLoadingImage();

    void report(int replyId, String tag);

    void shareStatics(final int channel);

    void postReplyTopicOrUser(int topicId, String content, int atUserId, int atLoverId);

    void followUser(final int userId, final boolean follow);

    void checkIsFollow(int userId);

    void checkShare();

    TopicReplyAdModel getAdFromRemote(int site);

    TopicReplyAdModel getAdFromCache();

    void onCacheAdAttached();

    boolean canDeleteMyTopic();
}
