package com.ixvirio.app.feature.forum.view;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.feature.forum.model.ForumDataTopicModel;

/**
 * The post screen: the results of the checks and of sending a topic.
 */
public interface ForumPostView extends LoadDataView {
    void showResult(ForumDataTopicModel model);
}
