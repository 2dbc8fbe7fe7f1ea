package com.ixvirio.app.feature.forum.view;

import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import java.util.List;

/**
 * A reply's page: the reply and the replies under it.
 */
public interface ForumReplyView {
    void refreshReplyList(List<ForumReplyModel> replyslist);

    void addReplyList(List<ForumReplyModel> replyslist);

    void refreshFail();

    void reportSuccess();
}
