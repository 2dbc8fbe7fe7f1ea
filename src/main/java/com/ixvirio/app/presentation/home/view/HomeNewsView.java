package com.ixvirio.app.presentation.home.view;

import java.util.List;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;

import java.util.List;

/**
 * The home feed's news list, as its presenter sees it.
 */
public interface HomeNewsView extends LoadDataView {

    void setNewsList(List<LoveTrackReplyEntity> list);

    void updateData();

    void setNewsDetailsInfo(HomeDynamicModel.TrackList track_info);
}
