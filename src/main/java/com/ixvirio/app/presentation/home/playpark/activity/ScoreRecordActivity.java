/*
 * Lists the user's exchange records with pull-to-refresh and load-more paging, using lastId as a
 * cursor. A refresh sets lastId to 0 and fetches the first page. Each non-empty page stores its
 * last record's id in lastId, and the next load-more sends it. Each response is matched against
 * the cursor it was requested with, so outdated load-more results are dropped. initData builds the
 * repository and reads the flag that the product detail screen sets after an exchange.
 */
package com.ixvirio.app.presentation.home.playpark.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.utils.AppUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.playpark.adapter.RecordAdapter;
import com.ixvirio.app.presentation.home.playpark.repository.ParkRepository;
import com.ixvirio.app.presentation.home.playpark.repository.api.ParkApi;
import com.ixvirio.app.presentation.home.playpark.repository.datasource.ParkDatasource;
import com.ixvirio.app.presentation.home.playpark.repository.entity.RecordListEntity;
import com.ixvirio.app.widget.refresh.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class ScoreRecordActivity extends LoveTitleBarActivity {

    private RecyclerView rvRecord;
    private RecordAdapter recordAdapter;
    private LinearLayout llEmpty;
    private ParkRepository parkRepository;

    private SmartRefreshLayout swRefresh;
    /**
     * 0 means "first page". After a non-empty page it holds that page's last record id, sent by
     * the next load-more.
     */
    private int lastId = 0;
    /**
     * The initial list given to the adapter; a refresh with data clears it and passes the response
     * list instead.
     */
    List<RecordListEntity.Record> records = new ArrayList<>();
    private boolean isExchangeSuc = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_score_record;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        bindListener();
        initData();
    }

    private void initView() {
        llEmpty = findViewById(R.id.ll_empty);
        swRefresh = findViewById(R.id.swRefresh);
        rvRecord = findViewById(R.id.rv_record);
        rvRecord.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recordAdapter = new RecordAdapter(records);
        rvRecord.setAdapter(recordAdapter);
        // Turns off load-more while the rows don't fill the screen; it runs again after each
        // refreshed first page.
        recordAdapter.disableLoadMoreIfNotFullPage(rvRecord);

        swRefresh.setRefreshHeader(new ClassicsHeader(this));
        swRefresh.autoRefresh();
        swRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the cursor makes getRecordList request the first page and treat the
                // answer as a refresh.
                lastId = 0;
                getRecordList();
            }
        });
    }

    private void bindListener() {
        recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No cursor means no first page has loaded yet, so a load-more request is ignored.
                if (lastId == 0) {
                    return;
                }
                getRecordList();
            }
        }, rvRecord);
    }

    private void initData() {
        parkRepository = new ParkRepository(new ParkDatasource(new ParkApi()));
        // True only when opened after a successful exchange; then a success toast is shown once.
        isExchangeSuc = Router.Party.getScoreRecordStation(getIntent()).getExchangeSuc();
        if (isExchangeSuc) {
            TipsToastTools.showOKToastShort(AppUtils.currentActivity(), "兑换成功");
        }
    }


    private void getRecordList() {
        // Captures the cursor this request was sent with, so the callbacks can tell refresh
        // results from page results.
        final int requestId = lastId;
        parkRepository.getRecordList(lastId, new DefaultSubscriber<RecordListEntity>() {
            @Override
            public void onNext(RecordListEntity recordListEntity) {
                super.onNext(recordListEntity);
                // Drops outdated page results. For example, a page requested with id 40 answers
                // after a pull-down has reset lastId to 0, so it is ignored. Refresh results
                // (requestId 0) are always applied.
                if (requestId != 0 && requestId != lastId) {
                    return;
                }
                if (requestId == 0) {
                    swRefresh.finishRefresh();
                    //如果是空的，显示空布局
                    if (recordListEntity == null ||
                            recordListEntity.getList() == null ||
                            recordListEntity.getList().size() <= 0) {
                        // An empty first page clears the list and shows the empty layout; lastId
                        // stays 0, so load-more stays off.
                        recordAdapter.setNewData(new ArrayList<RecordListEntity.Record>());
                        llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        llEmpty.setVisibility(View.GONE);
                        records.clear();
                        List<RecordListEntity.Record> list = recordListEntity.getList();
                        // Replaces the adapter's data with the response list, dropping rows loaded
                        // before the refresh.
                        recordAdapter.setNewData(list);
                        recordAdapter.disableLoadMoreIfNotFullPage(rvRecord);
                        // If the last record's id is 41, the next load-more requests with 41.
                        lastId = list.get(list.size() -1).getId();
                    }
                } else {
                    if (recordListEntity == null ||
                            recordListEntity.getList() == null ||
                            recordListEntity.getList().size() <= 0) {
                        // An empty page means there is nothing more, so load-more ends and no
                        // further requests are made.
                        recordAdapter.loadMoreEnd(true);
                    } else {
                        List<RecordListEntity.Record> list = recordListEntity.getList();
                        recordAdapter.addData(list);
                        recordAdapter.loadMoreComplete();
                        lastId = list.get(list.size() -1).getId();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (requestId != 0 && requestId != lastId) {
                    return;
                }
                if (requestId == 0) {
                    // A failed refresh only stops the refresh header. The current rows and lastId
                    // stay as they were.
                    swRefresh.finishRefresh();
                } else {
                    // A failed page ends load-more instead of leaving it pending, so paging stops
                    // until the next refresh.
                    recordAdapter.loadMoreEnd(true);
                }
            }
        });

    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        topBarLayout.setBackgroundColor(Color.WHITE);//整个顶部背景改为白色
        // Title text shown in bold.
        topBarLayout.setTitle("我们的兑换记录").setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
