package com.ixvirio.app.feature.forum.view;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.feature.forum.model.ForumGroupModel;
import java.util.List;

/**
 * The group picker: shows the forum's groups.
 */
public interface ForumGroupView extends LoadDataView {
    void renderGroupList(List<ForumGroupModel> list);
}
