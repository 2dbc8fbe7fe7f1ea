package com.ixvirio.app.classes.street.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvirio.app.classes.common.eventManager.EventManager;
import com.ixvirio.app.classes.common.eventManager.MessageEvent;
import com.ixvirio.app.classes.street.model.Order;
import com.ixvirio.app.classes.street.presenter.StreetOrderListItemPresenter;
import com.ixvirio.app.classes.street.widget.StreetOrderListItemLayout;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One tab of the user's street orders (0 all, 1 waiting for payment, 2 paid, 3 sent, 4 received,
 * 5 after-sale), loaded from the server 20 at a time as the list reaches its end. Each load tells
 * event 835 how many orders the tab holds ("order_size_keys"). Orders waiting for payment can be
 * checked to pay several at once; their pay button goes to the handler.
 */
public class StreetOrderListAdapter extends BaseAdapter implements Order.OnOrderOpListener {

    public static final int TYPE_UNPAID = 1;
    public static final int TYPE_AFTER_SALE = 5;
    private static final int PAGE_SIZE = 20;

    private final Context context;
    private final int type;
    private final Handler handler;
    private final ArrayList<Order> orders = new ArrayList<>();
    private PullToRefreshListView pullListView;
    private boolean hasMore = true;
    private boolean loading = false;

    public StreetOrderListAdapter(Context context, int type, Handler handler) {
        this.context = context;
        this.type = type;
        this.handler = handler;
    }

    public void setPullListView(PullToRefreshListView pullListView) {
        this.pullListView = pullListView;
        pullListView.setOnLastItemVisibleListener(() -> {
            if (hasMore && !loading) {
                load(orders.size());
            }
        });
    }

    /** Shows the refresh and loads the first page again. */
    public void refreshListView() {
        if (pullListView != null) {
            pullListView.setRefreshing();
        }
        resetHasMoreFlag();
        load(0);
    }

    public void resetHasMoreFlag() {
        hasMore = true;
    }

    /** Loads the after-sale orders from the given offset (0 starts over). */
    public void getAfterSaleList(int offset) {
        request(offset, true);
    }

    public int getDataCount() {
        return orders.size();
    }

    private void load(int offset) {
        request(offset, type == TYPE_AFTER_SALE);
    }

    private void request(final int offset, boolean afterSale) {
        loading = true;
        StreetHttpHelper httpHelper = new StreetHttpHelper(new HttpResponse(context) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                if (data.optBoolean("success")) {
                    ArrayList<Order> page = Order.getOrderList(data.optJSONArray("data"));
                    if (offset == 0) {
                        orders.clear();
                    }
                    for (Order order : page) {
                        order.setShowCheckBtn(type == TYPE_UNPAID);
                        orders.add(order);
                    }
                    hasMore = page.size() >= PAGE_SIZE;
                    notifyDataSetChanged();
                }
                finishLoading();
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                super.onError(errMsg);
                finishLoading();
            }

            @Override
            public void onError(int errCode) {
                super.onError(errCode);
                finishLoading();
            }
        });
        if (afterSale) {
            httpHelper.getAfterSaleList(offset, PAGE_SIZE);
        } else {
            httpHelper.getOrderList(type, offset, PAGE_SIZE);
        }
    }

    private void finishLoading() {
        loading = false;
        if (pullListView != null) {
            pullListView.onRefreshComplete();
        }
        postOrderCount();
    }

    private void postOrderCount() {
        MessageEvent event = new MessageEvent();
        Bundle bundle = new Bundle();
        bundle.putInt("order_size_keys", orders.size());
        event.setData(bundle);
        EventManager.getInstance().postWithoutRemove(835L, event);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Order getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StreetOrderListItemLayout layout = convertView instanceof StreetOrderListItemLayout
                ? (StreetOrderListItemLayout) convertView : new StreetOrderListItemLayout(context);
        new StreetOrderListItemPresenter(layout, getItem(position), this, position, handler).render();
        return layout;
    }

    @Override
    public void onConfirmSuccess(int position) {
        refreshListView();
    }

    @Override
    public void onDelOrderSuccess(int position) {
        if (position >= 0 && position < orders.size()) {
            orders.remove(position);
            notifyDataSetChanged();
            postOrderCount();
        }
    }

    @Override
    public void onCloseOrderSuccess(int position) {
        refreshListView();
    }

    @Override
    public void onCancelOrderSuccess(int position) {
        refreshListView();
    }
}
