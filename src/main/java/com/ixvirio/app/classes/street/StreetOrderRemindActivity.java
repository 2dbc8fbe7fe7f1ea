package com.ixvirio.app.classes.street;

import android.os.Bundle;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.router.Router;
import com.ixvirio.router.street.StreetOrderRemindStation;

import java.util.Locale;

/**
 * What came of paying orders: paid (order state 1) or not, and the total in cents; "done" goes
 * back to the order list, which has reloaded.
 */
public class StreetOrderRemindActivity extends StreetBaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.street_order_remind_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StreetOrderRemindStation station = Router.Street.getStreetOrderRemindStation(getIntent());
        boolean paid = station.getOrderState() == 1;
        mTitleBar.setTitle(paid ? R.string.street_pay_success : R.string.street_pay_failed);
        ((TextView) findViewById(R.id.street_remind_state_txt)).setText(paid ? R.string.street_pay_success : R.string.street_pay_failed);
        ((TextView) findViewById(R.id.street_remind_price_txt)).setText(String.format(Locale.US, "￥ %.2f", station.getTotalPrice() / 100d));
        findViewById(R.id.street_remind_done_btn).setOnClickListener(v -> back());
    }
}
