/*
 * Drives a list of love-track replies by running five use cases and passing their results to a
 * HomeReplyListView set through setView. Fetching new replies and paging further both feed a
 * GetReplySubscriber, which keeps the last list emitted and renders it when the request completes
 * or fails. Pages hold 20 replies and are keyed by the id of the last reply shown. Clearing all
 * replies or one reply sends the Boolean result to the view. Opening a reply's track shows
 * loading, fetches the track detail, and then either moves to the detail or shows the "none"
 * dialog, with API errors turned into tip dialogs by HttpError code and type.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import android.content.Context;

import com.dorrotro.common.tools.TipDialogTools;
import com.ixvirio.app.R;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.domain.interactor.CustomSubscriber;
import com.ixvirio.app.domain.interactor.loveTrack.ClearLoveTrackReplyUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.ClearOneLoveTrackReplyUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackDetailUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackMoreReplyUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackNewReplyUseCase;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.presentation.home.presenter.HomeReplyPresenter;
import com.ixvirio.app.presentation.home.view.HomeReplyListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeReplyPresenterImpl implements HomeReplyPresenter {
    /**
     * Page size passed as the limit by loadMoreReplyList; it is not used for the first fetch in
     * getNewReplyList.
     */
    private static final int LIMIT = 20;

    /**
     * Not final and never null-checked, yet every subscriber callback dereferences it, so setView
     * must run before any request is started.
     */
    private HomeReplyListView mView;

    private final GetLoveTrackNewReplyUseCase mGetLoveTrackNewReplyUseCase;
    private final GetLoveTrackMoreReplyUseCase mGetLoveTrackMoreReplyUseCase;
    private final ClearLoveTrackReplyUseCase mClearLoveTrackReplyUseCase;
    private final GetLoveTrackDetailUseCase mGetLoveTrackDetailUseCase;
    private final ClearOneLoveTrackReplyUseCase mClearOneLoveTrackReplyUseCase;

    @Inject
    public HomeReplyPresenterImpl(GetLoveTrackNewReplyUseCase getLoveTrackNewReplyUseCase,
                                  GetLoveTrackMoreReplyUseCase getLoveTrackMoreReplyUseCase,
                                  ClearLoveTrackReplyUseCase clearLoveTrackReplyUseCase,
                                  GetLoveTrackDetailUseCase getLoveTrackDetailUseCase,
                                  ClearOneLoveTrackReplyUseCase clearOneLoveTrackReplyUseCase) {
        mGetLoveTrackNewReplyUseCase = getLoveTrackNewReplyUseCase;
        mGetLoveTrackMoreReplyUseCase = getLoveTrackMoreReplyUseCase;
        mClearLoveTrackReplyUseCase = clearLoveTrackReplyUseCase;
        mGetLoveTrackDetailUseCase = getLoveTrackDetailUseCase;
        mClearOneLoveTrackReplyUseCase = clearOneLoveTrackReplyUseCase;
    }


    @Override
    public void setView(HomeReplyListView view) {
        mView = view;
    }

    /**
     * The lifecycle hooks from create() to resume() do nothing; only destroy() does work.
     */
    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Disposes each of the five use cases. A new use case field also has to be disposed here.
     */
    @Override
    public void destroy() {
        mGetLoveTrackMoreReplyUseCase.dispose();
        mGetLoveTrackNewReplyUseCase.dispose();
        mClearLoveTrackReplyUseCase.dispose();
        mGetLoveTrackDetailUseCase.dispose();
        mClearOneLoveTrackReplyUseCase.dispose();
    }

    @Override
    public void getNewReplyList() {
        // Takes no parameters. A fresh subscriber per call means a list from an earlier request is
        // never rendered again.
        mGetLoveTrackNewReplyUseCase.execute(new GetReplySubscriber());
    }

    @Override
    public void loadMoreReplyList(long lastReplyId) {
        getReplyList(lastReplyId, LIMIT);
    }

    @Override
    public void clear() {
        // Only onNext reaches the view. Errors go to the base subscriber alone, so the view gets
        // no clearSuccess call when clearing fails.
        mClearLoveTrackReplyUseCase.execute(new CustomSubscriber<Boolean>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(Boolean result) {
                super.onNext(result);
                mView.clearSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void deleteItem(final LoveTrackReplyEntity replyData) {
        // replyData is final so the anonymous subscriber can hand the same entity back to
        // deleteItemSuccess, and the view knows which item the result applies to. The request
        // itself carries only the reply id.
        mClearOneLoveTrackReplyUseCase.execute(new CustomSubscriber<Boolean>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(Boolean result) {
                super.onNext(result);
                mView.deleteItemSuccess(replyData, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ClearOneLoveTrackReplyUseCase.Params.forReply(replyData.getReplyId()));
    }

    @Override
    public void getLoveTrackDetail(LoveTrackReplyEntity replyData) {
        // Loading is shown before the request. Both onCompleted and onError of
        // GetLoveTrackDetailSubscriber call hideLoading, so either ending clears it.
        mView.showLoading();
        mGetLoveTrackDetailUseCase.execute(new GetLoveTrackDetailSubscriber(), GetLoveTrackDetailUseCase.Params.forLoveTrack(replyData.getTrackId()));
    }

    /**
     * Starts with an empty ArrayList, so a request that fails before any onNext renders an empty
     * list rather than null.
     */
    private class GetReplySubscriber extends CustomSubscriber<List<LoveTrackReplyEntity>> {
        private List<LoveTrackReplyEntity> mList = new ArrayList<>();

        @Override
        public void onCompleted() {
            super.onCompleted();
            mView.onRenderList(mList);
        }

        @Override
        public void onNext(List<LoveTrackReplyEntity> datas) {
            super.onNext(datas);
            // Replaces the list instead of appending to it. If several lists are emitted, only the
            // last one is rendered.
            mList = datas;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure the view still receives a list: whatever arrived before the error, or the
            // initial empty list.
            mView.onRenderList(mList);
        }
    }

    private void getReplyList(long lastReplyId, int limit) {
        mGetLoveTrackMoreReplyUseCase.execute(new GetReplySubscriber(), GetLoveTrackMoreReplyUseCase.Params.forReply(lastReplyId, limit));
    }

    private class GetLoveTrackDetailSubscriber extends CustomSubscriber<LoveTrackEntity> {
        /**
         * Stays null until onNext runs, and also stays null if the use case completes without
         * emitting or emits null.
         */
        private LoveTrackEntity mLoveTrackEntity;

        @Override
        public void onCompleted() {
            super.onCompleted();
            mView.hideLoading();
            // A null entity leads to the same "none" dialog that error code 917106 triggers in
            // handleError.
            if (mLoveTrackEntity != null) {
                mView.jumpToTrackDetail(mLoveTrackEntity);
            } else {
                mView.showTrackDetailNoneDialog();
            }
        }

        @Override
        public void onNext(LoveTrackEntity loveTrackEntity) {
            super.onNext(loveTrackEntity);
            mLoveTrackEntity = loveTrackEntity;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            // Only a BaseApiException produces a dialog. Any other throwable just hides loading
            // and shows the user nothing.
            if (e != null && e instanceof BaseApiException) {
                handleError((BaseApiException) e);
            }
        }
    }

    /**
     * If the exception carries no HttpError, a new HttpError(null) stands in, so the getCode()
     * calls below do not dereference null. Code 917106 shows the "none" dialog, and every other
     * code goes to the general handler.
     */
    private void handleError(BaseApiException e) {
        HttpError httpError = e.getHttpError();
        if (httpError == null) {
            httpError = new HttpError(null);
        }
        if (httpError.getCode() == 917106) {
            mView.showTrackDetailNoneDialog();
        } else {
            handleError(mView.context(), httpError);
        }
    }

    /**
     * Code 0 is checked before type and shows the network_error string with a duration argument of
     * 1000. Otherwise the type picks the dialog: for example, type 2 with message "x" calls showOk
     * with "x", and type 3 also passes the title. Any type other than 1, 2 or 3 shows nothing.
     */
    private void handleError(Context context, HttpError httpError) {
        if (httpError.getCode() == 0) {
            TipDialogTools.showError(context, R.string.network_error, 1000L);
        } else if (httpError.getType() == 1) {
            TipDialogTools.showError(context, httpError.getMessage());
        } else if (httpError.getType() == 2) {
            TipDialogTools.showOk(context, httpError.getMessage());
        } else if (httpError.getType() == 3) {
            TipDialogTools.showConfirm(context, httpError.getTitle(), httpError.getMessage());
        }
    }

}
