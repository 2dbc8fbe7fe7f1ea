/*
 * Loads one page of gift send details, hands it to a GiftDetailsView, and closes the refresh or
 * load-more state of a RefreshLayout. The constructor wires its own GiftRepository over a
 * GiftResource over a GiftApi. setView must be called before a non-empty page arrives, because
 * onNext uses view without a null check. Page 1 counts as a refresh and any other page as a
 * load-more.
 */
package com.ixvirio.app.presentation.home.party.gift.presenter;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ixvirio.app.presentation.home.party.gift.model.GiftSendDetailsEntity;
import com.ixvirio.app.presentation.home.party.gift.repository.GiftRepository;
import com.ixvirio.app.presentation.home.party.gift.repository.api.GiftApi;
import com.ixvirio.app.presentation.home.party.gift.repository.datasource.GiftResource;
import com.ixvirio.app.presentation.home.party.gift.view.GiftDetailsView;

/**
 * @description: 礼物明细详情
 */
public class GiftDetailsPresenter {
    
    private GiftRepository giftRepository;
    
    private GiftDetailsView view;
    
    public GiftDetailsPresenter() {
        giftRepository = new GiftRepository(new GiftResource(new GiftApi()));
    }

    public void setView(GiftDetailsView view) {
        this.view = view;
    }

    /**
     * A null or empty list ends paging with no more data and skips the view. A non-empty list goes
     * to the view first and then closes the layout as successful. An error closes it as failed, so
     * a failure on pageNo 3 calls finishLoadMore(false).
     */
    public void getGiftSendDetails(RefreshLayout refreshLayout, int rid, String session_id, int pageNo) {
        giftRepository.obtainGiftSendDetails(rid, session_id, pageNo,new DefaultSubscriber<GiftSendDetailsEntity>(){
            @Override
            public void onNext(GiftSendDetailsEntity giftSendDetailsEntity) {
                super.onNext(giftSendDetailsEntity);
                if (null == giftSendDetailsEntity || giftSendDetailsEntity.getList() == null || giftSendDetailsEntity.getList().size() <= 0){
                    noDataRefresh(pageNo, refreshLayout);
                }else{
                    view.showGiftSendDetails(giftSendDetailsEntity,pageNo);
                    completeRefresh(pageNo, true, refreshLayout);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                completeRefresh(pageNo, false, refreshLayout);
            }
        });
    }

    /**
     * ts is the page number. refreshLayout may be null, and then only the view update takes place.
     */
    private void completeRefresh(int ts, boolean isSuccess, RefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        if (ts == 1) {
            refreshLayout.finishRefresh(isSuccess);
        } else {
            refreshLayout.finishLoadMore(isSuccess);
        }
    }

    /**
     * time is the page number widened to long. Page 1 ends a refresh with no more data; any other
     * page ends a load-more with no more data.
     */
    private void noDataRefresh(long time, RefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        if (time == 1) {
            refreshLayout.finishRefreshWithNoMoreData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
