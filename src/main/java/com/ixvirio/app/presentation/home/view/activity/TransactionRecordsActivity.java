/*
 * Shows a paged list of bill entries from one of three sources chosen by intent flags: the gold
 * bill list, the park repository bill list, or the general bill list. initData requests `limit`
 * items starting at `offset`, appends each non-empty page to mDataList, which the adapter reads
 * directly, and moves `offset` to the new list size. The next page is asked for when the list
 * settles at its bottom or when the swipe layout calls onLoad, in both cases only while
 * hasMoreData holds. isLoading blocks a second request while one is still out. Whether the list or
 * the empty text is visible is decided after each page arrives.
 */
package com.ixvirio.app.presentation.home.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.home.TransactionRecordsStation;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.model.BillListModel;
import com.ixvirio.app.presentation.home.playpark.repository.ParkRepository;
import com.ixvirio.app.presentation.home.playpark.repository.api.ParkApi;
import com.ixvirio.app.presentation.home.playpark.repository.datasource.ParkDatasource;
import com.ixvirio.app.presentation.home.repository.PayRepository;
import com.ixvirio.app.presentation.home.repository.api.PayApi;
import com.ixvirio.app.presentation.home.repository.datasource.PayRemoteDatasource;
import com.ixvirio.app.ui.component.view.SwipeRefreshLayout;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecordsActivity extends LoveTitleBarActivity implements
        SwipeRefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private BaseRecyclerAdapter<BillListModel.ListBean> mAdapter;
    /**
     * The adapter is built over this same list object, so appending here and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<BillListModel.ListBean> mDataList = new ArrayList<>();
    private TextView mEmptyView;
    private PayRepository mPayRepository;
    private ParkRepository parkRepository;
    /**
     * Page size, sent as the request limit.
     */
    private int limit = 20;
    /**
     * Index of the next item to request, kept equal to the number of rows loaded: after pages of
     * 20 and 13 it is 33.
     */
    private int offset = 0;
    /**
     * Becomes false once a response has a null or empty list; both paths that fetch further pages
     * check it, so no later page is requested after that.
     */
    private boolean hasMoreData = true;
    /**
     * Set before a request goes out and cleared in onNext or onError.
     */
    private boolean isLoading = false;
    /**
     * In initData isGold is checked before isBeans; if neither is set the general bill list is
     * used.
     */
    private boolean isGold = false;
    private boolean isBeans = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags must be read before initData runs, because initData picks its data source from
        // them.
        TransactionRecordsStation transactionRecordsStation = Router.Home.getTransactionRecordsStation(getIntent());
        isGold = transactionRecordsStation.getIsGold();
        isBeans = transactionRecordsStation.getIsBeans();
        initView();
        initData();

    }

    private void initView() {
        mRecyclerView = findViewById(R.id.trans_list_recyclerview);
        mEmptyView = findViewById(R.id.tv_empty);
        mSwipeRefreshLayout = findViewById(R.id.trans_list_SwipeRefreshLayout);
        //分别设置头部和底部加载视图的颜色
        mSwipeRefreshLayout.setTopColor(android.R.color.transparent,
                android.R.color.transparent,
                android.R.color.transparent, android.R.color.transparent);
        mSwipeRefreshLayout.setBottomColor(android.R.color.transparent,
                android.R.color.transparent,
                android.R.color.transparent, android.R.color.transparent);
        //设置刷新还是加载更多的监听
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);

        //设置模式
        mSwipeRefreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);//控制上下拉动的方向

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Each row shows the title, the amount text, and a time line that is "source·create_at"
        // when a source is present (source "A", time "T" gives "A·T") and just create_at
        // otherwise.
        mAdapter = new BaseRecyclerAdapter<BillListModel.ListBean>(this, mDataList, R.layout.item_transaction_records) {
            @Override
            public void convert(BaseRecyclerHolder holder, BillListModel.ListBean item, int position, boolean isScrolling) {
                holder.setText(R.id.tv_content, item.getTitle());
                if (TextUtils.isEmpty(item.getSource())) {
                    holder.setText(R.id.tv_time, item.getCreate_at());
                } else {
                    holder.setText(R.id.tv_time, item.getSource() + "·" + item.getCreate_at());
                }
                holder.setText(R.id.tv_price, item.getDelta_str());
            }
        };
        mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(this, true, true, new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {//RecyclerView处于静止状态的时候
                    // Direction 1 means downward, so this is true when the list cannot scroll
                    // further down, i.e. its last row is in view.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {//已到达底部
                        if (hasMoreData) {
                            initData();
                        }
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        }));
        mRecyclerView.setAdapter(mAdapter);
        mDataList.clear();

    }

    private void initData() {
        // The scroll listener and onLoad can both ask for the next page; without this guard the
        // same offset could be requested twice and its rows appended twice.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // The repositories are created on the first call and reused for every later page.
        if (null == mPayRepository) {
            mPayRepository = new PayRepository(new PayRemoteDatasource(new PayApi()));
        }
        if (null == parkRepository) {
            parkRepository = new ParkRepository(new ParkDatasource(new ParkApi()));
        }
        if (isGold) {
            mPayRepository.obtainGoldBillList(limit, offset, new DefaultSubscriber<BillListModel>() {
                @Override
                public void onError(Throwable e) {
                    // Clearing the flag lets a later scroll or pull-up retry; offset and
                    // hasMoreData are left as they were.
                    super.onError(e);
                    isLoading = false;
                }

                @Override
                public void onNext(BillListModel billListModel) {
                    super.onNext(billListModel);
                    isLoading = false;
                    // Only a non-null model with a non-empty list counts as a page; anything else
                    // ends paging.
                    if (null != billListModel && null != billListModel.getList() && billListModel.getList().size() > 0) {
                        mDataList.addAll(billListModel.getList());
                        offset = mDataList.size();
                        mAdapter.notifyDataSetChanged();
                        hasMoreData = true;
                    } else {
                        hasMoreData = false;
                    }

                    // If the adapter still holds no rows, for example when the first page comes
                    // back empty, the swipe layout is hidden and the empty text shown in its
                    // place.
                    if (mAdapter.getItemCount() == 0) {
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        mEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        mEmptyView.setVisibility(View.GONE);
                    }
                }
            });
        } else if (isBeans) {
            // Same page handling as the gold branch, but the data comes from the park repository.
            parkRepository.getBillList(limit, offset, new DefaultSubscriber<BillListModel>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    isLoading = false;
                }

                @Override
                public void onNext(BillListModel billListModel) {
                    super.onNext(billListModel);
                    isLoading = false;
                    if (null != billListModel && null != billListModel.getList() && billListModel.getList().size() > 0) {
                        mDataList.addAll(billListModel.getList());
                        offset = mDataList.size();
                        mAdapter.notifyDataSetChanged();
                        hasMoreData = true;
                    } else {
                        hasMoreData = false;
                    }

                    if (mAdapter.getItemCount() == 0) {
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        mEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        mEmptyView.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Same page handling again, using the general bill list.
            mPayRepository.obtainBillList(limit, offset, new DefaultSubscriber<BillListModel>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    isLoading = false;
                }

                @Override
                public void onNext(BillListModel billListModel) {
                    super.onNext(billListModel);
                    isLoading = false;
                    if (null != billListModel && null != billListModel.getList() && billListModel.getList().size() > 0) {
                        mDataList.addAll(billListModel.getList());
                        offset = mDataList.size();
                        mAdapter.notifyDataSetChanged();
                        hasMoreData = true;
                    } else {
                        hasMoreData = false;
                    }

                    if (mAdapter.getItemCount() == 0) {
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        mEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        mEmptyView.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_transaction_records;
    }

    @Override
    public void onRefresh() {
        LogUtil.d("账单下拉刷新");
        mSwipeRefreshLayout.setRefreshing(true);

    }

    @Override
    public void onLoad() {
        LogUtil.d("账单加载更多");
        if (hasMoreData) {
            initData();
        }

    }
}
