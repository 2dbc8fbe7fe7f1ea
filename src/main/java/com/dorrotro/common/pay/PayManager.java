/*
 * Drives an in-app purchase end to end as one RxJava chain: recharge places an order through
 * PayRepository, polls the charge by the returned task id until its status is 1, hands the charge
 * string to the WeChat, Alipay or PPlus payment SDK chosen by payChannel, then records the success
 * with UMeng and reports the payment back. Each SDK step is a lazy Observable.create that starts
 * the SDK on subscription and turns its listener callbacks into one onNext plus onCompleted, or
 * one PayException error. Nothing runs until the caller subscribes, and any error stops the chain
 * before reporting.
 */
package com.dorrotro.common.pay;

import android.app.Activity;
import android.content.Intent;

import com.dorrotro.common.api.http.PayApi;
import com.dorrotro.common.entity.pay.PayChargeEntity;
import com.dorrotro.common.entity.pay.PayOrderEntity;
import com.dorrotro.common.exception.PayException;
import com.dorrotro.common.pay.datasource.RemoteDatasource;
import com.dorrotro.common.util.UMengAppTrackUtils;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.pay.PayListener;
import com.dorrotro.lib.pay.PaymentHelper;
import com.dorrotro.lib.pay.alipay.Alipay;
import com.dorrotro.lib.pay.wxpay.OrderInfoUtils;
import com.dorrotro.lib.pay.wxpay.Wxpay;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PayManager {

    /**
     * Polling stops once the previous wait has reached this many milliseconds; the check runs
     * before the next wait is added, so the last wait can exceed it (see queryChargeInfoByTaskId).
     */
    private static final long MAX_DELAY_MILLIS = 30 * 1000L;
    /**
     * The first poll wait, and also the step that each later wait grows by, multiplied by the
     * attempt number.
     */
    private static final long START_DELAY_MILLIS = 500L;
    /**
     * Built once in the constructor with a fresh RemoteDatasource and PayApi; every server call in
     * this class goes through it.
     */
    private final PayRepository payRepository;
    /**
     * Holds the PaymentHelper made by the most recent PPlus subscription; each new subscription
     * replaces it.
     */
    private PaymentHelper paymentHelper;

    public PayManager() {
        payRepository = new PayRepository(new RemoteDatasource(new PayApi()));
    }

    /**
     * 支付主找我们后台下单
     *
     * @return Observable<Void>
     */
    public Observable<Void> recharge(final Activity activity, String module, String productId, int count, final String payChannel, final String extData) {
        LogUtil.d("XEA PAY recharge({},{},{},{},{})", module, productId, count, payChannel, extData);
        // The three flatMaps run in order: the order gives a taskId, polling gives a charge with
        // status 1, the SDK emits that same charge on success, and the last step reports it. An
        // order, poll or SDK error skips every later step, so neither tracking nor reportPaid
        // happens.
        return payRepository.order(module, productId, count, payChannel, extData)
                .flatMap(new Func1<PayOrderEntity, Observable<PayChargeEntity>>() {
                    @Override
                    public Observable<PayChargeEntity> call(PayOrderEntity payOrderEntity) {
                        LogUtil.d("XEA PAY query success PayOrderQueryEntity={}", payOrderEntity);
                        // Polling starts at attempt 0 with a 500 ms base; the first query is made
                        // at once, before any wait.
                        return queryChargeInfoByTaskId(payOrderEntity.getTaskId(), START_DELAY_MILLIS, 0);
                    }
                })
                .flatMap(new Func1<PayChargeEntity, Observable<PayChargeEntity>>() {
                    @Override
                    public Observable<PayChargeEntity> call(PayChargeEntity payChargeEntity) {
                        // payChannel must be non-null, since switching on a null String throws
                        // NullPointerException; any value other than the two native names,
                        // including an unknown one, goes to PPlus.
                        switch (payChannel) {
                            case "native_wx":
                                return payNativeWX(activity, payChargeEntity);
                            case "native_alipay":
                                return payNativeAlipay(activity, payChargeEntity);
                            default:
                                return payPPlus(activity, payChargeEntity);
                        }
                    }
                })
                .flatMap(new Func1<PayChargeEntity, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(PayChargeEntity payChargeEntity) {
                        LogUtil.d("XEA PAY recharge payChannel={} resultId = {} or {}", payChannel, payChargeEntity.getOrderId(),payChargeEntity.getChargeId());
                        // Recorded only after the SDK reported success and before the server is
                        // told; the amount is sent as its decimal string.
                        UMengAppTrackUtils.paySuccess( Utils.getApp(),payChargeEntity.getOrderId(), payChargeEntity.getModule(), String.valueOf(payChargeEntity.getAmount()));
                        // Native channels identify the payment by orderId and leave chargeId null;
                        // PPlus does the reverse, matching which id the pay step used as resultId.
                        switch (payChannel) {
                            case "native_wx":
                            case "native_alipay":
                                // reportPaid is subscribed on the io scheduler, so the report
                                // request does not run on the thread that delivered the SDK
                                // result.
                                return payRepository.reportPaid(null, payChargeEntity.getOrderId())
                                        .subscribeOn(Schedulers.io());
                            default:
                                return payRepository.reportPaid(payChargeEntity.getChargeId(), null)
                                        .subscribeOn(Schedulers.io());
                        }
                    }
                });
    }

    /**
     * 支付，PPlus 支付
     *
     * @return Observable<Void>
     */
    @Deprecated
    public Observable<Void> pay(final Activity activity, String chargeId, final String charge) {

        // Only chargeId and charge are filled in; every other field keeps its default, and
        // payPPlus emits this same object on success.
        PayChargeEntity paymentEntity = new PayChargeEntity();
        paymentEntity.setChargeId(chargeId);
        paymentEntity.setCharge(charge);
        return payPPlus(activity, paymentEntity)
                .flatMap(new Func1<PayChargeEntity, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(PayChargeEntity payChargeEntity) {
                        LogUtil.d("XEA PAY pay payChargeEntity={}", payChargeEntity);
                        // Reports by chargeId only, as recharge does for the PPlus channel; no
                        // tracking event is sent on this path.
                        return payRepository.reportPaid(payChargeEntity.getChargeId(), null)
                                .subscribeOn(Schedulers.io());
                    }
                });
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Static, so it forwards the result to PaymentHelper.parsePayResult without reference to
        // any PayManager instance or its paymentHelper field.
        PaymentHelper.parsePayResult(requestCode, resultCode, data);
    }

    /**
     * 轮询查询是否支付完成，每次间隔递增 500 毫秒，间隔达到 30 秒后停止轮询，return exception;
     */
    private Observable<PayChargeEntity> queryChargeInfoByTaskId(final long taskId, final long currentDelayMillis, final int attempt) {
        // Each call makes one query; status 1 ends polling with that charge, while any other
        // status waits and recurses with attempt + 1. Traced from recharge, the waits are 500,
        // 1000, 2000, 3500, 5500, 8000, 11000, 14500, 18500, 23000, 28000 and 33500 ms; 33500 is
        // still scheduled because the check saw 28000, so the thirteenth query is the last and a
        // status other than 1 then fails. A query error ends polling at once.
        return payRepository.queryCharge(taskId)
                .flatMap(new Func1<PayChargeEntity, Observable<PayChargeEntity>>() {
                    @Override
                    public Observable<PayChargeEntity> call(PayChargeEntity payOrderQueryEntity) {
                        LogUtil.d("XEA PAY query map payOrderQueryEntity={} currentDelayMillis ={}", payOrderQueryEntity, currentDelayMillis);
                        if (payOrderQueryEntity.getStatus() == 1) {
                            return Observable.just(payOrderQueryEntity);
                        } else if (currentDelayMillis < MAX_DELAY_MILLIS) {
                            // The new wait is the last one plus 500 times attempt, e.g.
                            // currentDelayMillis 1000 at attempt 2 gives 1000 + 500 * 2 = 2000.
                            final long delay = currentDelayMillis + START_DELAY_MILLIS * attempt;
                            // Observable.timer emits once after the delay, on RxJava's computation
                            // scheduler by default, and the next query is subscribed from there.
                            return Observable.timer(delay, TimeUnit.MILLISECONDS)
                                    .flatMap(new Func1<Long, Observable<PayChargeEntity>>() {
                                        @Override
                                        public Observable<PayChargeEntity> call(Long aLong) {
                                            return queryChargeInfoByTaskId(taskId, delay, attempt + 1);
                                        }
                                    });
                        } else {
                            // A plain Exception rather than a PayException, so a polling timeout
                            // can be told apart from an SDK outcome by its type.
                            return Observable.error(new Exception("query timeout"));
                        }
                    }
                });
    }

    /**
     * PPlus 支付
     */
    private Observable<PayChargeEntity> payPPlus(final Activity activity, PayChargeEntity payChargeEntity) {
        // PPlus results are identified by chargeId, which is used only in logs and in the
        // PayException passed to the subscriber.
        final String resultId = payChargeEntity.getChargeId();
        final String charge = payChargeEntity.getCharge();
        // Observable.create defers the SDK call, so every subscription builds a new helper and
        // starts a new payment.
        return Observable.create(new Observable.OnSubscribe<PayChargeEntity>() {
            @Override
            public void call(final Subscriber<? super PayChargeEntity> subscriber) {
                // Each callback ends the stream: success emits the input entity unchanged and then
                // completes, while failure, cancel and invalid become a PayException with code 2,
                // 1 and 3.
                paymentHelper = new PaymentHelper(new com.dorrotro.lib.pay.PayListener() {
                    @Override
                    public void onPaySuccess(String platform) {
                        LogUtil.d("XEA PAY onPaySuccess channel={} chargeId={}", new Object[]{platform, resultId});
                        subscriber.onNext(payChargeEntity);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onPayFailure(String platform) {
                        subscriber.onError(new PayException(2, "onPayFail", platform, resultId));
                        LogUtil.d("XEA PAY onPayFail channel={} chargeId={}", new Object[]{platform, resultId});
                    }

                    @Override
                    public void onPayCanceled(String platform) {
                        subscriber.onError(new PayException(1, "onPayCancel", platform, resultId));
                        LogUtil.d("XEA PAY onPayCancel channel={} chargeId={}", new Object[]{platform, resultId});
                    }

                    @Override
                    public void onPayInvalid(String platform) {
                        subscriber.onError(new PayException(3, "onPayInvalid", platform, resultId));
                        LogUtil.d("XEA PAY onPayInvalid channel={} chargeId={}", new Object[]{platform, resultId});
                    }
                });
                // The payment starts only after the listener is attached; its result comes back
                // only through that listener.
                paymentHelper.pay(activity, charge);
            }
        });
    }

    /**
     * 微信的原生支付
     */
    private Observable<PayChargeEntity> payNativeWX(final Activity activity, PayChargeEntity payChargeEntity) {
        // Native channels identify the payment by orderId instead of chargeId.
        final String resultId = payChargeEntity.getOrderId();
        final String charge = payChargeEntity.getCharge();
        return Observable.create(new Observable.OnSubscribe<PayChargeEntity>() {
            @Override
            public void call(final Subscriber<? super PayChargeEntity> subscriber) {
                // An empty charge ends in PayException code 3 before the WeChat SDK is touched.
                if (StringUtils.isEmpty(charge)) {
                    subscriber.onError(new PayException(3, "onPayInvalid", "native_wx", resultId));
                    LogUtil.d("XEA PAY onPayInvalid channel={} orderId={}", new Object[]{"native_wx", resultId});
                    return;
                }
                // The charge string is parsed into a PayReq; a null result or an empty appId is
                // treated as invalid, the same as an empty charge.
                PayReq payReq = OrderInfoUtils.getPayReq(charge);
                if (payReq == null || StringUtils.isEmpty(payReq.appId)) {
                    subscriber.onError(new PayException(3, "onPayInvalid", "native_wx", resultId));
                    LogUtil.d("XEA PAY onPayInvalid channel={} orderId={}", new Object[]{"native_wx", resultId});
                    return;
                }

                // Wxpay is initialised with the appId parsed from this charge before the instance
                // is fetched, so the appId always comes from the current order.
                Wxpay.init(activity, payReq.appId);
                Wxpay wxpay = Wxpay.getInstance(activity);
                // The listener is set before pay is called; its callbacks map to the same
                // PayException codes as payPPlus.
                wxpay.setPayListener(new com.dorrotro.lib.pay.PayListener() {
                    @Override
                    public void onPaySuccess(String platform) {
                        LogUtil.d("XEA PAY onPaySuccess channel={} orderId={}", new Object[]{platform, resultId});
                        subscriber.onNext(payChargeEntity);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onPayFailure(String platform) {
                        subscriber.onError(new PayException(2, "onPayFail", platform, resultId));
                        LogUtil.d("XEA PAY onPayFail channel={} orderId={}", new Object[]{platform, resultId});
                    }

                    @Override
                    public void onPayCanceled(String platform) {
                        subscriber.onError(new PayException(1, "onPayCancel", platform, resultId));
                        LogUtil.d("XEA PAY onPayCancel channel={} orderId={}", new Object[]{platform, resultId});
                    }

                    @Override
                    public void onPayInvalid(String platform) {
                        subscriber.onError(new PayException(3, "onPayInvalid", platform, resultId));
                        LogUtil.d("XEA PAY onPayInvalid channel={} orderId={}", new Object[]{platform, resultId});
                    }
                });
                wxpay.pay(payReq);
            }
        });
    }

    /**
     * 支付宝的原生支付
     */
    private Observable<PayChargeEntity> payNativeAlipay(final Activity activity, PayChargeEntity payChargeEntity) {
        // Unlike the WeChat path, only an empty charge is rejected here; the string is then passed
        // to Alipay unparsed.
        final String resultId = payChargeEntity.getOrderId();
        final String charge = payChargeEntity.getCharge();
        return Observable.create(new Observable.OnSubscribe<PayChargeEntity>() {
            @Override
            public void call(final Subscriber<? super PayChargeEntity> subscriber) {
                if (StringUtils.isEmpty(charge)) {
                    subscriber.onError(new PayException(3, "onPayInvalid", "native_alipay", resultId));
                    LogUtil.d("XEA PAY onPayInvalid channel={} orderId={}", new Object[]{"native_alipay", resultId});
                    return;
                }
                // A new Alipay object for each subscription, bound to this activity and to a
                // listener with the same outcome mapping as the other channels.
                Alipay alipay = new Alipay(activity, new com.dorrotro.lib.pay.PayListener() {
                    @Override
                    public void onPaySuccess(String platform) {
                        LogUtil.d("XEA PAY onPaySuccess channel={} orderId={}", new Object[]{platform, resultId});
                        subscriber.onNext(payChargeEntity);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onPayFailure(String platform) {
                        subscriber.onError(new PayException(2, "onPayFail", platform, resultId));
                        LogUtil.d("XEA PAY onPayFail channel={} orderId={}", new Object[]{platform, resultId});
                    }

                    @Override
                    public void onPayCanceled(String platform) {
                        subscriber.onError(new PayException(1, "onPayCancel", platform, resultId));
                        LogUtil.d("XEA PAY onPayCancel channel={} orderId={}", new Object[]{platform, resultId});
                    }

                    @Override
                    public void onPayInvalid(String platform) {
                        subscriber.onError(new PayException(3, "onPayInvalid", platform, resultId));
                        LogUtil.d("XEA PAY onPayInvalid channel={} orderId={}", new Object[]{platform, resultId});
                    }
                });
                alipay.pay(charge);
            }
        });
    }
}
