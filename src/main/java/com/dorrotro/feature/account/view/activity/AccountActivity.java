/*
 * Hosts the account flow as a stack of fragments. The router action picks the first fragment. The
 * next one depends on which fragment just finished and, after phone verification, on the
 * verity_type value in its arguments. Steps that end in a login call goHomePage, which opens home
 * directly or asks AccountPresenter for ads, with showAds then opening the spouse-search station.
 * A new intent that names this activity as its source, arriving while the user is logged out,
 * sends the stack back to PhoneFragment. On resume it hides three floating overlays, and on first
 * show it posts a version-upgrade check event.
 */
package com.dorrotro.feature.account.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.imuxuan.floatingview.XeaFloatingView;
import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.BaseMoreFragment;
import com.dorrotro.common.app.BaseMoreFragmentActivity;
import com.dorrotro.common.event.ApplicationEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.account.AccountStation;
import com.dorrotro.common.router.singleton.SpouseSearchStation;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.account.presenter.AccountPresenter;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.view.AccountView;
import com.dorrotro.feature.account.view.fragment.LoginFragment;
import com.dorrotro.feature.account.view.fragment.PhoneFragment;
import com.dorrotro.feature.account.view.fragment.PhoneVerifyFragment;
import com.dorrotro.feature.account.view.fragment.RegisterFragment;
import com.dorrotro.feature.account.view.fragment.SubmitFragment;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.ads.entity.ResourceEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.party.floatingview.PartyFloatingManager;
import com.umeng.analytics.MobclickAgent;
import com.yiqiting.floatingview.YiQiTingFloatingManager;

import permissions.dispatcher.PermissionUtils;

public class AccountActivity extends BaseMoreFragmentActivity implements AccountView {
    /**
     * Created lazily by goHomePage, only when the logged-in account's hasLover is false, and
     * reused on later calls.
     */
    private AccountPresenter presenter;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

            if (intent == null) {
                return;
            }

