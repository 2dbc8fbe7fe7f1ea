package com.ixvirio.app.feature.forum.view;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.data.entity.university.UniversityLessonEntity;
import com.ixvirio.app.feature.forum.model.ForumCollegeDataBaseModel;
import java.util.List;

/**
 * The college page: shows its sections and lessons.
 */
public interface ForumCollegeView extends LoadDataView {
    void renderList(List<ForumCollegeDataBaseModel> modelList);

    void setSongList(List<UniversityLessonEntity.ListBean> lessonList);
}
