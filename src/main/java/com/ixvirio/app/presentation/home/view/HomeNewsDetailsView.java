package com.ixvirio.app.presentation.home.view;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.feature.forum.model.CollegeDataMusicModel;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;
import com.ixvirio.app.presentation.home.model.ReplyModel;

public interface HomeNewsDetailsView extends LoadDataView {
    void deleteTrackReply(long track_id, long reply_id);
    void setLessonInfo(CollegeDataMusicModel courseInfo);
    void deleteTrackUpdateView(long track_id);
    void showLoading();
    void hideLoading();
    void setNewsList(HomeDynamicModel.TrackList content);
    void setAddReply(long track_id, ReplyModel replyModel);
}
