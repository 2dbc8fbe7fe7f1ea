/*
 * Loads the anniversary list for an AnniversaryView and deletes single entries from it. A fetched
 * list is sorted with AnniversaryUtils.anniversaryComparator, and then a love-anniversary entry of
 * type 1 is placed at index 0 before the list is rendered. A delete passes the boolean result
 * together with the deleted item back to the view so it can update its list. Both use cases are
 * injected, setView must come first, and destroy disposes both use cases.
 */
package com.ixvirio.app.feature.anniversary.presenter.impl;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.anniversary.DeleteAnniversaryUseCase;
import com.ixvirio.app.domain.interactor.anniversary.GetAnniversaryListUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.feature.anniversary.AnniversaryUtils;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryListPresenter;
import com.ixvirio.app.feature.anniversary.view.AnniversaryView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public class AnniversaryListPresenterImpl implements AnniversaryListPresenter {

    @Inject
    protected GetAnniversaryListUseCase mGetAnniversaryListUseCase;
    @Inject
    protected DeleteAnniversaryUseCase mDeleteAnniversaryUseCase;
    /**
     * Every callback dereferences the view, so it must be set before getAnniversaryList or
     * deleteAnniversary is called.
     */
    private AnniversaryView mView;

    @Inject
    public AnniversaryListPresenterImpl() {
    }

    @Override
    public void setView(AnniversaryView view) {
        mView = view;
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
    public void destroy() {
        mGetAnniversaryListUseCase.dispose();
        mDeleteAnniversaryUseCase.dispose();
    }

    @Override
    public void getAnniversaryList() {
        // A new subscriber is created on each call; its results flow into showListInView.
        mGetAnniversaryListUseCase.execute(new GetAnniversaryListSubscriber());
    }

    /**
     * The item must be non-null because its id is read when the request starts; the same item is
     * returned to removeResult.
     */
    @Override
    public void deleteAnniversary(final AnniversaryData anniversaryData) {
        mDeleteAnniversaryUseCase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading();
            }

            @Override
            public void onNext(Boolean result) {
                super.onNext(result);
                mView.hideLoading();
                // On success hideLoading runs here and again in onCompleted; errors only hide
                // loading.
                mView.removeResult(result, anniversaryData);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }
        }, anniversaryData.getId());
    }

    /**
     * A null list becomes an empty ArrayList, which keeps sorting and insertion safe. Sorting
     * happens before the love entry is added, so that entry stays at index 0 whatever the
     * comparator decides.
     */
    private void showListInView(List<AnniversaryData> anniversaryData) {
        if (anniversaryData == null) {
            anniversaryData = new ArrayList<>();
        }

        Collections.sort(anniversaryData, AnniversaryUtils.anniversaryComparator);
        addLoveAnniversaryToList(anniversaryData);
        mView.renderListView(anniversaryData);
    }

    // The love anniversary is always shown first; reuse the server entry if one exists.
    private void addLoveAnniversaryToList(List<AnniversaryData> anniversaryData) {
        // The item is removed while iterating, and the loop breaks straight away, which stops
        // iteration before the for-each iterator can throw ConcurrentModificationException. Only
        // the first type-1 item is reused, and any later type-1 items stay in the list.
        AnniversaryData data = new AnniversaryData();
        for (AnniversaryData item : anniversaryData) {
            if (1 == item.getType()) {
                anniversaryData.remove(item);
                data = item;
                break;
            }
        }
        // These three fields are overwritten whether the entry came from the list or was newly
        // created.
        data.setRepeatType(3);
        data.setType(1);
        data.setCalendarType(1);
        // Same remind-time rule as the detail presenter: use the positive love time, otherwise now
        // in seconds plus 86,400.
        final long love_time = AccountManager.getAccount().getCoupleInfo().getLoveTime();
        if (love_time > 0) {
            data.setRemindTs(love_time);
        } else {
            data.setRemindTs(System.currentTimeMillis() / 1000 + 3600 * 24);
        }
        // Even an empty or null input ends up as a one-item list that holds only this entry.
        anniversaryData.add(0, data);
    }

    /**
     * A non-static inner class, so it reaches mView and showListInView of the enclosing presenter.
     */
    private class GetAnniversaryListSubscriber extends DefaultSubscriber<List<AnniversaryData>> {

        @Override
        public void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            mView.hideLoading();
        }

        @Override
        public void onNext(List<AnniversaryData> anniversaryData) {
            super.onNext(anniversaryData);
            mView.hideLoading();
            showListInView(anniversaryData);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
        }
    }
}
