package com.ixvirio.app.pay;

import android.app.Activity;
import android.content.Intent;

import com.pingplusplus.android.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A charge paid through the relay screen reaches the payment stand-in and comes back unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentHelperTest {

    /** Hands the result that the started screen set back to the screen that started it. */
    private static void returnResult(Activity from, Activity to, Intent started) {
        ShadowActivity shadow = shadowOf(from);
        shadowOf(to).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void aChargeComesBackUnpaid() {
        List<String> heard = new ArrayList<>();
        PaymentHelper helper = new PaymentHelper(new PayListener() {
            public void onPaySuccess(String channel) {
                heard.add("success " + channel);
            }

            public void onPayFail(String channel) {
                heard.add("fail " + channel);
            }

            public void onPayCancel(String channel) {
                heard.add("cancel " + channel);
            }

            public void onPayInvalid(String channel) {
                heard.add("invalid " + channel);
            }
        });
        Activity payer = Robolectric.buildActivity(Activity.class).setup().get();
        helper.payWithActivity(payer, "{\"channel\":\"wx\",\"amount\":600}");

        Intent relayIntent = shadowOf(payer).getNextStartedActivityForResult().intent;
        PayHandleActivity relay = Robolectric.buildActivity(PayHandleActivity.class, relayIntent).setup().get();
        Intent payIntent = shadowOf(relay).getNextStartedActivityForResult().intent;
        assertEquals("com.ixvirio.app.wxapi.WXPayEntryActivity", payIntent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(PaymentActivity.class, payIntent).setup().get();

        returnResult(page, relay, payIntent);
        returnResult(relay, payer, relayIntent);
        helper.parsePayResult(PayConstant.PAY_REQUEST_CODE_PAYMENT, shadowOf(relay).getResultCode(), shadowOf(relay).getResultIntent());
        assertEquals(List.of("cancel wx"), heard);
    }
}
