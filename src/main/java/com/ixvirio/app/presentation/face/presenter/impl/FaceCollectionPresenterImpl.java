/*
 * Runs the load and delete operations for the face-collection screen, each through an injected use
 * case paired with an inner subscriber whose callbacks update the view. Load results pass through
 * the mapper and are then rendered. One mIsRequesting flag is shared by both operations: it blocks
 * any new load or delete while a request is pending, and hideViewLoading clears it on every
 * callback. setView must run before a delete or any callback, because those reach mView directly.
 */
package com.ixvirio.app.presentation.face.presenter.impl;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.face.FaceCollectionData;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;
import com.ixvirio.app.presentation.face.model.FaceCollectionModel;
import com.ixvirio.app.presentation.face.model.mapper.FaceModelMapper;
import com.ixvirio.app.presentation.face.presenter.FaceCollectionPresenter;
import com.ixvirio.app.presentation.face.view.FaceCollectionManagerView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@PerActivity
public class FaceCollectionPresenterImpl implements FaceCollectionPresenter {

    private FaceCollectionManagerView mView;

    /**
     * Set to true when a load or delete starts and back to false by the first subscriber callback,
     * through hideViewLoading.
     */
    private boolean mIsRequesting = false;
    private   UseCase getFaceCollectionListUseCase;
    private  UseCase delFaceCollectionUseCase;
    private FaceCollectionRepository mRepository;
    private FaceModelMapper mMapper;

    @Inject
    public FaceCollectionPresenterImpl(
            @Named("get_face_collection_list") UseCase getFaceCollectionDataList,
            @Named("delete_face_collection_list") UseCase delFaceCollectionUseCase,
            FaceCollectionRepository repository,
            FaceModelMapper mapper
    ) {
        this.getFaceCollectionListUseCase = getFaceCollectionDataList;
        this.delFaceCollectionUseCase=delFaceCollectionUseCase;
        this.mRepository = repository;
        this.mMapper = mapper;
    }

    @Override
    public void setView(FaceCollectionManagerView view) {
        this.mView = view;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getFaceCollectionList() {
        // A load asked for while any request, including a delete, is pending is dropped, not
        // queued; the caller gets no signal.
        if(!mIsRequesting){
            mIsRequesting =true;
            getFaceCollectionListUseCase.execute(new GetFaceCollectionListSubscribe());
        }


    }

    @Override
    public void delFaceCollection(List<String> stringList) {
        if(!mIsRequesting){
            mIsRequesting =true;
            UseCaseParams params = new UseCaseParams();
            // The delete use case receives the URL list through params under this key.
            params.setObject("face_collection_del_urls", stringList);
            // The dialog is shown before execute so that it is already up when any callback hides
            // it.
            mView.showRemovingDialog();


            delFaceCollectionUseCase.execute(new DelFaceCollectionListSubscribe(), params);
        }


    }

    /**
     * Each callback hides the dialog, so it may be hidden more than once per request. The success
     * message shows and the list refreshes only when the result is true.
     */
    private class DelFaceCollectionListSubscribe extends DefaultSubscriber<Boolean> {
        @Override
        public void onNext(Boolean deleteSuccess) {
            super.onNext(deleteSuccess);
            hideViewLoading();
            mView.hideRemovingDialog();
            // Unboxes the Boolean, so a null value throws NullPointerException here. With true the
            // view shows success, reloads the list and is told the delete succeeded; with false
            // only the loading state and dialog are cleared.
            if (deleteSuccess){
                mView.showRemoveSuccess();
                mView.refreshFaceCollectionList();
                mView.deleteSuccess();
            }

        }

        @Override
        public void onError(Throwable e) {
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



    private class GetFaceCollectionListSubscribe extends DefaultSubscriber<List<FaceCollectionData>> {
        @Override
        public void onNext(List<FaceCollectionData> faceCollectionList) {
            // The flag is cleared before rendering, so the view may start a new request from
            // within its render call.
            super.onNext(faceCollectionList);
            hideViewLoading();

            // A null list renders as an empty one, because the mapper returns an empty list for
            // null.
            showFaceCollectionListInView(faceCollectionList);

        }

        @Override
        public void onError(Throwable e) {
            // A failed load renders nothing, so the view keeps whatever list it showed before.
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

    private void showFaceCollectionListInView(List<FaceCollectionData> faceCollectionList ){
        List<FaceCollectionModel>list= mMapper.transformFaceModelList(faceCollectionList);
        mView.renderFaceCollectionList(list);

    }

    /**
     * Runs on each callback, so one request usually reaches it twice (onNext then onCompleted);
     * the second call just hides loading again and resets a flag that is already false.
     */
    private void hideViewLoading() {
        mView.hideLoading();
        mIsRequesting = false;
    }
}
