/*
 * Presenter for a person detail screen that passes user actions to three use cases and pushes
 * their results to the PersonInfoView given through setView. Each action starts a use case with an
 * anonymous subscriber whose callbacks call the view, so setView must run before getPersonInfo,
 * inviteFriend or report. Destroy is the only lifecycle method with a body, and it disposes all
 * three use cases. prefetchImage works apart from the use cases and only feeds the image loader.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import android.content.Context;
import android.net.Uri;

import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.interactor.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.friend.InviteFriendUseCase;
import com.ixvirio.app.domain.interactor.single.GetPersonInfoUseCase;
import com.ixvirio.app.domain.interactor.single.ReportPersonUseCase;
import com.ixvirio.app.domain.model.single.Person;
import com.ixvirio.app.singleton.home.presenter.PersonInfoPresenter;
import com.ixvirio.app.singleton.home.view.PersonInfoView;
import com.ixvirio.app.utils.SingleImageUtils;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;

import java.util.List;

import javax.inject.Inject;

public class PersonInfoPresenterImpl implements PersonInfoPresenter {
    private PersonInfoView mPersonInfoView;
    private GetPersonInfoUseCase getPersonInfoUseCase;
    private ReportPersonUseCase reportPersonUseCase;
    private final InviteFriendUseCase mInviteFriendUseCase;
    @Inject
    public PersonInfoPresenterImpl(GetPersonInfoUseCase getPersonInfoUseCase, ReportPersonUseCase reportPersonUseCase, InviteFriendUseCase inviteFriendUseCase){
        this.getPersonInfoUseCase = getPersonInfoUseCase;
        this.reportPersonUseCase = reportPersonUseCase;
        this.mInviteFriendUseCase = inviteFriendUseCase;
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
        // Releases each of the three use cases that the action methods below start.
        getPersonInfoUseCase.dispose();
        reportPersonUseCase.dispose();
        mInviteFriendUseCase.dispose();
    }

    @Override
    public void setView(PersonInfoView view) {
        mPersonInfoView = view;
    }

    @Override
    public void getPersonInfo(long userId) {
        getPersonInfoUseCase.execute(new DefaultSubscriber<Person>(){
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Person person) {
                super.onNext(person);
                // A null Person is ignored and the view is left unchanged. Errors go only to
                // DefaultSubscriber's own handling, so the view gets no failure callback from this
                // request.
                if (person != null){
                    mPersonInfoView.renderPersonInfo(person);
                }
            }
        },new GetPersonInfoUseCase.Params(userId));
    }

    @Override
    public void inviteFriend(int from, long userId) {
        // Loading is switched on in onStart and switched off in both onNext and onError, so it is
        // cleared on either outcome.
        mInviteFriendUseCase.execute(new DefaultErrorHandleSubscriber<Boolean>(){
            @Override
            public void onStart() {
                super.onStart();
                mPersonInfoView.showLoading(true);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                mPersonInfoView.showInviteSucceedUi();
                mPersonInfoView.showLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPersonInfoView.showLoading(false);
            }
        },InviteFriendUseCase.Params.create(from,(int)userId));
    }

    @Override
    public void report(int id, String cause) {
        // Only success reaches the view; onError is not overridden, so failures are left entirely
        // to DefaultErrorHandleSubscriber.
        reportPersonUseCase.execute(new DefaultErrorHandleSubscriber<Boolean>(){
            @Override
            public void onNext(Boolean aBoolean) {
                mPersonInfoView.showReportSucceedUi();
            }
        }, new  ReportPersonUseCase.Params(id,cause));


    }

    @Override
    public void prefetchImage(Context context, List<ImageInfo> photos) {
        // Prefetching starts at index 2, so the first two photos are skipped. With five photos,
        // indices 2, 3 and 4 go through getBestScaleImageUri and are prefetched. A null list, or
        // one with two or fewer entries, does nothing.
        if (photos != null && photos.size() > 2){
            for(int i = 2; i < photos.size(); i++){
                Uri imageUri = SingleImageUtils.getBestScaleImageUri(context, photos.get(i).getUrl());
                ImageLoader2.getInstance().prefetch(imageUri);
            }
        }
    }
}
