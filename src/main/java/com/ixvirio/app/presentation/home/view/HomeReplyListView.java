package com.ixvirio.app.presentation.home.view;

import java.util.List;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;

import java.util.List;

/**
 * The list of replies to the couple's moments, as its presenter sees it.
 */
public interface HomeReplyListView extends LoadDataView {

    void onRenderList(List<LoveTrackReplyEntity> list);

    void jumpToTrackDetail(LoveTrackEntity loveTrackEntity);

    void deleteItemSuccess(LoveTrackReplyEntity replyEntity, boolean success);

    void showTrackDetailNoneDialog();

    void clearSuccess(boolean success);
}
