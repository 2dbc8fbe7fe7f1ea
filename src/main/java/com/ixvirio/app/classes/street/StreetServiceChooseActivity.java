/*
 * Shows two choices for an order, and a tap on either opens the customer service screen for a
 * result, passing the order id and a service type of 2 or 3. onCreate reads the order id from the
 * launching intent before it binds the listeners, so both handlers forward a value that is already
 * set.
 */
package com.ixvirio.app.classes.street;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.utils.cache.CacheUtils;
import com.ixvirio.router.Router;
import com.ixvirio.router.street.StreetServiceChooseStation;

public class StreetServiceChooseActivity extends StreetBaseActivity {
    private long orderId;

    private RelativeLayout refundOrSalesReturnLayout;
    private RelativeLayout exchangeGoodsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StreetServiceChooseStation chooseStation = Router.Street.getStreetServiceChooseStation(this.getIntent());
        orderId = chooseStation.getOrderId();
        initView();
        // Binding must come after initView, because the listeners attach to the fields it fills;
        // the other order would call setOnClickListener on null.
        bindLinstener();
        // Stores "result_cancel" in the cache under the order detail and customer service class
        // names joined together, so the entry exists before any choice is made.
        CacheUtils.put(StreetOrderDetailActivity.class.getName() + StreetCustomerServiceActivity.class.getName(), "result_cancel");
    }

    @Override
    public int getContentLayout() {
        return R.layout.street_service_choose_activity;
    }

    private void initView() {
        refundOrSalesReturnLayout = findViewById(R.id.street_refund_sales_return_layout);
        exchangeGoodsLayout = findViewById(R.id.street_exchange_goods_layout);
    }

    private void bindLinstener() {
        // The two handlers differ only in service type, 2 here and 3 below, and share request code
        // 836 for the result.
        refundOrSalesReturnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the tap to the GrowingIO agent before routing.
                VdsAgent.onClick(this, v);
                Router.Street.createStreetCustomerServiceStation()
                        .setOrderId(orderId)
                        .setServiceType(2)
                        .startForResult(StreetServiceChooseActivity.this, 836);

            }
        });

        exchangeGoodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Router.Street.createStreetCustomerServiceStation()
                        .setOrderId(orderId)
                        .setServiceType(3)
                        .startForResult(StreetServiceChooseActivity.this, 836);
            }
        });
    }
}
