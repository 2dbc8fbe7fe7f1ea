package com.ixvirio.app.feature.forum.view;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.feature.forum.model.ForumReplyModel;

/**
 * The reply screen: the result of sending a reply.
 */
public interface ForumReplyTopicOrEventView extends LoadDataView {
    void onReplySuccess(ForumReplyModel forumReplyModel);

    void onReplyFail(String errMsg);

    void onReplyEventSuccess(ForumReplyModel forumReplyModel);

    void reportSuccess();

    void onReplyKolSuccess();
}
