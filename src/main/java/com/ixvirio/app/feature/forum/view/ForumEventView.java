package com.ixvirio.app.feature.forum.view;

import android.content.Context;
import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import com.ixvirio.app.feature.forum.model.ForumTopicModel;
import com.ixvirio.app.feature.forum.model.ItemModel;
import java.util.ArrayList;
import java.util.List;

/**
 * An event's detail page: the event, its replies and the results of favour, report and deletion.
 */
public interface ForumEventView {
    Context getContext();

    void refreshReplyList(List<ForumReplyModel> replies);

    void reportSuccess();

    void refreshList(ForumTopicModel forumTopic);

    void addReplyList(List<ForumReplyModel> replies);

    void setFavorSuccess(int replyId);

    void addDivider(ItemModel model);

    void refreshFail();

    void setHotReplyIds(ArrayList<Integer> ids);

    void refreshReply(ForumReplyModel forumReplyModel);

    void deleteReply(ForumReplyModel deleteData);
}
