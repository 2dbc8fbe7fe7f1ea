/*
 * Handles the web page's "event/bank/open" bridge call. It reads a JSON parameter string and shows
 * an OpenBankBuilder sheet for choosing a payment channel. When the user picks a channel, it
 * dismisses the sheet and starts a recharge through the shared PayManager. The recharge runs on
 * the IO scheduler and reports back on the main thread, where the Subscriber toggles the
 * activity's blocking loader and turns the outcome into a success, cancel, error or fail payload.
 * Every reply that is sent goes through the JsBridgeCallback given to action: at once on bad
 * input, or later when the recharge finishes or fails.
 */
package com.dorrotro.feature.packet.jsbridge;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.event.VipEvent;
import com.dorrotro.common.exception.PayException;
import com.dorrotro.common.executor.net.http.ErrorMessage;
import com.dorrotro.common.pay.PayManager;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.feature.packet.OpenBankBuilder;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.http.HttpException;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 网页-打开领取红包
 * </pre>
 */
public class JsOpenBankApi extends BaseJsBridgeApi {

    /**
     * One PayManager per bridge object, reused by every recharge started from its sheets.
     */
    private final PayManager payManager = new PayManager();

    @Override
    public String apiName() {
        return "event/bank/open";
    }

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public boolean action(Context context, String uriApi, JsBridgeCallback callback, SparseArray<Object> params) {
        super.action(context, uriApi, callback, params);
        // Only a live BaseCompatActivity can host the sheet and the loader, so any other context,
        // or a finishing activity, returns false without calling back.
        if (!(context instanceof BaseCompatActivity)) {
            return false;
        }
        if (((BaseCompatActivity) context).isFinishing()) {
            return false;
        }

        // The JSON text is read from the inherited field this.params, not from the SparseArray
        // argument; an empty value gets an error reply at once and still returns true.
        if (StringUtils.isEmpty(this.params)) {
            callback.onResult(createCallbackData(createErrorJson("params = null")));
            return true;
        }

        try {
            // optString gives an empty string for any missing key, so the sheet can show blank
            // fields instead of failing.
            JSONObject jsonObject = new JSONObject(this.params);
            String business = jsonObject.optString("business");
            String channel = jsonObject.optString("channel");
            String amount = jsonObject.optString("amount");
            String title = jsonObject.optString("title");
            String supplement = jsonObject.optString("supplement");

            String linkText;
            String linkUrl;
            String link = jsonObject.optString("link");
            // link must itself hold a JSON object string such as {"url":"...","text":"Rules"}; if
            // it is missing, optString gives an empty string and this constructor throws, so no
            // sheet is shown and the catch below replies with the error.
            JSONObject linkObject = new JSONObject(link);
            linkUrl = linkObject.optString("url");
            linkText = linkObject.optString("text");

            String wxSub = jsonObject.optString("wx_sub_title");
            String aliSub = jsonObject.optString("ali_sub_title");
            String defaultChannel = jsonObject.optString("default_channel");
            new OpenBankBuilder(context)
                    .title(title)
                    .amount(amount)
                    .channel(channel)
                    .linkText(linkText)
                    .linkUrl(linkUrl)
                    .supplement(supplement)
                    .wxSubTitle(wxSub)
                    .aliSubTitle(aliSub)
                    .defaultChannel(defaultChannel)
                    .setActionListener((sheet, payWay) -> {
                        // business is captured from the outer JSON unparsed and handed to pay,
                        // which pulls module and product out of it; payWay is the channel chosen
                        // in the sheet, not the channel field read above.
                        sheet.dismiss();
                        pay(context, business, payWay, callback);
                    })
                    .build()
                    .show();
        } catch (Exception e) {
            // Any JSON or builder failure ends here: the message is logged and sent to the page as
            // an error, and action still returns true.
            LogUtil.e(e.getMessage());
            callback.onResult(createCallbackData(createErrorJson(e.getMessage())));
        }
        return true;
    }

    /**
     * 充值
     *
     * @param context  当前页面
     * @param business 业务参数(JSON)
     * @param channel  支付渠道
     * @param callback 网页回调
     */
    private void pay(Context context, String business, String channel, JsBridgeCallback callback) {
        // Rechecked because the sheet's action can fire well after action returned, by which time
        // the activity may be finishing.
        if (!(context instanceof BaseCompatActivity)) {
            return;
        }
        if (((BaseCompatActivity) context).isFinishing()) {
            return;
        }

        // An empty business string returns silently, so the page gets no callback for this tap.
        if (StringUtils.isEmpty(business)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(business);
            String module = jsonObject.optString("module");
            String product = jsonObject.optString("product");
            // recharge emits no useful items: completion means success and an error carries the
            // failure kind; work moves to the IO scheduler and results come back on the main
            // thread, where the activity's loader can be changed.
            payManager.recharge((BaseCompatActivity) context, module, product, 1, channel, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onStart() {
                            // onStart runs on the thread that calls subscribe, before subscribeOn
                            // switches threads, so the loader appears right away.
                            super.onStart();
                            if (!((BaseCompatActivity) context).isFinishing()) {
                                ((BaseCompatActivity) context).showBlockLoading();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            if (!((BaseCompatActivity) context).isFinishing()) {
                                ((BaseCompatActivity) context).hideBlockLoading();
                            }
                            // The success reply goes out after the loader is hidden and before the
                            // VIP event is posted.
                            callback.onResult(createCallbackData(createPaySuccessJson()));
                            // 发出VIP状态刷新事件
                            EventBus.postMain(VipEvent.class).onCoupleVipOpened();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (!((BaseCompatActivity) context).isFinishing()) {
                                ((BaseCompatActivity) context).hideBlockLoading();
                            }
                            // This is checked first, so a PayException of type 1 becomes a cancel
                            // reply, and any other PayException falls through to the generic fail
                            // reply.
                            if (e instanceof PayException && ((PayException) e).getErrorType() == 1) {
                                callback.onResult(createCallbackData(createPayCancelJson()));
                            } else if (e instanceof BizException) {
                                // Business errors keep the server's code; the message may be a
                                // JSON ErrorMessage, whose content is then used, or plain text,
                                // which parse wraps unchanged.
                                BizErrorData errorBean = ((BizException) e).getErrorBean();
                                String errMsg = errorBean.getMessage();
                                ErrorMessage error = parse(errMsg);
                                callback.onResult(createCallbackData(createErrorJson(errorBean.getCode(),
                                        error == null ? errMsg : error.getContent())));
                            } else if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                // HTTP failures reply with the status code and the response's own
                                // message.
                                callback.onResult(createCallbackData(createErrorJson(httpException.code(),
                                        httpException.getResponse().message())));
                            } else {
                                callback.onResult(createCallbackData(createPayFailJson()));
                            }
                        }

                        // Nothing is done per item: the stream is typed Void and the outcome is
                        // read from onCompleted and onError.
                        @Override
                        public void onNext(Void unused) {

                        }
                    });
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            callback.onResult(createCallbackData(createErrorJson(e.getMessage())));
        }
    }

    /**
     * Turns a server message into an ErrorMessage: JSON text is parsed by Gson, and text Gson
     * rejects, such as Insufficient balance, comes back as an ErrorMessage whose content is that
     * same text. Gson returns null for a null or empty message, which is why the caller falls back
     * to errMsg.
     */
    private ErrorMessage parse(String json) {
        try {
            return AppTools.getGson().fromJson(json, ErrorMessage.class);
        } catch (JsonSyntaxException e) {
            ErrorMessage errorMessage = new ErrorMessage();
            errorMessage.setContent(json);
            return errorMessage;
        }
    }
}
