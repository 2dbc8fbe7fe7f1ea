/*
 * Handles 'game/invite' by first asking the pay repository for the game version status. Only when
 * that status reports is_ok does it read the "type" field from the params, send a game card of
 * that type through ChatActivity and reply success. Otherwise the server's tip is shown as a
 * toast. A blocking loading view covers the whole exchange.
 */
package com.ixvirio.app.classes.common.webview;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.presentation.home.model.GameVersionModel;
import com.ixvirio.app.presentation.home.repository.PayRepository;
import com.ixvirio.app.presentation.home.repository.api.PayApi;
import com.ixvirio.app.presentation.home.repository.datasource.PayRemoteDatasource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明
 *
 * <p>
 * 只允许站内调用
 * bridge.call('game/invite',
 * {
 * "type":"user_account"
 * },
 * function(profile) {
 * console.log(profile)
 * })
 * </p>
 */
public class JsGameInviteApi extends BaseJsBridgeApi {

    /**
     * One repository per API instance, reused across calls.
     */
    private PayRepository mPayRepository = new PayRepository(new PayRemoteDatasource(new PayApi()));


    @Override
    public boolean action(Context context, String params, JsBridgeCallback jsBridgeCallback, SparseArray<Object> data) {
        super.action(context, params, jsBridgeCallback, data);
        if (!(context instanceof BaseCompatActivity)) {
            return false;
        }

        BaseCompatActivity activity = (BaseCompatActivity) context;
        if (activity.isFinishing()) {
            return false;
        }
        // Loading is shown before branching, so each path below (onError, onNext and empty params)
        // must hide it.
        activity.showBlockLoading();
        if (!StringUtils.isEmpty(this.params)) {
            //先请求游戏接口判断是否能够发送
            mPayRepository.obtainGameVersion(new DefaultSubscriber<GameVersionModel>() {
                @Override
                public void onError(Throwable e) {
                    // A request error only hides the loading, and the page gets no callback
                    // result.
                    super.onError(e);
                    activity.hideBlockLoading();
                }

                @Override
                public void onNext(GameVersionModel gameVersionModel) {
                    super.onNext(gameVersionModel);
                    activity.hideBlockLoading();
                    // A null model sends no result to the page.
                    if (gameVersionModel != null) {
                        if (gameVersionModel.isIs_ok()) {
                            try {
                                // The params are parsed again here from the inherited field. A
                                // missing "type" makes getString throw, and that is only logged,
                                // so no result is sent.
                                JSONObject jsonObject = new JSONObject(JsGameInviteApi.this.params);
                                String type = jsonObject.getString("type");
                                LogUtil.d("游戏卡片类型={}", type);
                                ChatActivity.sendGameCardMsg(type);
                                jsBridgeCallback.onResult(createCallbackData(createSuccessJson()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // When is_ok is false the server tip is shown instead of sending the
                            // card, and the page gets no result.
                            TipsToastTools.showLongToast(gameVersionModel.getTip());
                        }
                    }

                }
            });


        } else {
            // Empty params skip the version request and answer with an error right away.
            activity.hideBlockLoading();
            jsBridgeCallback.onResult(createCallbackData(createErrorJson("params is empty")));
        }
        return true;
    }


    @Override
    public String apiName() {
        return "game/invite";
    }

    @Override
    public boolean isInternal() {
        // Marks the API as internal.
        return true;
    }
}
