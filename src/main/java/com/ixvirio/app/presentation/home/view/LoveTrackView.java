/*
 * Callbacks a track-list screen implements for its presenter: it renders track pages, inserts ads,
 * and reports the results of comments, comment deletions, track deletions and ad deletions, each
 * with a success flag. It also shows an unread-reply count and turns HttpError values into
 * dialogs.
 */
package com.ixvirio.app.presentation.home.view;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.domain.net.http.HttpError;

import java.util.List;

public interface LoveTrackView extends LoadDataView {

    void stopRefresh();

    /**
     * 展示异常提示的dialog
     *
     * @param error
     */
    void showExceptionDialog(HttpError error);

    void renderLoveTrackRecycleView(List<LoveTrackEntity> loveTrackEntitys, boolean isMore);

    void onCommentComplete(LoveTrackReplyEntity reply, boolean successed);

    void onCommentDeleted(LoveTrackReplyEntity reply, boolean successed);

    void onTrackDelete(long id, boolean successed);

    void onAdDelete(LoveTrackEntity advertisementEntity, boolean successed);

    void insertNewTrackAd(List<LoveTrackEntity> loveTrackEntities, boolean isMore);

    /**
     * 展示未读的评论
     *
     * @param count
     */
    void renderNewReply(int count);

    /**
     * This is a query, not a callback: the presenter reads the content length from the screen.
     */
    int getTrackContentLength();
}
