/*
 * Loads a room's fans page by page and drives a pull-to-refresh layout. A last_ts of 0 marks the
 * first page (refresh), and any other value marks a further page (load more). An empty page ends
 * the layout with "no more data", a non-empty one ends it as successful, and an error ends it as
 * failed after telling the view. Search results skip the layout and go straight to the view.
 */
package com.ixvirio.app.presentation.home.party.presenter;

import android.content.Context;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomFansEntity;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.view.PartyRoomFansView;

public class PartyRoomFansPresenter {
    private PartyRoomFansView fansView;
    private Context context;
    private final PartyMixerRepository repository;

    public PartyRoomFansPresenter(Context context) {
        this.context = context;
        repository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
    }

    public void setFansView(PartyRoomFansView view) {
        fansView = view;
    }

    public void getFansList(int rid, final long last_ts, final RefreshLayout refreshLayout) {
        repository.getFansList(rid, last_ts, new DefaultSubscriber<PartyRoomFansEntity>() {
            @Override
            public void onNext(PartyRoomFansEntity resp) {
                super.onNext(resp);
                // For example, last_ts 0 with an empty list calls finishRefreshWithNoMoreData, and
                // last_ts 5000 with 20 items calls finishLoadMore(true).
                if (resp == null || resp.getList() == null || resp.getList().size() == 0) {
                    noDataRefresh(last_ts, refreshLayout);
                } else {
                    completeRefresh(last_ts, true, refreshLayout);
                }
                // The view is notified even when the response is null or empty, so it must handle
                // both.
                fansView.fansListLoadSuc(resp);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                fansView.fansListLoadError();
                completeRefresh(last_ts, false, refreshLayout);
            }
        });
    }

    private void completeRefresh(long last_ts, boolean isSuccess, RefreshLayout refreshLayout) {
        // A null layout means the request did not come from a refresh gesture, and nothing needs
        // finishing.
        if (refreshLayout == null) {
            return;
        }
        if (last_ts == 0) {
            refreshLayout.finishRefresh(isSuccess);
        } else {
            refreshLayout.finishLoadMore(isSuccess);
        }
    }

    private void noDataRefresh(long last_ts, RefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        // A negative last_ts counts as a refresh here, while completeRefresh treats it as load
        // more because it only tests for 0.
        if (last_ts <= 0) {
            refreshLayout.finishRefreshWithNoMoreData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void searchFansList(int rid, String keyWord) {
        // There is no error override, so a failed search does not reach the view.
        repository.searchFansList(rid, keyWord, new DefaultSubscriber<PartyRoomFansEntity>() {
            @Override
            public void onNext(PartyRoomFansEntity resp) {
                super.onNext(resp);
                fansView.searchFansListSuc(resp);
            }
        });
    }
}
