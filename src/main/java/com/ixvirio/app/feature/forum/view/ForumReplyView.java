package com.ixvirio.app.feature.forum.view;

import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import java.util.List;

/**
 * A reply's page: the reply and the replies under it.
 */
public interface ForumReplyView {
    void refreshReplyList(List<ForumReplyModel> replyslist);

    /**
     * A reply's favour changed: the list is drawn again with its new count.
     */
    void refreshReplyList(int replyId);

    void addReplyList(List<ForumReplyModel> replyslist);

    void refreshFail();

    void reportSuccess();
}
