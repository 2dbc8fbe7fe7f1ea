package com.ixvirio.app.feature.forum.view;

import android.content.Context;
import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import java.util.List;

/**
 * A page of a forum list (hot, follow, group, collection): shows the models a presenter loads.
 */
public interface ForumListPageView extends LoadDataView {
    void canPost();

    void renderList(List<ForumDataBaseModel> forumPageListModel);

    Context getViewContext();
}
