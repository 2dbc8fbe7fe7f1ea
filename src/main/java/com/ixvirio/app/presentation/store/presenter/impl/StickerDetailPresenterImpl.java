/*
 * Loads the items of one sticker pack through an injected use case named get_all_sticker_item,
 * maps the resulting StickerItemData list to StickerItemModel and renders it on the bound view.
 * getAllStickerItem puts the id into UseCaseParams under the key sticker_id and runs the use case
 * with an inner subscriber, and results arrive in that subscriber's onNext. destroy calls
 * unsubscribe on the use case to end a running request. setView must come before
 * getAllStickerItem, because the subscriber writes to mView.
 */
package com.ixvirio.app.presentation.store.presenter.impl;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.store.StickerItemData;
import com.ixvirio.app.presentation.store.model.StickerItemModel;
import com.ixvirio.app.presentation.store.model.mapper.StickerModelMapper;
import com.ixvirio.app.presentation.store.presenter.StickerDetailPresenter;
import com.ixvirio.app.presentation.store.view.StickerDetailView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@PerActivity
public class StickerDetailPresenterImpl implements StickerDetailPresenter {

    private StickerDetailView mView;

    private final UseCase mGetAllStickerItemsUseCase;

    private final StickerModelMapper mMapper;

    @Inject
    public StickerDetailPresenterImpl(@Named("get_all_sticker_item") UseCase getAllStickerItemUseCase, StickerModelMapper mapper) {
        mGetAllStickerItemsUseCase = getAllStickerItemUseCase;
        mMapper = mapper;
    }

    @Override
    public void setView(StickerDetailView view) {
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
        mGetAllStickerItemsUseCase.unsubscribe();

    }

    @Override
    public void getAllStickerItem(int stickerId) {
        UseCaseParams params = new UseCaseParams();
        params.setInt("sticker_id",stickerId);
        mGetAllStickerItemsUseCase.execute(new StickerItemSubscriber(), params);
    }

    private class StickerItemSubscriber extends DefaultSubscriber<List<StickerItemData>> {

        public StickerItemSubscriber() {
        }

        @Override
        public void onNext(List<StickerItemData> stickerItemDatas) {
            super.onNext(stickerItemDatas);
            // A null list is ignored and the view is left unchanged. An empty list is still mapped
            // and rendered.
            if (stickerItemDatas != null) {
                List<StickerItemModel> itemList = mMapper.transformStickerItemList(stickerItemDatas);
                mView.renderStickerItems(itemList);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors go only to the base subscriber, and the view gets no failure callback.
            super.onError(e);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }
    }
}
