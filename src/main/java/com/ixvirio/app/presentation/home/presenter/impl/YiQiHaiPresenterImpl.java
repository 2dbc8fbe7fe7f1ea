/*
 * Runs the YiQiHai screen's network requests: exchange time, real-name check and report, call
 * check, banner with game list, and asset info. Each public action sends one request through a
 * HomeRepository and answers the YiQiHaiView from a DefaultSubscriber. When the failure is a
 * BizException, the message inside its error bean is parsed as a JSON string to get text for the
 * view. setView must run before any response arrives, because every callback uses mView with no
 * null check. The lifecycle hooks are empty, so requests are not tied to start, stop or destroy.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import android.text.TextUtils;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.model.AssetInfoModel;
import com.ixvirio.app.model.YiQiHaiBannerModel;
import com.ixvirio.app.presentation.home.presenter.YiQiHaiPresenter;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource;
import com.ixvirio.app.presentation.home.view.YiQiHaiView;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

@PerFragment
public class YiQiHaiPresenterImpl implements YiQiHaiPresenter {
    private HomeRepository homeRepository;
    private YiQiHaiView mView;

    @Inject
    public YiQiHaiPresenterImpl() {
        // The repository chain is built here instead of being injected, so the constructor takes
        // no arguments and each presenter owns its own HomeRepository and HomeApi.
        homeRepository = new HomeRepository(new RemoteDatasource(new HomeApi()));
    }

    @Override
    public void exchangeTime() {
        homeRepository.getExchangeTime(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                // The returned string is ignored. Only the fact that the request succeeded is
                // reported.
                super.onNext(s);
                mView.exchangeTimeSuc();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("exchangeTime" + ":" + e.getMessage());
                // Only BizException failures can reach the view. Other failures are logged and
                // then dropped.
                if (!(e instanceof BizException)) {
                    return;
                }
                BizErrorData errorBean = ((BizException) e).getErrorBean();
                // Only business code 663604 is handled. For it, a message {"content":"x"} leads to
                // exchangeTimeErr("x"), and optString gives "" when the key is absent. Any other
                // code, an empty message, or a message that is not valid JSON leaves the view
                // uninformed.
                if (errorBean.getCode() == 663604) {
                    String message = errorBean.getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            String code = jsonObject.optString("content");
                            mView.exchangeTimeErr(code);
                        } catch (JSONException e1) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void realNameCheck() {
        homeRepository.getRealNameCheck(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // An empty response skips the view call. A body {"is_real":true} gives true, and a
                // missing key gives false from optBoolean. There is no onError override, so
                // failures go only to DefaultSubscriber.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        boolean is_real = jsonObject.optBoolean("is_real");
                        mView.realNameCheck(is_real);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void realNameReport(String realName, String idNumber) {
        homeRepository.postRealNameReport(realName, idNumber, new DefaultSubscriber<String>() {

            @Override
            public void onNext(String s) {
                super.onNext(s);
                // The view is notified first, then the success toast is shown.
                mView.realNameReportSuc();
                TipsToastTools.showToast("提交成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("realNameReport" + ":" + e.getMessage());
                if (!(e instanceof BizException)) {
                    return;
                }
                BizErrorData errorBean = ((BizException) e).getErrorBean();
                // Only code 663601 with a non-empty message is handled. The message is read as
                // JSON with title and content keys, and each becomes "" when absent. A parse
                // failure means realNameReportFail is not called.
                if (errorBean.getCode() == 663601 && !TextUtils.isEmpty(errorBean.getMessage())) {
                    try {
                        JSONObject jsonObject = new JSONObject(errorBean.getMessage());
                        String title = jsonObject.optString("title");
                        String content = jsonObject.optString("content");
                        mView.realNameReportFail(title, content);
                    } catch (JSONException e1) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void postCallCheck(String call_type, long target_uid) {
        homeRepository.postCallCheck(call_type, target_uid, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                mView.showCallCheckSuc();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Unlike the other error handlers, every BizException reaches the view regardless
                // of its code. content stays "" when the message is empty or is not valid JSON,
                // and the whole error bean is passed along with it.
                if (e instanceof BizException) {
                    BizErrorData errorBean = ((BizException) e).getErrorBean();
                    String content = "";
                    if (!TextUtils.isEmpty(errorBean.getMessage())) {
                        try {
                            JSONObject jsonObject = new JSONObject(errorBean.getMessage());
                            content = jsonObject.optString("content");
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                    mView.showCallCheckFail(errorBean, content);
                }
            }
        });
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

    }

    @Override
    public void setView(YiQiHaiView view) {
        this.mView = view;
    }

    @Override
    public void loadTopBannerAndGameList() {
        // A single response drives three view calls in a fixed order: the top banner, then the
        // game list, then the real-check flag.
        homeRepository.getYiQiHaiBanner(new DefaultSubscriber<YiQiHaiBannerModel>() {
            @Override
            public void onNext(YiQiHaiBannerModel yiQiHaiBannerModel) {
                super.onNext(yiQiHaiBannerModel);
                LogUtil.d("YiQiHaiBannerModel:" + yiQiHaiBannerModel.toString());
                mView.showTopBanner(yiQiHaiBannerModel.getTop_banner());
                mView.showGameList(yiQiHaiBannerModel.getGames());
                mView.isRealCheck(yiQiHaiBannerModel.isReal_check());
            }
        });
    }

    @Override
    public void loadAssetInfo() {
        // The asset model is logged and then handed to the view whole. No onError override, so
        // failures get only the default handling.
        homeRepository.getAssetInfo(new DefaultSubscriber<AssetInfoModel>() {
            @Override
            public void onNext(AssetInfoModel assetInfoModel) {
                super.onNext(assetInfoModel);
                LogUtil.d("assetInfoModel:" + assetInfoModel.toString());
                mView.showAssetInfo(assetInfoModel);
            }
        });
    }

}
