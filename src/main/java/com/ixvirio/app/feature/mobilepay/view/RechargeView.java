package com.ixvirio.app.feature.mobilepay.view;

import android.content.Context;

import com.ixvirio.app.feature.mobilepay.model.PayOrder;
import com.ixvirio.app.feature.mobilepay.model.PhoneLocation;
import com.ixvirio.app.feature.mobilepay.model.RechargeOption;
import com.ixvirio.app.feature.mobilepay.model.RechargeOrder;

import java.util.List;

/**
 * The top-up screen as its presenter drives it: the options of a number, its location, the order
 * and its payment.
 */
public interface RechargeView {
    /** type 1 is phone credit, 2 data. */
    void setOptionsData(List<RechargeOption> models, int type);

    void onLocateSuccess(PhoneLocation location);

    void onOrderReady(RechargeOrder order);

    /** The order is not ready yet: ask again later. */
    void onOrderQueryRetry(long orderId);

    void onError();

    void onPayResult(PayOrder order, int wechatPayChannel);

    void onPaidResult(boolean payed);

    Context getContext();

    void selectPayType(int wechatChannel);
}
