package com.ixvirio.app.classes.street;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.model.BuyInfo;
import com.ixvirio.app.classes.street.model.Contact;
import com.ixvirio.app.classes.street.pay.StreetPayBaseActivity;
import com.ixvirio.app.classes.street.pay.StreetPayUtils;
import com.ixvirio.app.classes.street.pay.state.PayTask;
import com.ixvirio.app.classes.street.pay.state.PayTaskPay;
import com.ixvirio.app.classes.street.pay.state.PayTaskSubmit;
import com.ixvirio.router.Router;
import com.ixvirio.router.street.StreetProductOrderStation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Places an order for the variants handed over as {"products": [...]}: the user picks the delivery
 * address, may mark the order private and add a note, and submits. The new orders are then paid
 * in one payment; whatever the outcome, the orders screen opens at the unpaid tab or the paid one.
 */
public class StreetProductOrderActivity extends StreetPayBaseActivity {

    private static final int REQUEST_ADDRESS = 1;
    private static final int TAB_UNPAID = 1;
    private static final int TAB_PAID = 2;

    private TextView addressTxt;
    private TextView productsTxt;
    private TextView totalTxt;
    private CheckBox privateCheck;
    private EditText memoEdit;
    private JSONArray products = new JSONArray();
    private Contact contact;
    private int totalPrice;

    @Override
    public int getContentLayout() {
        return R.layout.street_product_order_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StreetProductOrderStation station = new StreetProductOrderStation();
        station.setDataFromIntent(getIntent());
        try {
            products = new JSONObject(station.getBuyProductsJson()).optJSONArray("products");
        } catch (JSONException | NullPointerException e) {
            products = null;
        }
        if (products == null) {
            products = new JSONArray();
        }
        addressTxt = findViewById(R.id.street_product_order_address_txt);
        productsTxt = findViewById(R.id.street_product_order_products_txt);
        totalTxt = findViewById(R.id.street_product_order_total_txt);
        privateCheck = findViewById(R.id.street_product_order_private_check);
        memoEdit = findViewById(R.id.street_product_order_memo_edit);
        addressTxt.setOnClickListener(v -> Router.Street.createStreetAddressManagerStation()
                .setIsSelectorMode(true).startForResult(this, REQUEST_ADDRESS));
        findViewById(R.id.street_product_order_submit_btn).setOnClickListener(v -> submit());
        mPayTask = new PayTask(this, new OrderPayListener());
        showProducts();
    }

    /** One line a product, "title  key x count", and the total of the prices in cents. */
    private void showProducts() {
        StringBuilder text = new StringBuilder();
        totalPrice = 0;
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.optJSONObject(i);
            text.append(product.optString("title")).append("  ").append(product.optString("sku_desc"))
                    .append(" x").append(product.optInt("count")).append('\n');
            totalPrice += product.optInt("price") * product.optInt("count");
        }
        productsTxt.setText(text.toString().trim());
        totalTxt.setText(String.format(Locale.US, "￥ %.2f", totalPrice / 100d));
    }

    private void submit() {
        if (contact == null) {
            addressTxt.setError(getString(R.string.street_product_order_need_address));
            return;
        }
        BuyInfo[] buyInfos = new BuyInfo[products.length()];
        for (int i = 0; i < buyInfos.length; i++) {
            JSONObject product = products.optJSONObject(i);
            buyInfos[i] = new BuyInfo(product.optInt("product_id"), product.optInt("sku_id"),
                    product.optInt("rush_id"), product.optInt("count"), memoEdit.getText().toString());
        }
        mPayTask.setState(new PayTaskSubmit(this, contact.getId(), privateCheck.isChecked() ? 1 : 0, buyInfos));
        mPayTask.request();
    }

    /** The submitted orders are paid together; their ids come under "data" as a list or one id. */
    private void payOrders(JSONObject data) {
        JSONArray idsJson = data.optJSONArray("data");
        final long[] ids;
        if (idsJson != null) {
            ids = new long[idsJson.length()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = idsJson.optLong(i);
            }
        } else {
            ids = new long[]{data.optLong("data")};
        }
        StreetPayUtils.showPaymentDialog(this, payType -> {
            mPayTask.setState(new PayTaskPay(StreetProductOrderActivity.this, ids, payType, totalPrice));
            mPayTask.request();
        });
    }

    private void openOrders(int tab) {
        Router.Street.createStreetOrderStation().setOrderIndex(tab).start(this);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            contact = data.getParcelableExtra("street_contact_info_key");
            if (contact != null) {
                addressTxt.setError(null);
                addressTxt.setText(contact.getReceiver() + "  " + contact.getPhone() + "\n"
                        + contact.getProvinceCityZone().replace(",", "") + contact.getAddress());
            }
        }
    }

    private class OrderPayListener implements PayTask.PayTaskOnStateFinishListener {
        @Override
        public void onStart() {
            showWaiting(null);
        }

        @Override
        public void onPayTaskSubmit(boolean success, JSONObject data) {
            hideWaiting();
            if (success) {
                payOrders(data);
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
                openOrders(TAB_UNPAID);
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
            openOrders(success ? TAB_PAID : TAB_UNPAID);
        }

        @Override
        public void onPayTaskQueryPaid(boolean success, JSONObject data) {
            hideWaiting();
        }
    }
}
