/*
 * Bridges the SMS SDK's callback-based verification-code events to one RxJava Subscriber held by a
 * process-wide singleton. registerEventHandler attaches the shared EventHandler to the SDK and
 * stores the subscriber. afterEvent then turns each relevant result into either an onNext JSON
 * string or an onError, and every delivery is posted to the main thread. unregisterEventHandler
 * detaches the handler, depending on the privacy_protocol_show preference, and unsubscribes the
 * stored subscriber.
 */
package com.dorrotro.feature.account.repository;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.dorrotro.common.executor.net.http.ErrorMessage;
import com.dorrotro.common.share.SMSErrorTools;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class SMSHelp {
    private SMSHelp() {

    }
    /**
     * Lazily created singleton; the lock is taken only while the instance is still null.
     */
    private static SMSHelp smsHelp;
    public static SMSHelp getInstance() {
        if (smsHelp == null) {
            synchronized (SMSHelp.class) {
                if (smsHelp == null) {
                    smsHelp = new SMSHelp();
                }
            }
        }
        return smsHelp;
    }

    /**
     * Single shared target for SDK results; each registerEventHandler call replaces it, so only
     * the most recent subscriber receives later events.
     */
    private Subscriber<? super String> subscriber;
    private EventHandler eventHandler = new EventHandler() {
        @Override
        public void beforeEvent(int event, Object data) {
            super.beforeEvent(event, data);
            LogUtil.d("smssdk beforeEvent event:{} data:{}",event,data);
        }

        @Override
        public void afterEvent(int event, int result, Object data) {
            super.afterEvent(event, result, data);
            LogUtil.d("smssdk afterEvent event:{} result:{} data:{}",event,result,data);
            // On success only EVENT_GET_VERIFICATION_CODE produces output; other completed events
            // are logged above and otherwise ignored.
            if (result == SMSSDK.RESULT_COMPLETE) {
                //回调完成
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE){
                    // The subscriber field is read when the posted block runs, not when the event
                    // arrives, so the result goes to whichever subscriber is stored at that
                    // moment.
                    AppTools.runOnMainThread(() -> {
                        try {
                            JSONObject message = new JSONObject();
                            message.put("platform",1);
                            LogUtil.d("subscriber:{}",subscriber);
                            if (subscriber != null) {
                                subscriber.onNext(message.toString());
                            }
                        } catch (JSONException e) {
                            LogUtil.e(e.getMessage());
                        }
                    });
                }
            } else {
                // A failure whose data is not a Throwable is logged and then dropped.
                if (data instanceof Throwable) {
                    //有错误直接显示错误原因
                    try {
                        // The Throwable's message is parsed as JSON, and if that fails the outer
                        // catch reports the JSONException through onError. A missing status field
                        // makes optInt return 0.
                        JSONObject errorObject = new JSONObject(((Throwable)data).getMessage());
                        int status = errorObject.optInt("status");
                        // For example, status 463 or 477 becomes an onError, while 466 or 475
                        // falls through to the else branch and is sent as data.
                        if ((status >= 462 && status <= 465) || (status >= 476 && status <= 478)) {
                            String errorString = SMSErrorTools.getErrorString((Throwable) data);
                            ErrorMessage errorMessage = new ErrorMessage();
                            errorMessage.setDisplay(1);
                            errorMessage.setContent(errorString);
                            BizErrorData bizErrorData = new BizErrorData();
                            bizErrorData.setCode(status);
                            // The error's message is itself JSON, the serialized ErrorMessage with
                            // display 1 and the SDK error text, and its code is the SDK status.
                            bizErrorData.setMessage(AppTools.getGson().toJson(errorMessage));
                            MobBizException e = new MobBizException(bizErrorData);
                            AppTools.runOnMainThread(() -> {
                                LogUtil.d("subscriber:{}",subscriber);
                                if (subscriber != null) {
                                    subscriber.onError(e);
                                }
                            });
                        } else {
                            // Any other status is delivered as data, e.g.
                            // {"platform":1,"status":0}. Like the other branches, this onNext
                            // runs on the main thread.
                            try {
                                JSONObject message = new JSONObject();
                                message.put("platform",1);
                                message.put("status",status);
                                AppTools.runOnMainThread(() -> {
                                    LogUtil.d("subscriber:{}",subscriber);
                                    if (subscriber != null) {
                                        subscriber.onNext(message.toString());
                                    }
                                });
                            } catch (JSONException e) {
                                LogUtil.e(e.getMessage());
                                AppTools.runOnMainThread(() -> {
                                    LogUtil.d("subscriber:{}",subscriber);
                                    if (subscriber != null) {
                                        subscriber.onError(e);
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        LogUtil.e(e.getMessage());
                        AppTools.runOnMainThread(() -> {
                            LogUtil.d("subscriber:{}",subscriber);
                            if (subscriber != null) {
                                subscriber.onError(e);
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * The handler is registered before the subscriber is stored; calling again passes the same
     * handler object to the SDK and overwrites the subscriber.
     */
    public void registerEventHandler(Subscriber<? super String> subscriber) {
        SMSSDK.registerEventHandler(eventHandler);
        this.subscriber = subscriber;
    }

    public void unregisterEventHandler() {
        // The SDK handler is detached only when the stored privacy_protocol_show flag is false
        // (default true), but the subscriber below is unsubscribed in either case.
        if (!SPTools.getAppSP().getBoolean("privacy_protocol_show", true)) {
            SMSSDK.unregisterEventHandler(eventHandler);
        }
        // The field is not cleared here, so an event posted to the main thread afterwards still
        // reads this subscriber.
        if(subscriber != null && !subscriber.isUnsubscribed()){
            subscriber.unsubscribe();
        }
    }

    /**
     * Uses the same preference check as unregisterEventHandler, but releases every SDK handler and
     * leaves the stored subscriber untouched.
     */
    public void unregisterAllEventHandler() {
        if (!SPTools.getAppSP().getBoolean("privacy_protocol_show", true)) {
            SMSSDK.unregisterAllEventHandler();
        }
    }
}
