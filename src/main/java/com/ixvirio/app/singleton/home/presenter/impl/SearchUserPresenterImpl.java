/*
 * Presenter for a user search screen that runs SearchUserUseCase with the given loveId and pushes
 * the found Person to the SearchUserView. The view is used inside the subscriber callbacks, so
 * setView must be called before searchUser. Every lifecycle method, including destroy, is empty.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.domain.interactor.single.SearchUserUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.single.Person;
import com.ixvirio.app.singleton.home.presenter.SearchUserPresenter;
import com.ixvirio.app.singleton.home.view.SearchUserView;

@PerActivity
public class SearchUserPresenterImpl implements SearchUserPresenter {
    private SearchUserView mSearchUserView;
    private final SearchUserUseCase mSearchUserUseCase;

    public SearchUserPresenterImpl(SearchUserUseCase searchUserUseCase) {
        this.mSearchUserUseCase = searchUserUseCase;
    }

    @Override
    public void searchUser(String loveId) {
        // Loading is shown in onStart and cleared either after the result is shown in onNext or
        // after the base error handling in onError.
        mSearchUserUseCase.execute(new DefaultErrorHandleSubscriber<Person>(){
            @Override
            public void onStart() {
                super.onStart();
                mSearchUserView.showLoading(true);
            }

            @Override
            public void onNext(Person person) {
                mSearchUserView.showUserInfoUi(person);
                mSearchUserView.showLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mSearchUserView.showLoading(false);
            }
        },loveId);
    }

    @Override
    public void setView(SearchUserView view) {
        mSearchUserView = view;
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
}
