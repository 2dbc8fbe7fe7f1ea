package com.ixvirio.app.feature.mobilepay.presenter.impl;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.account.CoupleInfo;
import com.ixvirio.app.feature.mobilepay.model.PayOrder;
import com.ixvirio.app.feature.mobilepay.model.PhoneLocation;
import com.ixvirio.app.feature.mobilepay.model.RechargeOption;
import com.ixvirio.app.feature.mobilepay.model.RechargeOrder;
import com.ixvirio.app.feature.mobilepay.net.RechargeApi;
import com.ixvirio.app.feature.mobilepay.presenter.RechargePresenter;
import com.ixvirio.app.feature.mobilepay.view.RechargeView;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Drives the top-up screen from the signed-in couple's account and the server's answers: the
 * options of a number, its location, the order (asked again until it is ready), the charge to pay
 * it and whether it was paid.
 */
public class RechargePresenterImpl implements RechargePresenter {

    private RechargeView view;
    private RechargeOrder order;

    @Inject
    public RechargePresenterImpl() {
    }

    @Override
    public void setView(RechargeView view) {
        this.view = view;
    }

    @Override
    public void reset() {
        order = null;
    }

    private static CoupleInfo coupleInfo() {
        return AccountManager.getAccount().getCoupleInfo();
    }

    @Override
    public String getMyAvatar() {
        return coupleInfo().getAvatar();
    }

    @Override
    public String getLoverAvatar() {
        return AccountManager.hasLover() ? coupleInfo().getLoverAvatar() : null;
    }

    @Override
    public String getMyName() {
        return coupleInfo().getNickname();
    }

    @Override
    public String getLoverName() {
        return AccountManager.hasLover() ? coupleInfo().getLoverNickname() : null;
    }

    @Override
    public String getMyPhone() {
        return AccountManager.getAccount().getPhone();
    }

    @Override
    public String getLoverPhone() {
        return AccountManager.hasLover() ? coupleInfo().getLoverPhone() : "single";
    }

    @Override
    public boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    @Override
    public void loadOptions(final int rechargeType, String phone) {
        new RechargeApi(new Answer() {
            @Override
            public void onSuccess(JSONObject data) {
                List<RechargeOption> options = new ArrayList<>();
                JSONArray list = data.optJSONArray("list");
                for (int i = 0; list != null && i < list.length(); i++) {
                    options.add(new RechargeOption(list.optJSONObject(i)));
                }
                if (view != null) {
                    view.setOptionsData(options, rechargeType);
                }
            }
        }).options(rechargeType, phone);
    }

    @Override
    public void queryLocation(String phone) {
        new RechargeApi(new Answer() {
            @Override
            public void onSuccess(JSONObject data) {
                if (view != null) {
                    view.onLocateSuccess(new PhoneLocation(data));
                }
            }
        }).location(phone);
    }

    @Override
    public void createOrder(String phone, String optionName, int optionId, int price, boolean isLover, int rechargeType) {
        new RechargeApi(new OrderAnswer()).createOrder(phone, optionName, optionId, price, isLover, rechargeType);
    }

    @Override
    public void queryOrder(long orderId) {
        new RechargeApi(new OrderAnswer()).order(orderId);
    }

    @Override
    public void createPayOrder(final int wechatChannel) {
        if (order == null) {
            return;
        }
        new RechargeApi(new Answer() {
            @Override
            public void onSuccess(JSONObject data) {
                if (view != null) {
                    view.onPayResult(new PayOrder(data), wechatChannel);
                }
            }
        }).createPayOrder(order.getOrderId(), wechatChannel);
    }

    @Override
    public void queryOrderStatus(long orderId) {
        new RechargeApi(new Answer() {
            @Override
            public void onSuccess(JSONObject data) {
                if (view != null) {
                    view.onPaidResult(data.optBoolean("paid"));
                }
            }
        }).paid(orderId);
    }

    @Override
    public void start() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
        view = null;
    }

    /** An order answered: ready to pay, or asked again later. */
    private class OrderAnswer extends Answer {
        @Override
        public void onSuccess(JSONObject data) {
            RechargeOrder answered = new RechargeOrder(data);
            if (view == null) {
                return;
            }
            if (answered.getStatus() == 1) {
                order = answered;
                view.onOrderReady(answered);
            } else {
                view.onOrderQueryRetry(answered.getOrderId());
            }
        }
    }

    /** An answer whose failure the screen is told of. */
    private abstract class Answer extends HttpResponse {
        Answer() {
            super(view != null ? view.getContext() : null);
        }

        @Override
        public void onError(int errCode) {
            super.onError(errCode);
            if (view != null) {
                view.onError();
            }
        }

        @Override
        public void onError(HttpErrMsg errMsg) {
            onError(0);
        }
    }
}
