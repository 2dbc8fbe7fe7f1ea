/*
 * Drives a FaceCollectionManagerView by running two injected use cases, one that fetches the
 * collected faces and one that deletes them by URL, and reacting to them through inner
 * subscribers. Both operations share the mIsRequesting flag, so a call made while either request
 * is pending is ignored. Each subscriber callback clears the flag through hideViewLoading. setView
 * must be called before any request, because delFaceCollection and every callback use mView
 * without a null check.
 */
package com.ixvirio.app.chat.ui.face.presenter.impl;

import com.ixvirio.app.chat.ui.face.model.FaceCollectionModel;
import com.ixvirio.app.chat.ui.face.model.mapper.FaceModelMapper;
import com.ixvirio.app.chat.ui.face.presenter.FaceCollectionPresenter;
import com.ixvirio.app.chat.ui.face.view.FaceCollectionManagerView;
import com.ixvirio.app.domain.interactor.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.face.FaceCollectionData;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@PerActivity
public class FaceCollectionPresenterImpl implements FaceCollectionPresenter {
    private UseCase getFaceCollectionListUseCase;
    private UseCase delFaceCollectionUseCase;
    private FaceCollectionRepository mRepository;
    private FaceModelMapper mMapper;
    private FaceCollectionManagerView mView;
    /**
     * Stays true from the start of a fetch or delete until a subscriber callback reaches
     * hideViewLoading.
     */
    private boolean mIsRequesting = false;

    @Inject
    public FaceCollectionPresenterImpl(
            @Named("get_face_collection_list") UseCase getFaceCollectionDataList,
            @Named("delete_face_collection_list") UseCase delFaceCollectionUseCase,
            FaceCollectionRepository repository, FaceModelMapper mapper) {
        this.getFaceCollectionListUseCase = getFaceCollectionDataList;
        this.delFaceCollectionUseCase = delFaceCollectionUseCase;
        this.mRepository = repository;
        this.mMapper = mapper;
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

    @Override
    public void destroy() {

    }

    @Override
    public void setView(FaceCollectionManagerView view) {
        this.mView = view;
    }

    @Override
    public void getFaceCollectionList() {
        // A fetch requested while a fetch or a delete is still pending is dropped without notice.
        if (!mIsRequesting) {
            mIsRequesting = true;
            getFaceCollectionListUseCase.execute(new GetFaceCollectionListSubscribe());
        }
    }

    @Override
    public void delFaceCollection(List<String> stringList) {
        if (!mIsRequesting) {
            mIsRequesting = true;
            UseCaseParams useCaseParams = new UseCaseParams();
            // The URL list travels inside the params under this string key rather than as a typed
            // argument.
            useCaseParams.setObject("face_collection_del_urls", stringList);
            // Every callback of the delete subscriber hides this dialog again, whether the result
            // is success, failure or error.
            mView.showRemovingDialog();
            delFaceCollectionUseCase.execute(new DelFaceCollectionListSubscribe(), useCaseParams);
        }
    }

    /**
     * 显示表情收藏列表
     */
    private void showFaceCollectionListInView(List<FaceCollectionData> faceCollectionDatas) {
        // A null or empty result renders as an empty list, because the mapper never returns null.
        List<FaceCollectionModel> faceCollectionModels = mMapper.transformFaceModelList(faceCollectionDatas);
        mView.renderFaceCollectionList(faceCollectionModels);
    }

    /**
     * 请求结束
     */
    private void hideViewLoading() {
        mView.hideLoading();
        // Clearing the flag reopens both entry points for the next request.
        mIsRequesting = false;
    }

    /**
     * 拉取表情收藏
     */
    private class GetFaceCollectionListSubscribe extends DefaultSubscriber<List<FaceCollectionData>> {
        @Override
        public void onNext(List<FaceCollectionData> faceCollectionDatas) {
            super.onNext(faceCollectionDatas);
            // Loading is hidden on onNext, onError and onCompleted alike, so a stream that emits
            // and then completes runs hideViewLoading twice, which only repeats the reset.
            hideViewLoading();
            showFaceCollectionListInView(faceCollectionDatas);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            LogUtil.e("onError {} ", e.getMessage());
            hideViewLoading();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            hideViewLoading();
        }
    }

    /**
     * 删除表情
     */
    private class DelFaceCollectionListSubscribe extends DefaultSubscriber<Boolean> {
        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            hideViewLoading();
            mView.hideRemovingDialog();
            // Only a true result shows the success message and triggers the refresh and
            // deleteSuccess.
            if (aBoolean) {
                mView.showRemoveSuccess();
                mView.refreshFaceCollectionList();
                mView.deleteSuccess();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Unlike the fetch subscriber, the view is updated before the superclass callback
            // runs.
            hideViewLoading();
            mView.hideRemovingDialog();
            super.onError(e);
            LogUtil.e("onError {} ", e.getMessage());
        }

        @Override
        public void onCompleted() {
            hideViewLoading();
            mView.hideRemovingDialog();
            super.onCompleted();
        }
    }
}
