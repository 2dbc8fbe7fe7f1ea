/*
 * Runs payments as RxJava 1 Observable chains. recharge places an order and polls the server by
 * task id until a charge is ready. It then hands that charge to the WeChat, Alipay or generic
 * PaymentHelper SDK according to the channel, and reports the returned id to the server. pay runs
 * only the SDK and report steps, for a charge that already exists. Each SDK call is wrapped in
 * Observable.create, which emits the id on success and a PayException on failure, cancel or
 * invalid. The paymentHelper field keeps the latest generic helper so that onActivityResult can
 * pass activity results to it.
 */
package com.ixvirio.app.pay;

import android.app.Activity;
import android.content.Intent;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.pay.PayListener;
import com.dorrotro.lib.pay.PaymentHelper;
import com.dorrotro.lib.pay.alipay.Alipay;
import com.dorrotro.lib.pay.wxpay.OrderInfoUtils;
import com.dorrotro.lib.pay.wxpay.Wxpay;
import com.dorrotro.lib.utils.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixvirio.app.pay.repository.PayRepository;
import com.ixvirio.app.pay.repository.entity.PayChargeEntity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PayManager {

    /**
     * The polling limit is checked against the next retry delay, not against the total time spent
     * waiting.
     */
    private static final long MAX_DELAYMILLIS = (long) 30 * 1000;

    /**
     * Serves both as the first delay value and as the step by which each retry delay grows.
     */
    private static final long START_DELAYMILLIS = (long) 500;

    private PayRepository payRepository;
    private PaymentHelper paymentHelper;

    public PayManager(PayRepository payRepository) {
        this.payRepository = payRepository;
    }

    /**
     * 1 请求服务器，下单,返回taskId.
     * 2 根据taskId轮循，获取服务器下单结果
     * 3 调用第三方SDK 去支付
     * 4 支付完成，上报服务器
     *
     * @param activity
     * @param amount
     * @param channel
     * @return
     */
    public Observable<Void> recharge(Activity activity, String fund, String title, int amount, String channel, String extra) {
        PayManager manager = this;
        return payRepository.order(fund, title, amount, channel, extra)
                .flatMap(entity -> {
                    LogUtil.d("query success PayOrderQueryEntity={}", entity);
                    // The first query goes out at once; the 500 ms value and times 0 only shape
                    // the retry waits.
                    return manager.queryChargeInfoByTaskId(entity.getTaskId(), START_DELAYMILLIS, 0);
                })
                .flatMap(entity -> {
                    // Channel must not be null, since a switch on a null String throws
                    // NullPointerException.
                    switch (channel) {
                        case "native_wx":
                            return payNativeWX(activity, entity.getOrderId(), entity.getCharge());
                        case "native_alipay":
                            return payNativeAlipay(activity, entity.getOrderId(), entity.getCharge());
                        default:
                            // Any channel other than the two native names uses the generic helper
                            // and emits the charge id, not the order id.
                            return payPPlus(activity, entity.getChargeId(), entity.getCharge());
                    }
                })
                .flatMap(resultId -> {
                    LogUtil.d("recharge payChannel={} resultId = {}", channel, resultId);
                    // Native channels emitted an order id and report it as the second argument;
                    // all others report a charge id as the first.
                    switch (channel) {
                        case "native_wx":
                        case "native_alipay":
                            return payRepository.reportPaid(null, resultId)
                                    .subscribeOn(Schedulers.io());
                    }
                    return payRepository.reportPaid(resultId, null)
                            .subscribeOn(Schedulers.io());
                });
    }

    public Observable<Void> pay(Activity activity, String chargeId, String charge) {
        // Skips ordering and polling and always uses the generic helper.
        return payPPlus(activity, chargeId, charge).flatMap(resultId -> {
            LogUtil.d("pay payChargeEntity={}", resultId);
            return payRepository.reportPaid(resultId, null)
                    .subscribeOn(Schedulers.io());
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null until a generic payment has been subscribed. Only the most recently created helper
        // gets the result.
        if (paymentHelper != null) {
            paymentHelper.parsePayResult(requestCode, resultCode, data);
        }
    }

    /**
     * 轮循查询服务器返回charge
     *
     * @param taskId
     * @param currentDelayMillis
     * @return
     */
    final Observable<PayChargeEntity> queryChargeInfoByTaskId(long taskId, long currentDelayMillis, int times) {
        PayManager manager = this;
        return payRepository.queryCharge(taskId)
                .flatMap(payOrderQueryEntity -> {
                    LogUtil.d("query map payOrderQueryEntity={} currentDelayMillis ={}", payOrderQueryEntity, currentDelayMillis);
                    // Status 1 ends polling and emits the entity. A failed query is passed
                    // straight downstream, with no retry.
                    if (payOrderQueryEntity.getStatus() == 1) {
                        return Observable.just(payOrderQueryEntity);
                    } else if (currentDelayMillis < MAX_DELAYMILLIS) {
                        // Each wait is the previous wait plus times×500 ms: 500, 1000, 2000, 3500,
                        // 5500, 8000, 11000, 14500, 18500, 23000, 28000, 33500. After the 33500 ms
                        // wait the delay is no longer below 30000, so the 13th query either
                        // succeeds or times out, roughly 149 s in total.
                        long delay = currentDelayMillis + times * START_DELAYMILLIS;
                        return Observable.timer(delay, TimeUnit.MILLISECONDS)
                                .flatMap(new Func1<Long, Observable<PayChargeEntity>>() {
                                    @Override
                                    public Observable<PayChargeEntity> call(Long aLong) {
                                        return manager.queryChargeInfoByTaskId(taskId, delay, times + 1);
                                    }
                                });
                    } else {
                        // A plain Exception, not a PayException, so subscribers cannot read a type
                        // code from it.
                        return Observable.error(new Exception("query timeout"));
                    }
                });
    }

    /**
     * 调用PPlus 第三方SDK 去支付
     *
     * @param activity
     * @param chargeId
     * @return
     */
    private Observable<String> payPPlus(Activity activity, String chargeId, String charge) {
        return Observable.create(subscriber -> {
            // Created only on subscription, and each one replaces the field, so an earlier helper
            // stops receiving activity results.
            paymentHelper = new PaymentHelper(new PayListener() {
                @Override
                public void onPaySuccess(String channel) {
                    LogUtil.d(" onPaySuccess channel={} chargeId={}", channel, chargeId);
                    // Emits the chargeId that was passed in; only the error cases record the
                    // channel the SDK reported.
                    subscriber.onNext(chargeId);
                    subscriber.onCompleted();
                }

                @Override
                public void onPayFailure(String channel) {
                    subscriber.onError(new PayException(PayException.TYPE_FAIL, "onPayFail", channel, chargeId));
                    LogUtil.d("onPayFail channel={} chargeId={}", channel, chargeId);
                }

                @Override
                public void onPayCanceled(String channel) {
                    subscriber.onError(new PayException(PayException.TYPE_CANCEL, "onPayCancel", channel, chargeId));
                    LogUtil.d("onPayCancel channel={} chargeId={}", channel, chargeId);
                }

                @Override
                public void onPayInvalid(String channel) {
                    subscriber.onError(new PayException(PayException.TYPE_INVALID, "onPayInvalid", channel, chargeId));
                    LogUtil.d("onPayInvalid channel={} chargeId={}", channel, chargeId);
                }
            });

            paymentHelper.pay(activity, charge);
        });
    }

    private Observable<String> payNativeWX(Activity activity, String orderId, String charge) {
        return Observable.create(subscriber -> {
            // An empty charge fails as invalid without reaching the SDK, with the channel name
            // fixed to "native_wx".
            if (StringUtils.isEmpty(charge)) {
                subscriber.onError(new PayException(PayException.TYPE_INVALID, "onPayInvalid", "native_wx", orderId));
                LogUtil.d("onPayInvalid channel={} orderId={}", "native_wx", orderId);
            } else {
                PayReq payReq = OrderInfoUtils.getPayReq(charge);
                // A charge that does not parse, or parses without an appId, is also reported as
                // invalid.
                if (payReq == null || StringUtils.isEmpty(payReq.appId)) {
                    subscriber.onError(new PayException(PayException.TYPE_INVALID, "onPayInvalid", "native_wx", orderId));
                    LogUtil.d("onPayInvalid channel={} orderId={}", "native_wx", orderId);
                } else {
                    // Initialised with the appId taken from this charge before the instance is
                    // fetched.
                    Wxpay.init(activity, payReq.appId);
                    Wxpay instance = Wxpay.getInstance(activity);
                    // The listener is set before pay so this request's callback reaches this
                    // subscriber.
                    instance.setPayListener(new PayListener() {
                        @Override
                        public void onPaySuccess(String channel) {
                            LogUtil.d(" onPaySuccess channel={} orderId={}", channel, orderId);
                            // Native payments emit the order id, which recharge then reports as
                            // the second argument.
                            subscriber.onNext(orderId);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onPayFailure(String channel) {
                            subscriber.onError(new PayException(PayException.TYPE_FAIL, "onPayFail", channel, orderId));
                            LogUtil.d("onPayFail channel={} orderId={}", channel, orderId);
                        }

                        @Override
                        public void onPayCanceled(String channel) {
                            subscriber.onError(new PayException(PayException.TYPE_CANCEL, "onPayCancel", channel, orderId));
                            LogUtil.d("onPayCancel channel={} orderId={}", channel, orderId);
                        }

                        @Override
                        public void onPayInvalid(String channel) {
                            subscriber.onError(new PayException(PayException.TYPE_INVALID, "onPayInvalid", channel, orderId));
                            LogUtil.d("onPayInvalid channel={} orderId={}", channel, orderId);
                        }
                    });
                    instance.pay(payReq);
                }
            }
        });
    }

    private Observable<String> payNativeAlipay(Activity activity, String orderId, String charge) {
        return Observable.create(subscriber -> {
            // Unlike WeChat, the charge is passed to the SDK without being parsed; only emptiness
            // is checked.
            if (StringUtils.isEmpty(charge)) {
                subscriber.onError(new PayException(PayException.TYPE_INVALID, "onPayInvalid", "native_alipay", orderId));
                LogUtil.d("onPayInvalid channel={} orderId={}", "native_alipay", orderId);
            } else {
                Alipay alipay = new Alipay(activity, new PayListener() {
                    @Override
                    public void onPaySuccess(String channel) {
                        LogUtil.d(" onPaySuccess channel={} orderId={}", channel, orderId);
                        subscriber.onNext(orderId);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onPayFailure(String channel) {
                        subscriber.onError(new PayException(PayException.TYPE_FAIL, "onPayFail", channel, orderId));
                        LogUtil.d("onPayFail channel={} orderId={}", channel, orderId);
                    }

                    @Override
                    public void onPayCanceled(String channel) {
                        subscriber.onError(new PayException(PayException.TYPE_CANCEL, "onPayCancel", channel, orderId));
                        LogUtil.d("onPayCancel channel={} orderId={}", channel, orderId);
                    }

                    @Override
                    public void onPayInvalid(String channel) {
                        subscriber.onError(new PayException(PayException.TYPE_INVALID, "onPayInvalid", channel, orderId));
                        LogUtil.d("onPayInvalid channel={} orderId={}", channel, orderId);
                    }
                });
                // The outcome arrives through the listener above, which ends this Observable.
                alipay.pay(charge);
            }
        });
    }
}
