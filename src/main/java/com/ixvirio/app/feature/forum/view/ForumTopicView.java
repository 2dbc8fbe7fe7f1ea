package com.ixvirio.app.feature.forum.view;

import android.content.Context;
import com.ixvirio.app.domain.model.forum.ForumReviewRankEntity;
import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import com.ixvirio.app.feature.forum.model.ForumTopicModel;
import com.ixvirio.app.feature.forum.model.ForumTopicRecommendModel;
import com.ixvirio.app.feature.forum.model.ItemModel;
import java.util.List;

/**
 * A topic's page (topic or review): the topic, its replies and ads, and the results of its actions.
 */
public interface ForumTopicView {
    void refreshList(ForumTopicModel topic);

    Context getContext();

    void collectTopic(boolean collect);

    void reportSuccess();

    void addReplyList(List<ItemModel> replyList);

    void refreshReplyList(List<ItemModel> replyList, boolean order);

    void addDivider(ItemModel model);

    void deleteReply(ForumReplyModel deleteData);

    void refreshFail();

    void deleteTopicSuccess();

    void refreshNotificationReplyList(List<ForumReplyModel> list);

    void setFollowStatus(boolean followed);

    void showLoading();

    void hideLoading();

    void onReplySuccess(ForumReplyModel model);

    void onReplyFail(String msg);

    void onFollowSucceed(boolean isFollowed);

    void canShare();

    void onShowRankCount(ForumReviewRankEntity entity);

    void deleteTopicAd(int position);

    void showError(String message);

    void insertTopicRecommend(List<ForumTopicRecommendModel> recommendTopicList);
}
