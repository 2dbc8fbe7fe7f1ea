/*
 * Presents the detail screen of one love track by running four injected use cases: load the track,
 * delete it, add a reply and delete a reply. Each action runs its use case with a subscriber that
 * forwards the result to the TrackDetailView. The view is not injected, so setTrackDetailView must
 * be called before any action's callback fires, because every callback calls trackDetailView with
 * no null check. destroy disposes all four use cases together.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.domain.interactor.loveTrack.AddLoveTrackReplyUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.DeleteLoveTrackReplyUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.DeleteLoveTrackUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackDetailUseCase;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.presentation.home.presenter.TrackDetailPresenter;
import com.ixvirio.app.presentation.home.view.TrackDetailView;

import javax.inject.Inject;

public class TrackDetailPresenterImpl implements TrackDetailPresenter {
    private GetLoveTrackDetailUseCase getLoveTrackUseCase;
    private final DeleteLoveTrackUseCase deleteLoveTrackUseCase;
    private AddLoveTrackReplyUseCase addLoveTrackReplyUseCase;
    private final DeleteLoveTrackReplyUseCase deleteLoveTrackReplyUseCase;
    private TrackDetailView trackDetailView;

    /**
     * Receives the four use cases. The view arrives separately through setTrackDetailView.
     */
    @Inject
    public TrackDetailPresenterImpl(GetLoveTrackDetailUseCase getLoveTrackUseCase, DeleteLoveTrackUseCase deleteLoveTrackUseCase, AddLoveTrackReplyUseCase addLoveTrackReplyUseCase, DeleteLoveTrackReplyUseCase deleteLoveTrackReplyUseCase) {

        this.getLoveTrackUseCase = getLoveTrackUseCase;
        this.deleteLoveTrackUseCase = deleteLoveTrackUseCase;
        this.addLoveTrackReplyUseCase = addLoveTrackReplyUseCase;
        this.deleteLoveTrackReplyUseCase = deleteLoveTrackReplyUseCase;
    }

    @Override
    public void start() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    /**
     * Disposes all four use cases, which is the only cleanup this presenter performs. The start,
     * resume, pause and stop hooks above do nothing.
     */
    @Override
    public void destroy() {
        getLoveTrackUseCase.dispose();
        deleteLoveTrackUseCase.dispose();
        addLoveTrackReplyUseCase.dispose();
        deleteLoveTrackReplyUseCase.dispose();
    }

    @Override
    public void setTrackDetailView(TrackDetailView trackDetailView) {
        this.trackDetailView = trackDetailView;
    }

    /**
     * The track id goes into the use case's Params.forLoveTrack. Any entity that is emitted
     * replaces the view's data.
     */
    @Override
    public void getLoveTrackData(long trackId) {
        getLoveTrackUseCase.execute(new DefaultErrorHandleSubscriber<LoveTrackEntity>() {
            // This is the only action that reports failure to the view. After the default handling
            // in super.onError, the view is told the track was not found, whatever the error was.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                trackDetailView.onLoveTrackNotFound();
            }

            // Completion is ignored. The view reacts only to onNext and onError.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(final LoveTrackEntity loveTrackEntity) {
                trackDetailView.setLoveTrackData(loveTrackEntity);
            }
        }, GetLoveTrackDetailUseCase.Params.forLoveTrack(trackId));
    }

    @Override
    public void deleteLoveTrack(long loveTrackId, int loveTrackType, int dataType) {
        // No onError override here, so a failed delete goes only through
        // DefaultErrorHandleSubscriber and the view hears nothing. onLoveTrackDeleted runs for any
        // emitted Boolean, whether it is true or false.
        deleteLoveTrackUseCase.execute(new DefaultErrorHandleSubscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                trackDetailView.onLoveTrackDeleted();
            }
        }, DeleteLoveTrackUseCase.Params.forLoveTrack(loveTrackId, loveTrackType, dataType));
    }

    @Override
    public void sendComment(final LoveTrackReplyEntity comment) {
        // The reply returned by the use case, not the comment that was passed in, is what reaches
        // onCommentSend. Failures get only the default handling.
        addLoveTrackReplyUseCase.execute(new DefaultErrorHandleSubscriber<LoveTrackReplyEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(LoveTrackReplyEntity replyData) {
                trackDetailView.onCommentSend(replyData);
            }
        }, AddLoveTrackReplyUseCase.Params.forReply(comment));
    }

    @Override
    public void deleteComment(final LoveTrackReplyEntity comment) {
        // The comment is captured as final so that onNext can return it together with the Boolean
        // result. The delete request is keyed by the comment's track id, reply id and data type.
        deleteLoveTrackReplyUseCase.execute(new DefaultErrorHandleSubscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                trackDetailView.onCommentDeleted(comment, aBoolean);
            }
        }, DeleteLoveTrackReplyUseCase.Params.forReply(comment.getTrackId(), comment.getReplyId(), comment.getDataType()));
    }
}
