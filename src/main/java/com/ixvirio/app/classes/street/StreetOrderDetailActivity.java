package com.ixvirio.app.classes.street;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.model.Order;
import com.ixvirio.app.classes.street.pay.StreetPayBaseActivity;
import com.ixvirio.app.classes.street.pay.StreetPayUtils;
import com.ixvirio.app.classes.street.pay.state.PayTask;
import com.ixvirio.app.classes.street.pay.state.PayTaskPay;
import com.ixvirio.app.classes.street.presenter.StreetOrderDetailPresenter;
import com.ixvirio.app.classes.street.widget.StreetProductInfoWithPriceLayout;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;
import com.ixvirio.router.street.StreetOrderDetailStation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One street order: its state, address, product and the actions its state allows. The order comes
 * with the link, or is loaded by its id (as after-sale orders are). A change to the order sets
 * the result OK, so the list that opened it reloads; an unpaid order can be paid from here.
 */
public class StreetOrderDetailActivity extends StreetPayBaseActivity implements Order.OnOrderOpListener {

    /** The views the detail presenter fills. */
    public class ViewHolder {
        public TextView numTxt;
        public TextView createdTimeTxt;
        public TextView leftTimeTxt;
        public TextView stateTxt;
        public ImageView stateImg;
        public TextView stateDesTxt;
        public TextView usernameTxt;
        public TextView phoneTxt;
        public TextView addressTxt;
        public StreetProductInfoWithPriceLayout productInfoWithPriceLayout;
        public View payActionBtn;
        public View detailOpLayout;
        public TextView leftOpBtn;
        public TextView opBtn;
        public View serviceLayout;
        public View serviceDivider;
        public TextView serviceStateTxt;
        public TextView serviceStateDesTxt;
        public View serviceWriteLogisticsBtn;
    }

    private final ViewHolder viewHolder = new ViewHolder();
    private StreetOrderDetailPresenter presenter;
    private Order order;
    private long orderId;

    @Override
    public int getContentLayout() {
        return R.layout.street_order_detail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        mPayTask = new PayTask(this, new PayListener());
        StreetOrderDetailStation station = new StreetOrderDetailStation();
        station.setDataFromIntent(getIntent());
        order = (Order) station.getOrder();
        orderId = order != null ? order.getId() : station.getOrderId();
        if (order != null) {
            render();
        } else {
            reqOrderDetail();
        }
    }

    private void initView() {
        viewHolder.numTxt = findViewById(R.id.street_order_detail_num_txt);
        viewHolder.createdTimeTxt = findViewById(R.id.street_order_detail_created_time_txt);
        viewHolder.leftTimeTxt = findViewById(R.id.street_order_detail_left_time_txt);
        viewHolder.stateTxt = findViewById(R.id.street_order_detail_state_txt);
        viewHolder.stateImg = findViewById(R.id.street_order_detail_state_img);
        viewHolder.stateDesTxt = findViewById(R.id.street_order_detail_state_des_txt);
        viewHolder.usernameTxt = findViewById(R.id.street_order_detail_username_txt);
        viewHolder.phoneTxt = findViewById(R.id.street_order_detail_phone_txt);
        viewHolder.addressTxt = findViewById(R.id.street_order_detail_address_txt);
        viewHolder.productInfoWithPriceLayout = new StreetProductInfoWithPriceLayout(this);
        ((FrameLayout) findViewById(R.id.street_order_detail_product_container)).addView(viewHolder.productInfoWithPriceLayout);
        viewHolder.payActionBtn = findViewById(R.id.street_order_detail_pay_btn);
        viewHolder.detailOpLayout = findViewById(R.id.street_order_detail_op_layout);
        viewHolder.leftOpBtn = findViewById(R.id.street_order_detail_left_op_btn);
        viewHolder.opBtn = findViewById(R.id.street_order_detail_op_btn);
        viewHolder.serviceLayout = findViewById(R.id.street_order_detail_service_layout);
        viewHolder.serviceDivider = findViewById(R.id.street_order_detail_service_divider);
        viewHolder.serviceStateTxt = findViewById(R.id.street_order_detail_service_state_txt);
        viewHolder.serviceStateDesTxt = findViewById(R.id.street_order_detail_service_state_des_txt);
        viewHolder.serviceWriteLogisticsBtn = findViewById(R.id.street_order_detail_service_logistics_btn);
        viewHolder.payActionBtn.setOnClickListener(v -> pay());
    }

    private void render() {
        if (presenter != null) {
            presenter.cancelCountDownUtils();
        }
        presenter = new StreetOrderDetailPresenter(order, viewHolder, this);
        presenter.render();
    }

    private void reqOrderDetail() {
        new StreetHttpHelper(new HttpResponse(this) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                JSONObject orderJson = data.optJSONObject("data");
                if (data.optBoolean("success") && orderJson != null && !isFinishing()) {
                    order = new Order(orderJson);
                    render();
                }
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                super.onError(errMsg);
            }

            @Override
            public void onError(int errCode) {
                super.onError(errCode);
            }
        }).getOrderDetail(orderId);
    }

    /** The price to pay: the rush price when the product or variant is in a rush, times the count. */
    private void pay() {
        if (order == null || order.getSku() == null) {
            return;
        }
        final int price = (order.getProduct() != null && order.getProduct().getIsRush()) || order.getSku().getRushId() > 0
                ? order.getSku().getRushPrice() * order.getCount() : order.getSku().getPrice() * order.getCount();
        StreetPayUtils.showPaymentDialog(this, payType -> {
            mPayTask.setState(new PayTaskPay(StreetOrderDetailActivity.this, order.getId(), payType, price));
            mPayTask.request();
        });
    }

    /** The order changed: the list reloads, and so does this screen. */
    private void orderChanged() {
        setResult(Activity.RESULT_OK);
        reqOrderDetail();
    }

    @Override
    public void onConfirmSuccess(int position) {
        orderChanged();
    }

    @Override
    public void onDelOrderSuccess(int position) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onCloseOrderSuccess(int position) {
        orderChanged();
    }

    @Override
    public void onCancelOrderSuccess(int position) {
        orderChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.cancelCountDownUtils();
        }
    }

    private class PayListener implements PayTask.PayTaskOnStateFinishListener {
        @Override
        public void onStart() {
            showWaiting(null);
        }

        @Override
        public void onPayTaskSubmit(boolean success, JSONObject data) {
            if (!success) {
                hideWaiting();
            }
        }

        @Override
        public void onPayTaskBuyQuery(boolean success, JSONObject data) {
            if (!success) {
                hideWaiting();
            }
        }

        @Override
        public void onPayTaskPay(boolean success, JSONObject data) {
            if (!success) {
                hideWaiting();
            }
        }

        @Override
        public void onPayTaskPayQuery(boolean success, JSONObject data) {
            if (!success) {
                hideWaiting();
            }
        }

        @Override
        public void onPayTaskPayFinish(boolean success, JSONObject data) {
            hideWaiting();
            if (success) {
                orderChanged();
            }
        }

        @Override
        public void onPayTaskQueryPaid(boolean success, JSONObject data) {
            hideWaiting();
        }
    }
}