            // The from value is read from the new intent argument.
            if ("com.dorrotro.feature.account.view.activity.AccountActivity".equals(Router.Account.getAccountStation(intent).getFrom())) {
                // Only a logged-out user is redirected; a logged-in user keeps the current stack.
                if (!com.dorrotro.common.account.AccountManager.isLogin()) {
                    // 如果没登录
                    if (!fragmentList.isEmpty()) {
                        Fragment fragment = fragmentList.get(0);
                        // Skipped when the first fragment in fragmentList is already a
                        // PhoneFragment, so the stack is not sent back to the page it already
                        // starts with.
                        if (!(fragment instanceof PhoneFragment)) {
                            backPage((BaseMoreFragment) fragment, PhoneFragment.class);
                        }
                    }
                }
            }
    }

    @Override
    protected BaseMoreFragment onFistFragmentCreate(Bundle savedInstanceState) {
        // Fires the launch analytics event only the first time: the flag defaults to true, is
        // read, and is then stored as false in the app preferences.
        if (SPTools.getAppSP().getBoolean("account_first_open", true)) {
            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.register.launch");
            SPTools.getAppSP().put("account_first_open", false);
        }
            AccountStation accountStation = Router.Account.getAccountStation(getIntent());
            Bundle args = null;
            // The router args are reused only when they are a Bundle. Any other type, or null, is
            // replaced with a new Bundle, so from and verity_type always have a bundle to go into.
            if (accountStation.getArgs() instanceof Bundle) {
                args = (Bundle) accountStation.getArgs();
            }
            if (args == null) {
                args = new Bundle();
            }
            args.putString("from", accountStation.getFrom());
            args.putInt("verity_type", accountStation.getVerifyType());

            BaseMoreFragment fragment;

            // An unknown or null action falls back to PhoneFragment, the same as the explicit
            // phone action, because equals on the literal handles null.
            if ("login".equals(accountStation.getAction())) {
                fragment = new LoginFragment();
            } else if ("phone".equals(accountStation.getAction())) {
                fragment = new PhoneFragment();
            } else if ("verify".equals(accountStation.getAction())) {
                fragment = new PhoneVerifyFragment();
            } else if ("submit_register".equals(accountStation.getAction())) {
                LogUtil.d("acct 初始化注册页面信息:{}", args);
                fragment = new SubmitFragment();
            } else {
                fragment = new PhoneFragment();
            }
            fragment.setArguments(args);
            return fragment;
    }

    @Override
    protected BaseMoreFragment onNextFragmentCreate(BaseMoreFragment current, Bundle args) {
        LogUtil.d("onNextFragmentCreate {}", current);
        BaseMoreFragment  fragment = null;
        // A null args is replaced so that the getInt below does not dereference null.
        if (args == null) {
            args = new Bundle();
        }

            if (current instanceof  RegisterFragment) {
                fragment = new LoginFragment();
            } else if (current instanceof LoginFragment) {
                goHomePage();
            } else if (current instanceof PhoneFragment) {
                //输入手机号 跳转
                LogUtil.d("acct 下一步进入验证码页面：{}", args);
                fragment = new PhoneVerifyFragment();
            } else if (current instanceof PhoneVerifyFragment) {
                // A missing verity_type reads as 410, which goes home. Example: 210 yields a
                // SubmitFragment; 110 sets RESULT_OK and finishes; 510 and 610 just finish; 1, 410
                // and 10010 go home; 310 opens reset-password with setResetPasswd(false) and these
                // args, then finishes. Any other value returns null and navigates nowhere.
                int verityType = args.getInt("verity_type", 410);
                if (410 == verityType) {
                    goHomePage();
                } else if (210 == verityType) {// 注册页面
                    LogUtil.d("acct 下一步注册页面信息:{}", args);
                    fragment = new SubmitFragment();
                } else if (110 == verityType) {
                    setResult(RESULT_OK);
                    finish();
                } else if (510 == verityType) {
                    finish();
                } else if (1 == verityType) {
                    goHomePage();
                } else if (10010 == verityType) {
                    goHomePage();
                } else if (610 == verityType) {
                    finish();
                } else if (310 == verityType) {
                    Router.Account.createResetPasswdStation()
                            .setResetPasswd(false)
                            .setArgs(args)
                            .setFrom("com.dorrotro.feature.account.view.activity.ResetPasswdActivity")
                            .start(this);
                    finish();
                }
            } else if (current instanceof SubmitFragment) {
                goHomePage();
            } else {
                finish();
            }
        return fragment;
    }

    @Override
    protected void backPage(BaseMoreFragment current) {
        if (fragmentList.size()<=1 && !AccountManager.isLogin()) {
            if (fragmentList.size() == 1 && !(current instanceof RegisterFragment)) {
                finish();
            } else {
                super.backPage(current);
            }
        } else {
            super.backPage(current);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
        // The upgrade check is deferred until the window is first shown, and it is posted through
        // EventBus.postMain with this activity as its argument.
        EventBus.postMain(ApplicationEvent.class).onVersionUpgradeCheck(this);
    }

    public void goHomePage() {
        // Does nothing when not logged in. If hasLover is true, it opens home and finishes.
        // Otherwise it requests home ads through the presenter, and navigation then continues in
        // showAds, this activity's AccountView callback.
        if (com.dorrotro.common.account.AccountManager.isLogin()) {
            if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
                Router.Home.createHomeStation()
                        .setFrom("com.dorrotro.feature.account.view.activity.AccountActivity")
                        .setAnimal(7, 7)
                        .start(this);
                finish();
            } else {
                if (presenter == null) {
                    presenter = new AccountPresenter(this, new AccountRepository(
                            new RemoteDatasource(new AccountApi()),
                            new LocalDatasource()));
                }
                presenter.requestHomeAds();
            }
        }
    }

    //跳转单身首页
    private void goSingleHomePage(AdEntity singleHomeAdEntity) {

        SpouseSearchStation station = Router.Singleton.createSpouseSearchStation();
        // A null ad leaves the station without ads info, but the station still starts and this
        // activity still finishes.
        if (singleHomeAdEntity != null) {
            station.setAdsInfo(singleHomeAdEntity);
        }
        station.setAnimal(7, 7)
                .start(this);
        finish();

    }

    /**
     * 请求权限
     */
    private void requestNecessaryPermission() {
        if (!PermissionUtils.hasSelfPermissions(this, "android.permission.READ_PHONE_STATE")) {
            requestPermissionPhoneState();
        } else if (!PermissionUtils.hasSelfPermissions(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            requestPermissionStorage();
        } else {
            LogUtil.v("hasSelfPermissions");
        }
    }

    @Override
    public void showAds(AdEntity adEntity) {
        // An ad counts as usable only if it has a material with a non-empty image list; otherwise
        // navigation goes ahead with no ad.
        if (adEntity == null || adEntity.getMaterial() == null || adEntity.getMaterial().getImageList() == null || adEntity.getMaterial().getImageList().isEmpty()) {
            goSingleHomePage(null);
        } else {
            // Navigation is started first. The preload of the first image then runs on the
            // application context, so it does not depend on this finishing activity.
            goSingleHomePage(adEntity);
            // 预加载
            try {
                String url = adEntity.getMaterial().getImageList().get(0).getUrl();
                GlideApp.with(Utils.getApp()).load(url).preloadOptions().preload();
            } catch (Exception e) {
                LogUtil.e("单身首页广告图片加载失败 e:{}", e.getMessage());
            }

        }
    }

    @Override
    public void showLoading() {
        showBlockLoading();
    }

    @Override
    public void hideLoading() {
        hideBlockLoading();
    }

    /**
     * Every storage outcome, whether allowed, denied or denied for good, moves on to the
     * phone-state request, so the two prompts run one after the other.
     */
    @Override
    public void onPermissionAllowWithStorage() {
        LogUtil.i("获取 WRITE_EXTERNAL_STORAGE 权限 成功");
        requestPermissionPhoneState();
    }

    @Override
    public void onPermissionDeniedWithStorage() {
        LogUtil.i("已拒绝 WRITE_EXTERNAL_STORAGE 权限");
        requestPermissionPhoneState();
    }

    @Override
    public void onPermissionDeniedAndNeverAskWithStorage() {
        LogUtil.i("已拒绝 WRITE_EXTERNAL_STORAGE 权限，并不再询问");
        requestPermissionPhoneState();
    }

    @Override
    public void onPermissionAllowWithPhoneState() {
        super.onPermissionAllowWithPhoneState();
        LogUtil.i("获取 READ_PHONE_STATE 权限 成功");
    }

    @Override
    public void onPermissionDeniedWithPhoneState() {
        LogUtil.i("已拒绝 READ_PHONE_STATE 权限");
        super.onPermissionDeniedWithPhoneState();
    }

    @Override
    public void onPermissionDeniedAndNeverAskWithPhoneState() {
        super.onPermissionDeniedAndNeverAskWithPhoneState();
        LogUtil.i("已拒绝 READ_PHONE_STATE 权限，并不再询问");
    }

    @Override
    public void loginAccount(Account account) {
    }

    @Override
    public void registerPage(String phone, String newPassword) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded, as an install-apk event carrying the request code;
        // the result data is not read.
        if (RESULT_OK == resultCode) {
            EventBus.postMain(ApplicationEvent.class).onInstallApk(requestCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("acct", "AccountActivity onResume");
        // Each overlay is hidden only if its manager currently holds a view. Any exception from
        // the managers is logged, so onResume still completes.
        try {
            if (XeaFloatingView.get().getView() != null) {
                XeaFloatingView.get().getView().setVisibility(View.GONE);
            }

            if (YiQiTingFloatingManager.get().getView() != null) {
                YiQiTingFloatingManager.get().getView().setVisibility(View.GONE);
            }

            if (PartyFloatingManager.get().getView() != null) {
                PartyFloatingManager.get().getView().setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            LogUtil.e(ex, "");
        }
    }

}
