/*
 * Runs SecVerify one-tap login and routes the user according to its outcome. onCreate registers
 * with EventBus, which onDestroy undoes, and either starts verify or, on an unsupported device,
 * opens phone login directly. verify sets up the SecVerify auth page, logs its UI events and
 * starts verification. A token from it goes to tokenToPhone, which posts it through the
 * AccountPresenter. The AccountView callbacks route onward: loginAccount goes to home or requests
 * ads, showAds opens the spouse search page, registerPage opens registration, and the rest open
 * other login screens. The presenter is created lazily by whichever of tokenToPhone or
 * loginAccount runs first, and is then reused.
 */
package com.dorrotro.feature.account.view.fragment;

import android.os.Bundle;

import com.mob.secverify.GetTokenCallback;
import com.mob.secverify.OAuthPageEventCallback;
import com.mob.secverify.PageCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.UiLocationHelper;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.singleton.SpouseSearchStation;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.feature.account.event.OneLoginEvent;
import com.dorrotro.feature.account.presenter.AccountPresenter;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.view.AccountView;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class OneLoginActivity extends BaseCompatActivity implements AccountView, OneLoginEvent {

    /**
     * Stays null until tokenToPhone gets a non-null result or loginAccount runs, and both create
     * it only if it is still missing.
     */
    private AccountPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.register(this);

        // In the unsupported branch, this activity is not finished and the stack is not cleared,
        // unlike the fallbacks inside verify.
        if (SecVerify.isVerifySupport()) {
            verify();
        } else {
            Router.Account.createAccountStation()
                    .setVerifyType(410)
                    .setAction("phone")
                    .setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity")
                    .setAnimal(7, 7)
                    .start(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void verify() {
        // This progress dialog is closed in one of three places: the default page case, the token
        // failure callback, or tokenToPhone.
        CommonProgressDialog.showProgressDialog(this);
        SecVerify.setAdapterFullName("com.dorrotro.feature.account.view.adapter.OneLoginAdapter");
        // With auto-finish off, the auth page stays open until loginAccount or registerPage calls
        // finishOAuthPage.
        SecVerify.autoFinishOAuthPage(false);
        // The page event callbacks registered here only write log lines.
        SecVerify.OtherOAuthPageCallBack(new OAuthPageEventCallback() {
            @Override
            public void initCallback(OAuthPageEventResultCallback collector) {
                collector.pageOpenCallback(new OAuthPageEventCallback.PageOpenedCallback() {
                    @Override
                    public void handle() {
                        LogUtil.d("nadir mob验证码 pageOpenCallback");
                    }
                });
                collector.loginBtnClickedCallback(new OAuthPageEventCallback.LoginBtnClickedCallback() {
                    @Override
                    public void handle() {
                        LogUtil.d("nadir mob验证码 loginBtnClickedCallback");
                    }
                });

                collector.agreementPageClosedCallback(new AgreementPageClosedCallback() {
                    @Override
                    public void handle() {
                        LogUtil.d("nadir mob验证码 agreementPageClosedCallback");
                    }
                });
                collector.agreementPageOpenedCallback(new AgreementClickedCallback() {
                    @Override
                    public void handle() {
                        LogUtil.d("nadir mob验证码 agreementPageOpenedCallback");
                    }
                });

                collector.cusAgreement1ClickedCallback(new CusAgreement1ClickedCallback() {
                    @Override
                    public void handle() {
                        LogUtil.d("nadir mob验证码 cusAgreement1ClickedCallback");
                    }
                });
                collector.cusAgreement2ClickedCallback(new CusAgreement2ClickedCallback() {
                    @Override
                    public void handle() {
                        LogUtil.d("nadir mob验证码 cusAgreement2ClickedCallback");
                    }
                });

                collector.checkboxStatusChangedCallback(new CheckboxStatusChangedCallback() {
                    @Override
                    public void handle(boolean b) {
                        LogUtil.d("nadir mob验证码 checkboxStatusChangedCallback");
                    }
                });

                collector.pageCloseCallback(new PageClosedCallback() {
                    @Override
                    public void handle() {
                        LogUtil.d("nadir mob验证码 pageCloseCallback");
                        HashMap<String, List<Integer>> allViewlocations = UiLocationHelper.getInstance().getViewLocations();
                        // The location map can be null, in which case there is nothing to read.
                        if (null == allViewlocations) {
                            return;
                        }
                        Set<String> keySet = allViewlocations.keySet();
                        for (String key : keySet) {
                            List<Integer> viewlocation = allViewlocations.get(key);
                            if (null != viewlocation && viewlocation.size() > 0) {
                                for (int i : viewlocation) {
                                }
                            }
                        }
                    }
                });
            }
        });

        SecVerify.verify(new PageCallback() {
            @Override
            public void pageCallback(int page, String msg) {
                LogUtil.d("nadir mob 页面：{} {}", page, msg);
                // Page codes are handled three ways: 6119140 is ignored, 6119150 finishes this
                // activity, and any other code drops the progress dialog and falls back to phone
                // login with the activity stack cleared.
                switch (page) {
                    case 6119140:
                        //无需处理
                        break;
                    case 6119150:
                        finish();
                        break;
                    default:
                        CommonProgressDialog.dismissProgressDialog();
                        Router.Account.createAccountStation()
                                .setVerifyType(410)
                                .setAction("phone")
                                .setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity")
                                .setAnimal(7, 7)
                                .clearActivities()
                                .start(OneLoginActivity.this);

                        break;
                }


            }
        }, new GetTokenCallback() {
            @Override
            public void onComplete(VerifyResult verifyResult) {
                // 获取成功，验证服务端凭证
                LogUtil.d("nadir mob 登录成功：{}", verifyResult.getOperator());

                // A token result goes on to the server exchange instead of logging the user in
                // here.
                tokenToPhone(verifyResult);
            }

            @Override
            public void onFailure(VerifyException throwable) {
                // Failure logs, shows a toast, drops the progress dialog and falls back to phone login.
                LogUtil.d("nadir mob 登录失败：{}", throwable.getMessage());
                TipsToastTools.showLongToast("登录失败" + throwable.getMessage());
                CommonProgressDialog.dismissProgressDialog();
                Router.Account.createAccountStation()
                        .setVerifyType(410)
                        .setAction("phone")
                        .setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity")
                        .setAnimal(7, 7)
                        .clearActivities()
                        .start(OneLoginActivity.this);
            }
        });

    }


    private void tokenToPhone(VerifyResult verifyResult) {
        // The dialog from verify is closed and a new one is shown while the token is posted. A
        // null result leaves no dialog and does nothing more.
        CommonProgressDialog.dismissProgressDialog();

        if (verifyResult != null) {
            CommonProgressDialog.showProgressDialog(this);

            if (presenter == null) {
                presenter = new AccountPresenter(this, new AccountRepository(
                        new RemoteDatasource(new AccountApi()),
                        new LocalDatasource()));
            }
            // Sends the operator token, the token and the operator name reported by SecVerify.
            presenter.postMiaoyanToken(verifyResult.getOpToken(), verifyResult.getToken(), verifyResult.getOperator());
        }
    }

    @Override
    public void showAds(AdEntity entity) {
        // Any missing level, from a null entity down to an empty image list, means navigating with
        // no ad. Example: an entity whose image list is empty leads to goSingleHomePage(null).
        if (entity == null || entity.getMaterial() == null || entity.getMaterial().getImageList() == null || entity.getMaterial().getImageList().isEmpty()) {
            goSingleHomePage(null);
        } else {
            // Navigation starts before the preload, and only the first image is preloaded. A
            // failing preload is logged and does not block the page.
            goSingleHomePage(entity);
            // 预加载
            try {
                String url = entity.getMaterial().getImageList().get(0).getUrl();
                GlideApp.with(Utils.getApp())
                        .load(url)
                        .preloadOptions()
                        .preload();

            } catch (Exception ex) {
                LogUtil.e("单身首页广告图片加载失败 e:{}", ex.getMessage());
            }
        }
    }

    private void goSingleHomePage(final AdEntity singleHomeAdEntity) {
        // The ad is attached only when one is given, and this activity finishes right after
        // starting the page.
        SpouseSearchStation station = Router.Singleton.createSpouseSearchStation();
        if (singleHomeAdEntity != null) {
            station.setAdsInfo(singleHomeAdEntity);
        }
        station.setAnimal(7, 7)
                .start(this);

        finish();
    }

    @Override
    public void loginAccount(Account account) {
        // The auth page is closed by hand here because auto-finish was turned off in verify.
        SecVerify.finishOAuthPage();

        // An account with a lover goes straight home. Otherwise home ads are requested and no
        // navigation happens here.
        if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
            Router.Home.createHomeStation()
                    .setFrom("com.dorrotro.feature.account.view.activity.AccountActivity")
                    .start(this);
            finish();
        } else {
            if (presenter == null) {
                presenter = new AccountPresenter(this, new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource()));
            }
            presenter.requestHomeAds();
        }
    }

    @Override
    public void registerPage(String phone, String sid) {
        LogUtil.d("nadir 调用注册页面");
        SecVerify.finishOAuthPage();

        Bundle args = new Bundle();
        // The sid value is stored under the key "sig".
        args.putString("phone", phone);
        args.putString("sig", sid);

        Router.Account.createAccountStation()
                .setAction("submit_register")
                .setVerifyType(210)
                .setArgs(args)
                .start(this);

    }

    @Override
    public void showLoading() {
        showBlockLoading("请稍后");
    }

    @Override
    public void hideLoading() {
        hideBlockLoading();
    }

    @Override
    public void phoneLogin() {
        Bundle args = new Bundle();
        // Phone login from here is flagged with phone_status 19, unlike the 17 set in
        // registerThird.
        args.putInt("phone_status", 19);
        Router.Account.createAccountStation()
                .setAction("phone")
                .setVerifyType(410)
                .setArgs(args)
                .setAnimal(7, 7)
                .start(this);

    }

    @Override
    public void pwdLogin() {
        Router.Account.createAccountStation()
                .setAction("login")
                .setAnimal(7, 7)
                .start(this);
    }

    @Override
    public void registerThird(Bundle args) {
        // The caller's bundle is changed in place, gaining phone_status 17 before it is handed to
        // the account station with verify type 1.
        args.putInt("phone_status", 17);
        Router.Account.createAccountStation()
                .setAction("phone")
                .setVerifyType(1)
                .setArgs(args)
                .setAnimal(7, 7)
                .start(this);

    }
}
