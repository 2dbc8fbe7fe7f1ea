package com.ixvirio.app.classes.pay;

import android.content.Intent;
import android.view.View;

import com.ixvirio.app.R;

/**
 * Pays on Alipay's web page: the page (request 11) closes the pay ways when it pays.
 */
class PayButtonClickListener implements View.OnClickListener {
    private final PayWaysActivity activity;
    private final Intent intent;
    private final String productId;
    private final String target;

    PayButtonClickListener(PayWaysActivity activity, Intent intent, String productId, String target) {
        this.activity = activity;
        this.intent = intent;
        this.productId = productId;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        Intent web = new Intent(intent);
        web.setClass(activity, AlipayWebViewActivity.class);
        web.putExtra("product_id", productId);
        web.putExtra("target", target);
        activity.startActivityForResult(web, 11);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
