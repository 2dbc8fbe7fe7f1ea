/*
 * Shows a room's fan list with pull-to-refresh and load-more paging driven by a timestamp cursor.
 * A request is sent for the first page right after setup, then again on each refresh and each
 * load-more request. Each request passes the room id and last_ts to the presenter, whose callbacks
 * either replace the adapter data (refresh) or append to it (load more). The cursor then moves to
 * the last item's ts, and the title shows the total count.
 */
package com.ixvirio.app.presentation.home.party.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.party.PartyRoomFansActivityStation;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.presentation.home.party.adapter.PartyRoomFansAdapter;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomFansEntity;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomFansPresenter;
import com.ixvirio.app.presentation.home.party.view.FansItemDecoration;
import com.ixvirio.app.presentation.home.party.view.FansLoadMoreView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomFansView;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表
 */
public class PartyRoomFansActivity extends LoveTitleBarActivity implements PartyRoomFansView {
    private RecyclerView rv_fans;
    private PartyRoomFansPresenter fansPresenter;
    /**
     * Paging cursor: 0 means first page, otherwise the ts of the last loaded fan.
     */
    private long last_ts =0;
    private PartyRoomFansAdapter fansAdapter;
    private int rid;
    private List<PartyRoomFansEntity.FansList> fansList = new ArrayList<>();
    /**
     * Tells the success callback whether to replace the list or append a page.
     */
    private boolean isRefresh = true;
    private PartyRoomFansActivityStation station;
    private SwipeRefreshLayout swRefresh;
    private boolean isFirst = true;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_party_room_fans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        station = Router.Party.getPartyRoomFansActivityStation(getIntent());
        rid = station.getRid();
        swRefresh = findViewById(R.id.swRefresh);
        rv_fans = findViewById(R.id.rv_fans);
        fansPresenter = new PartyRoomFansPresenter(this);
        fansPresenter.setFansView(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rv_fans.setLayoutManager(layoutManager);
        rv_fans.addItemDecoration(new FansItemDecoration(this) );
        // Starts with no data; the empty view shows until the first page arrives.
        fansAdapter = new PartyRoomFansAdapter(null);
        //设置粉丝列表空状态显示内容
        View emptyView = View.inflate(this,R.layout.item_party_fans_empty_view,null);
        fansAdapter.setEmptyView(emptyView);

        fansAdapter.setLoadMoreView(new FansLoadMoreView());
        fansAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.e("fans   onLoadMoreRequested");
                // Asks for the page after the current cursor; a refresh resets the cursor to 0
                // first.
                fansPresenter.getFansList(rid,last_ts,null);
            }
        });

        rv_fans.setAdapter(fansAdapter);
        fansAdapter.disableLoadMoreIfNotFullPage(rv_fans);  //第一页不满一屏时不触发加载更多

        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load more is switched off while refreshing so a page request cannot run at the
                // same time as the first-page reload.
                fansAdapter.setEnableLoadMore(false);
                LogUtil.e("fans   onRefresh");
                isRefresh = true;
                last_ts = 0;
                fansPresenter.getFansList(rid,last_ts,null);
            }
        });
        // Shows the spinner and loads the first page with last_ts 0, taking the same path as a
        // manual refresh.
        swRefresh.setRefreshing(true);
        fansPresenter.getFansList(rid,last_ts,null);

    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Placeholder count until the first response sets the real total.
        topBarLayout.setTitle("粉丝列表(0)").setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        SkinManager.getInstance().isDefaultSkin();
    }

    @Override
    public void fansListLoadSuc(PartyRoomFansEntity fansEntity) {
        topBarLayout.setTitle("粉丝列表("+fansEntity.getTotal()+")");
        List<PartyRoomFansEntity.FansList> item_fantsList = fansEntity.getList();
        // A refresh replaces the data, clears the spinner, and turns load more back on, since
        // onRefresh turned it off.
        if (isRefresh){
            fansAdapter.setNewData(item_fantsList);
            isRefresh = false;
            fansAdapter.setEnableLoadMore(true);
            swRefresh.setRefreshing(false);
            fansAdapter.disableLoadMoreIfNotFullPage(rv_fans);  //第一页不满一屏时不触发加载更多

        }else{
            fansAdapter.addData(item_fantsList);
            // An empty page ends paging; otherwise the footer goes back to waiting for the next
            // scroll.
            if (item_fantsList.isEmpty()) {
                fansAdapter.loadMoreEnd();
            } else {
                fansAdapter.loadMoreComplete();
            }
        }
        // An empty page keeps the previous cursor and ends load-more until the next refresh.
        if (!item_fantsList.isEmpty()) {
            last_ts = item_fantsList.get(item_fantsList.size()-1).getTs();
        }
    }

    @Override
    public void fansListLoadError() {
        // A zero cursor means the first page failed, so only the refresh state is undone; a later
        // page failure shows the load-more retry footer.
        if (last_ts ==0) {
            swRefresh.setRefreshing(false);
            fansAdapter.setEnableLoadMore(true);
        }else{
            fansAdapter.loadMoreFail();
        }

    }

    @Override
    public void searchFansListSuc(PartyRoomFansEntity fansEntity) {

    }

}
