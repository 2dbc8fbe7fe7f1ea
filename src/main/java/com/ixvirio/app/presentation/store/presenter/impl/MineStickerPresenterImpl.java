/*
 * Reads the sticker packs stored locally as downloaded from StoreStickerRepository, maps them to
 * StickerModel through StickerModelMapper and renders them on the bound MineStickerView.
 * Reordering works through timestamps. updateSwap exchanges the updateTs of two models in memory.
 * update then maps a whole list back to data and writes it to the repository, so a swap is saved
 * only when update follows it. remove clears the download flag and stores that one pack. setView
 * must be called before any method that renders, because mView is used without a null check.
 */
package com.ixvirio.app.presentation.store.presenter.impl;

import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.face.FaceCollectionData;
import com.ixvirio.app.domain.model.store.StickerData;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;
import com.ixvirio.app.domain.repository.StoreStickerRepository;
import com.ixvirio.app.presentation.store.model.StickerModel;
import com.ixvirio.app.presentation.store.model.mapper.StickerModelMapper;
import com.ixvirio.app.presentation.store.presenter.MineStickerPresenter;
import com.ixvirio.app.presentation.store.view.MineStickerView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * 我的图包业务逻辑实现类
 */

@PerActivity
public class MineStickerPresenterImpl implements MineStickerPresenter {

    private final StoreStickerRepository mRepository;

    private final FaceCollectionRepository mFaceRepository;

    private final StickerModelMapper mMapper;

    private MineStickerView mView;

    @Inject
    public MineStickerPresenterImpl(StoreStickerRepository repository, FaceCollectionRepository faceCollectionRepository, StickerModelMapper mapper) {
        mRepository = repository;
        mFaceRepository = faceCollectionRepository;
        mMapper = mapper;
    }

    @Override
    public void setView(MineStickerView view) {
        mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void getMineStickerList() {
        List<StickerData> stickerDataList = mRepository.getDownloadedStickerList();
        List<StickerModel> stickerModelList = mMapper.transformStickerList(stickerDataList);
        showListInView(stickerModelList);
    }

    @Override
    public void updateSwap(StickerModel item1, StickerModel item2) {
        // Example: updateTs values 5 and 9 become 9 and 5. Nothing is written to the repository
        // here.
        long ts = item1.getUpdateTs();
        item1.setUpdateTs(item2.getUpdateTs());
        item2.setUpdateTs(ts);
    }

    @Override
    public void update(List<StickerModel> list) {
        List<StickerData> dataList = mMapper.transformStickerDataList(list);
        mRepository.updateStickerList(dataList);
    }

    @Override
    public void updateFaceCollectionEntr() {
        // Completion and errors are ignored, so when the lookup fails the view is not told
        // anything about the entry.
        mFaceRepository
                .getFaceCollectionList()
                .subscribe(new Subscriber<List<FaceCollectionData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<FaceCollectionData> faceCollectionDatas) {
                        // A null list and an empty list both turn the entry off. One or more
                        // collections turn it on.
                        if (faceCollectionDatas == null || faceCollectionDatas.isEmpty()) {
                            mView.updateFaceCollectionEntr(false);
                        } else {
                            mView.updateFaceCollectionEntr(true);
                        }
                    }
                });
    }

    @Override
    public void remove(StickerModel stickerModel) {
        // The pack stays in the repository with its download flag cleared. It is updated, not
        // deleted.
        stickerModel.setDownload(false);
        mRepository.updateSticker(mMapper.transformItem(stickerModel));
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

    }

    private void showListInView(List<StickerModel> list) {
        mView.renderList(list);
    }
}
