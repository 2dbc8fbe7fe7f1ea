/*
 * Lists the fans of a party room owner in a paged pull-to-refresh list, taking the room id from
 * the router station in the launching Intent. onCreate wires up the RecyclerView, adapter and
 * presenter, then initRefresh starts an automatic refresh. Both refresh and load-more ask the
 * presenter for a page keyed by last_ts, and the presenter answers through the PartyRoomFansView
 * callbacks. fansListLoadSuc replaces or appends rows depending on last_ts, updates the count in
 * the title, and moves last_ts to the ts of the final row so each load-more continues from the
 * last item shown.
 */
package com.ixvirio.app.presentation.home.party.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.party.PartyRoomFansActivityStation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.presentation.home.party.adapter.PartyRoomFansAdapter;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomFansEntity;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomFansPresenter;
import com.ixvirio.app.presentation.home.party.view.FansItemDecoration;
import com.ixvirio.app.presentation.home.party.view.PartyRoomFansView;
import com.ixvirio.app.widget.refresh.ClassicsFooter;
import com.ixvirio.app.widget.refresh.ClassicsHeader;

import java.util.List;

/**
 * Description: 当前组队房主粉丝列表页面
 */
public class NewPartyRoomFansActivity extends LoveTitleBarActivity implements PartyRoomFansView {
    private RecyclerView rv_fans;
    private LinearLayout mNoEmptyView;
    private SmartRefreshLayout swRefresh;
    private PartyRoomFansActivityStation station;
    /**
     * Room whose owner's fans are listed; stays 0 when the Intent carries no station.
     */
    private int rid;
    private PartyRoomFansPresenter fansPresenter;
    private PartyRoomFansAdapter fansAdapter;
    /**
     * Paging cursor: 0 means the next result is treated as a first page, otherwise it holds the ts
     * of the last row loaded and is sent as the start point of the following request.
     */
    private long last_ts = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_party_room_fans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        station = Router.Party.getPartyRoomFansActivityStation(getIntent());
        if (null != station) {
            rid = station.getRid();
        }
        swRefresh = findViewById(R.id.swRefresh);
        rv_fans = findViewById(R.id.rv_fans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_fans.setLayoutManager(linearLayoutManager);
        rv_fans.addItemDecoration(new FansItemDecoration(this));
        // Starts with no data; rows arrive only through fansListLoadSuc.
        fansAdapter = new PartyRoomFansAdapter(null);
        rv_fans.setAdapter(fansAdapter);
        mNoEmptyView = findViewById(R.id.fans_list_empty_view);
        fansPresenter = new PartyRoomFansPresenter(this);
        // The presenter reports results back through PartyRoomFansView, so the view is set before
        // initRefresh starts the first load.
        fansPresenter.setFansView(this);
        initRefresh();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The count starts at 0 and is rewritten with the server total after each successful load.
        topBarLayout.setTitle("粉丝列表(0)").setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        SkinManager.getInstance().isDefaultSkin();
    }

    private void initRefresh() {
        swRefresh.setRefreshHeader(new ClassicsHeader(this));
        swRefresh.setRefreshFooter(new ClassicsFooter(this));
        swRefresh.autoRefresh();
        swRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the cursor first makes fansListLoadSuc treat the answer as a fresh
                // first page and replace the list instead of appending to it.
                last_ts = 0;
                fansPresenter.getFansList(rid, last_ts, refreshLayout);
            }
        });
        swRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps the current cursor: after a first page whose last row has ts 1000, this
                // request sends 1000.
                fansPresenter.getFansList(rid, last_ts, refreshLayout);
            }
        });
    }

    @Override
    public void fansListLoadSuc(PartyRoomFansEntity partyRoomFansEntity) {
        // The empty view is shown only for a first page (last_ts 0) whose list is null or empty;
        // during load-more it stays hidden even when a page comes back empty.
        if (last_ts > 0 || (partyRoomFansEntity != null && partyRoomFansEntity.getList() != null && partyRoomFansEntity.getList().size() > 0)) {
            mNoEmptyView.setVisibility(View.GONE);
        } else {
            mNoEmptyView.setVisibility(View.VISIBLE);
        }
        topBarLayout.setTitle("粉丝列表(" + partyRoomFansEntity.getTotal() + ")");
        List<PartyRoomFansEntity.FansList> fansLists = partyRoomFansEntity.getList();
        // last_ts still holds the value used for the request here, because it is only advanced
        // further down.
        if (last_ts == 0) {//刷新
            fansAdapter.setNewData(fansLists);
        } else {//加载更多
            fansAdapter.addData(fansLists);
        }
        // An empty or null page leaves the cursor unchanged, so the next load-more sends the same
        // cursor again.
        if (fansLists != null && !fansLists.isEmpty()) {
            last_ts = fansLists.get(fansLists.size() - 1).getTs();
        }
    }

    @Override
    public void fansListLoadError() {
    }

    @Override
    public void searchFansListSuc(PartyRoomFansEntity partyRoomFansEntity) {

    }
}
