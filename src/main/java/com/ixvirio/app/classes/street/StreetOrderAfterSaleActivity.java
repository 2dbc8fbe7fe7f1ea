/*
 * Shows a pull-to-refresh list of after-sale orders backed by StreetOrderListAdapter, and shows or
 * hides an empty-tips layout from order counts sent through EventManager under id 835. On creation
 * it builds the views, registers that event listener, and then attaches the refresh listener
 * before asking the adapter to refresh. On destroy it clears the id 835 registration.
 */
package com.ixvirio.app.classes.street;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.eventManager.EventManager;
import com.ixvirio.app.classes.common.eventManager.MessageEvent;
import com.ixvirio.app.classes.common.eventManager.OnEventListener;
import com.ixvirio.app.classes.street.adapter.StreetOrderListAdapter;

/**
 * 逛-售后订单列表页
 */
public class StreetOrderAfterSaleActivity extends StreetBaseActivity {

    private PullToRefreshListView pullToRefreshListView;
    private StreetOrderListAdapter streetOrderListAdapter;

    private LinearLayout emptyTipsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run first, because the event listener uses emptyTipsLayout and
        // bindListener uses both pullToRefreshListView and the adapter.
        initView();
        initEvent();

        bindListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same id registered in initEvent, so the listener that references this
        // activity's views is cleared here.
        EventManager.getInstance().clearEvent(835L);
    }

    @Override
    public int getContentLayout() {
        return R.layout.street_order_aftersale_activity;
    }

    private void initView(){

        pullToRefreshListView = findViewById(R.id.street_order_aftersale_list);
        // 5: after-sale order list type
        streetOrderListAdapter = new StreetOrderListAdapter(this, StreetOrderListAdapter.TYPE_AFTER_SALE, null);

        emptyTipsLayout = findViewById(R.id.street_aftersale_empty_tips_layout);

        pullToRefreshListView.setAdapter(streetOrderListAdapter);
        streetOrderListAdapter.setPullListView(pullToRefreshListView);
    }

    private void initEvent(){
        // Show the empty tips when the adapter reports no orders
        EventManager.getInstance().register(835L, new OnEventListener() {
            @Override
            public void onEvent(MessageEvent messageEvent) {
                // Events with no data bundle are ignored, and the tips keep their current
                // visibility.
                Bundle bundle = messageEvent.getData();
                if(bundle!=null){
                    // Bundle.getInt returns 0 for a missing key, so a bundle without this key
                    // shows the empty tips.
                    int currentOrderListSize = bundle.getInt("order_size_keys");
                    if(currentOrderListSize>0){
                        emptyTipsLayout.setVisibility(View.GONE);
                    }else{
                        emptyTipsLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void bindListener(){
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Each pull-to-refresh requests the after-sale list with argument 0 and then
                // resets the adapter's has-more flag.
                streetOrderListAdapter.getAfterSaleList(0);
                streetOrderListAdapter.resetHasMoreFlag();
            }
        });

        streetOrderListAdapter.refreshListView();
    }


}
