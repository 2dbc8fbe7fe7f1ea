/*
 * Shows the shop search results for a query that arrives through the router intent, in a
 * refreshable list that pages 20 items at a time. Sort tabs and the coupon-only checkbox change
 * type and isSelectCoupon, then restart the list through updateTab or refresh, which reset the
 * offset to 0 and call request(true); scrolling near the end calls request(false) with the current
 * offset. Each request cancels the previous subscription, so only the newest response reaches the
 * shared mModelList, which the adapter displays directly. Back notifies a static FinshImp callback
 * before finishing, while tapping the query text finishes with a result instead.
 */
package com.ixvirio.app.presentation.home.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveBaseActivity;
import com.ixvirio.app.presentation.home.repository.api.ShopApi;
import com.ixvirio.app.presentation.home.repository.entity.ShopListEntity;
import com.ixvirio.app.presentation.home.view.adapter.ShopContentAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class SearchContentActivity extends LoveBaseActivity {
    /**
     * Sort codes sent as the type argument of obtainSearchShop; the price tab toggles between the
     * last two.
     */
    public static final int ZONG_HE = 0;
    public static final int SELL = 1;
    public static final int UP_PRICE = 2;
    public static final int DOWN_PRICE = 3;
    private TextView mNoEmptyView;
    private LinearLayout mDataView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private ShopContentAdapter mAdapter;
    private List<ShopListEntity.ListBean> mModelList;
    /**
     * Despite the name this is a row offset, not a size: 0 after a refresh and 20 more after each
     * non-empty page, so the third page is requested with offset 40.
     */
    private int pageSize;
    private String mSearchContent;
    private TextView mTextView;
    private ShopApi mShopApi;
    private CheckBox mCheckBox;
    private TextView mTvZH;
    private TextView mTvCoupon;
    private TextView mTvSell;
    private TextView mTvPrice;
    private ImageView mImagePrice;
    private int type = ZONG_HE; //排序方式，取值为 ZONG_HE、SELL、UP_PRICE、DOWN_PRICE
    private boolean isSelectCoupon; //是否只选优惠券
    /**
     * Holds the one request in flight; request() and onDestroy unsubscribe it.
     */
    private Subscription mSubscription;

    /**
     * Static, so it is shared by every instance and outlives any one screen; it is called only
     * from the back button.
     */
    private static FinshImp mFinshImp;

    public static void setFinshImp(FinshImp finshImp) {
        mFinshImp = finshImp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_content);
        StatusBarHelper.setStatusBarLightMode(this);
        // The query stays fixed for the life of this screen; editing it means leaving through the
        // text view below.
        mSearchContent = Router.Home.getSearchContentStation(getIntent()).getSearchContnet();
        mModelList = new ArrayList<>();
        mTextView = findViewById(R.id.et_search_content);
        mCheckBox = findViewById(R.id.checkbox);
        mTvZH = findViewById(R.id.tv_all);
        mTvCoupon = findViewById(R.id.tv_coupon);
        mTvSell = findViewById(R.id.tv_sell);
        mTvPrice = findViewById(R.id.tv_price);
        mImagePrice = findViewById(R.id.img_price);
        mNoEmptyView = findViewById(R.id.tv_empty_view);
        mDataView = findViewById(R.id.le_data_view);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        // The adapter is given mModelList itself, so onNext edits that list and then notifies the
        // adapter.
        mAdapter = new ShopContentAdapter(mModelList);
        mAdapter.setHome(false);
        mAdapter.setOne(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mTextView.setText(mSearchContent);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets whoever set the callback react before this screen closes; with no callback
                // set the screen just finishes.
                if (mFinshImp != null) {
                    mFinshImp.finshActivity();
                }
                finish();
            }
        });

        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("search_text", mSearchContent);
                // The caller gets the current query under "search_text",
                // so tapping the box returns to edit it instead of searching here.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mTvZH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = ZONG_HE;
                updateTab();
            }
        });

        mTvSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = SELL;
                updateTab();
            }
        });

        mTvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From any other sort the first tap selects ascending price; repeated taps then
                // alternate between ascending and descending.
                if (type == UP_PRICE) {
                    type = DOWN_PRICE;
                } else {
                    type = UP_PRICE;
                }
                updateTab();
            }
        });

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored before refreshing so the new request carries the filter; the checkbox
                // both filters the results and recolors the coupon label.
                isSelectCoupon = isChecked;
                if (isChecked) {
                    mTvCoupon.setTextColor(Color.parseColor("#FD5068"));
                } else {
                    mTvCoupon.setTextColor(Color.parseColor("#999999"));
                }
                // A programmatic refresh does not show the spinner on its own, unlike a swipe, so
                // it is turned on here and turned off in the response callbacks.
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items without a jump URL open the in-app detail screen with class id 1 and the
                // item's tb_pid and pid; items with one go straight to the Baichuan page for that
                // URL.
                if (StringUtils.isEmpty(mAdapter.getData().get(position).getJump_url())) {
                    Router.Home.createShopDetailStation().setClassId(1)
                            .setAdzoneId(mAdapter.getData().get(position).getTb_pid())
                            .setPid(mAdapter.getData().get(position).getPid())
                            .start(SearchContentActivity.this);
                } else {
                    AppTools.openAliBaiChuan(SearchContentActivity.this, mAdapter.getData().get(position).getTb_pid(), mAdapter.getData().get(position).getJump_url());
                }
            }
        });

        // Listeners are attached before updateTab fires the first request for the default ZONG_HE
        // sort.
        initRefreshLayout();
        initLoadMore();
        updateTab();
    }

    /**
     * Every call also restarts the list from offset 0.
     */
    private void updateTab() {
        // Both price modes highlight the same tab and differ only in the arrow icon.
        switch (type) {
            case ZONG_HE:
                mTvZH.setTextColor(Color.parseColor("#FD5068"));
                mTvSell.setTextColor(Color.parseColor("#999999"));
                mTvPrice.setTextColor(Color.parseColor("#999999"));
                mImagePrice.setImageResource(R.drawable.price_normal);
                break;
            case SELL:
                mTvSell.setTextColor(Color.parseColor("#FD5068"));
                mTvZH.setTextColor(Color.parseColor("#999999"));
                mTvPrice.setTextColor(Color.parseColor("#999999"));
                mImagePrice.setImageResource(R.drawable.price_normal);
                break;
            case UP_PRICE:
                mTvPrice.setTextColor(Color.parseColor("#FD5068"));
                mTvZH.setTextColor(Color.parseColor("#999999"));
                mTvSell.setTextColor(Color.parseColor("#999999"));
                mImagePrice.setImageResource(R.drawable.price_up);
                break;
            case DOWN_PRICE:
                mTvPrice.setTextColor(Color.parseColor("#FD5068"));
                mTvZH.setTextColor(Color.parseColor("#999999"));
                mTvSell.setTextColor(Color.parseColor("#999999"));
                mImagePrice.setImageResource(R.drawable.price_down);
                break;
        }
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    /**
     * Asks for 20 items starting at pageSize with the current sort and coupon filter; isRefresh
     * decides whether the list is replaced or extended and which adapter state is reported.
     */
    private void request(boolean isRefresh) {
        if (mShopApi == null) {
            mShopApi = new ShopApi();
        }
        // Cancelling stops an older response from clearing or appending to the list after a newer
        // request was made, for example a load-more still running when a tab changes.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = mShopApi.obtainSearchShop(mSearchContent, 20, pageSize, type, isSelectCoupon).subscribe(new Subscriber<ShopListEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mSwipeRefreshLayout.setRefreshing(false);
                // A failed refresh keeps the old rows and only stops the spinner; a failed
                // load-more marks the footer failed, and a retry reuses the same offset because
                // pageSize was not advanced.
                if (!isRefresh) {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(ShopListEntity shopListEntity) {
                // Re-enables the paging that refresh() switched off.
                mAdapter.setEnableLoadMore(true);
                if (shopListEntity != null && shopListEntity.getList() != null && shopListEntity.getList().size() > 0) {
                    mNoEmptyView.setVisibility(View.GONE);
                    mDataView.setVisibility(View.VISIBLE);
                    // The offset moves by the requested 20 rather than by the returned count, so a
                    // page of 7 still moves it from 0 to 20.
                    pageSize += 20;
                    if (isRefresh) {
                        // Old rows are cleared only once new rows have arrived, so a refresh that
                        // fails or comes back empty leaves the old rows in the list.
                        mModelList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    for (ShopListEntity.ListBean shopListBean : shopListEntity.getList()) {
                        // Tags each row as item type 1 before it enters the shared list.
                        shopListBean.setItemType(1);
                        mModelList.add(shopListBean);
                    }
                    mAdapter.notifyDataSetChanged();
                    if (isRefresh) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    // Also after a refresh, whose request cancelled any load-more still running.
                    mAdapter.loadMoreComplete();
                } else {
                    // An empty first page swaps in the empty view; an empty later page keeps the
                    // list and just ends paging.
                    if (isRefresh) {
                        mNoEmptyView.setVisibility(View.VISIBLE);
                        mDataView.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    mAdapter.loadMoreEnd();
                }
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe already shows the spinner, so refresh() is called without turning it on.
                refresh();
            }
        });
    }

    private void initLoadMore() {
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.d("karma 加载更多");
                loadMore();
            }
        });
        // Load-more fires when the list is within 5 rows of its end rather than only at the very
        // last row.
        mAdapter.setPreLoadNumber(5);
    }

    private void refresh() {
        // Paging is off while the offset is reset, so no load-more starts from an offset that is
        // about to be replaced; onNext turns it back on.
        mAdapter.setEnableLoadMore(false);
        pageSize = 0;
        request(true);
    }

    private void loadMore() {
        request(false);
    }

    @Override
    protected void onDestroy() {
        // Stops the response callbacks from touching views after the screen is gone.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    public interface FinshImp {
        void finshActivity();
    }
}
