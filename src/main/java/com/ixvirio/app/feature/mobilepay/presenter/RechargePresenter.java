package com.ixvirio.app.feature.mobilepay.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.mobilepay.view.RechargeView;

/**
 * The top-up screen's presenter: the couple's numbers, a number's options and location, the order
 * and its payment.
 */
public interface RechargePresenter extends Presenter {
    void setView(RechargeView view);

    /** Forgets the number's order and payment. */
    void reset();

    String getMyAvatar();

    String getLoverAvatar();

    String getMyName();

    String getLoverName();

    String getMyPhone();

    /** The lover's number; "single" for a user without a lover, empty when the lover has none. */
    String getLoverPhone();

    boolean isPhoneNumber(String phone);

    void loadOptions(int rechargeType, String phone);

    void queryLocation(String phone);

    void createOrder(String phone, String optionName, int optionId, int price, boolean isLover, int rechargeType);

    /** Asks again whether the order is ready to be paid. */
    void queryOrder(long orderId);

    void createPayOrder(int wechatChannel);

    /** Asks whether the order was paid. */
    void queryOrderStatus(long orderId);
}
