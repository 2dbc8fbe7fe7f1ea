/*
 * Fetches the sticker store's pack list through the get_sticker_list use case, maps StickerData to
 * StickerModel and renders it on the bound StickerListView. A boolean flag stops a second request
 * from starting while one is in flight. Every subscriber callback hides the loading indicator and
 * clears that flag. updateSticker writes a single changed pack straight to StoreStickerRepository,
 * without the use case. destroy unsubscribes the use case.
 */
package com.ixvirio.app.presentation.store.presenter.impl;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.store.StickerData;
import com.ixvirio.app.domain.repository.StoreStickerRepository;
import com.ixvirio.app.presentation.store.model.StickerModel;
import com.ixvirio.app.presentation.store.model.mapper.StickerModelMapper;
import com.ixvirio.app.presentation.store.presenter.StickerListPresenter;
import com.ixvirio.app.presentation.store.view.StickerListView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@PerActivity
public class StickerListPresenterImpl implements StickerListPresenter {

    private StickerListView mView;

    private final StoreStickerRepository mRepository;
    private final UseCase mGetStickerListUseCase;

    private final StickerModelMapper mMapper;

    /**
     * True from the start of a request until the first of onNext, onError or onCompleted. It is
     * only changed in getStickerList and hideViewLoading.
     */
    private boolean mIsRequesting = false;

    @Inject
    public StickerListPresenterImpl(@Named("get_sticker_list") UseCase getStickerListUseCase, StoreStickerRepository repository, StickerModelMapper mapper) {
        mGetStickerListUseCase = getStickerListUseCase;
        mRepository = repository;
        mMapper = mapper;
    }

    @Override
    public void setView(StickerListView view) {
        mView = view;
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

    @Override
    public void destroy() {
        mGetStickerListUseCase.unsubscribe();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void getStickerList() {
        // Calls that arrive while a request is in flight are dropped, not queued, so the caller
        // gets no second result.
        if (!mIsRequesting) {
            mIsRequesting = true;
            mGetStickerListUseCase.execute(new GetStickerListSubscriber());
        }
    }

    @Override
    public void updateSticker(StickerModel stickerModel) {
        if (stickerModel != null) {
            mRepository.updateSticker(mMapper.transformItem(stickerModel));
        }
    }

    private class GetStickerListSubscriber extends DefaultSubscriber<List<StickerData>> {
        @Override
        public void onNext(List<StickerData> stickerDataList) {
            super.onNext(stickerDataList);
            // Loading is hidden and the flag cleared on the first onNext, so a later
            // getStickerList can start even before onCompleted arrives.
            hideViewLoading();
            showStickerListInView(stickerDataList);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideViewLoading();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            hideViewLoading();
        }
    }

    private void showViewLoading() {
        mView.showLoading();
    }

    private void hideViewLoading() {
        mView.hideLoading();
        mIsRequesting = false;
    }

    private void showStickerListInView(List<StickerData> list) {
        // A null or empty list leaves whatever the view already shows untouched.
        if (list != null && !list.isEmpty()) {
            List<StickerModel> stickerModelList = mMapper.transformStickerList(list);
            mView.renderStickerList(stickerModelList);
        }
    }


}
