package com.ixvirio.app.feature.forum.view;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.data.entity.forum.V1_Event_HomeInfo_Entity;
import com.ixvirio.app.feature.forum.model.ForumEventModel;
import java.util.List;

/**
 * The event list: shows the events a presenter loads, page by page.
 */
public interface ForumEventListView extends LoadDataView {
    void renderEventList(List<ForumEventModel> data);

    void updateTopInfo(V1_Event_HomeInfo_Entity entity);

    void notifySuccess();

    void notifyFail();
}
