package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for Ping++'s payment page (the app opens it through its WeChat pay entry alias): no payment
 * channel is had here, so each charge it is handed comes back unpaid, as a payer who cancels
 * ("pay_result" = "cancel").
 */
public class PaymentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", "cancel");
        setResult(RESULT_OK, result);
        finish();
    }
}
