/*
 * Shows a three-page welcome carousel and, when the user taps skip, leads into login. In onCreate
 * it starts a SecVerify pre-check and stores the outcome in isOneLogin, and toLoginPage reads that
 * flag to choose between the one-tap flow and the phone-login screen. A token from a successful
 * one-tap login goes through tokenToPhone to an AccountPresenter. The presenter then calls back
 * into the AccountView methods here: loginAccount routes to home or requests ads, showAds opens
 * the singles page, and registerPage opens registration. Because automatic closing is turned off,
 * those success routes close the SecVerify authorization page themselves.
 */
package com.dorrotro.feature.account.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.imuxuan.floatingview.XeaFloatingView;
import com.mob.secverify.GetTokenCallback;
import com.mob.secverify.PageCallback;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.event.ApplicationEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.singleton.SpouseSearchStation;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.presenter.AccountPresenter;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.view.AccountView;
import com.dorrotro.feature.account.view.adapter.OneLoginAdapter;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.Utils;
import com.party.floatingview.PartyFloatingManager;
import com.umeng.analytics.MobclickAgent;
import com.yiqiting.floatingview.YiQiTingFloatingManager;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseCompatActivity implements AccountView {
    private TextView mTvSkip;
    private Banner mBanner;
    /**
     * Filled once by initBanner with three pages, and the banner adapter is built from this list.
     */
    private List<WelcomeActivity.BannerItem> items = new ArrayList<>();

    /**
     * Written asynchronously by the preVerify callbacks and false until a pre-check succeeds, so a
     * skip tap before then goes to the phone-login page.
     */
    private boolean isOneLogin;
    /**
     * Created on first need by tokenToPhone or loginAccount and reused afterwards, so both calls
     * share one instance.
     */
    private AccountPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarLightMode(this);
        setContentView(R.layout.activity_welcome);
        // Starts the asynchronous pre-check before building views, giving it the most time to
        // finish before the user can tap skip.
        preVerify();

        // Must run before initBanner, which dereferences mBanner assigned here; reversing the
        // order throws a NullPointerException.
        initView();
        initBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the three floating windows while this screen is shown; any exception, such as a
        // manager returning no view, is logged and swallowed so the resume still completes.
        try {
            XeaFloatingView.get().getView().setVisibility(View.GONE);
            YiQiTingFloatingManager.get().getView().setVisibility(View.GONE);
            PartyFloatingManager.get().getView().setVisibility(View.GONE);
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
        // Runs once, when the window first appears, and posts the agreement check to the main
        // thread with this activity as context.
        EventBus.postMain(ApplicationEvent.class).onAgreementCheck(this);
    }

    private void initBanner() {
        items.add(new WelcomeActivity.BannerItem(R.drawable.welcome_one, "恋爱仪式感，就上小恩爱", "全网超过2亿次安装"));
        items.add(new WelcomeActivity.BannerItem(R.drawable.welcome_two, "情侣365天说“我爱你”", "打卡提现1520元现金红包"));
        items.add(new WelcomeActivity.BannerItem(R.drawable.welcome_four, "情侣地图", "时刻守护彼此，安全感满满"));

        // The anonymous subclass supplies the real binding, since the onBindView of
        // MyBannerAdapter itself is empty.
        mBanner.setAdapter(new MyBannerAdapter<WelcomeActivity.BannerItem>(items) {

            @Override
            public void onBindView(MyViewHolder holder, WelcomeActivity.BannerItem data, int position, int size) {
                holder.iv_logo.setImageResource(data.rsLogId);
                holder.tv_title.setText(data.title);
                holder.tv_tips.setText(data.tips);
            }
        });

        mBanner.setIndicator(new CircleIndicator(this));
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        mBanner.setOnBannerListener((o, i) -> {

        });
    }

    private void preVerify() {
        // 判断当前网络环境是否支持
        if (SecVerify.isVerifySupport()) {
            LogUtil.d("karma mob 支持一键登录：{}");
            SecVerify.setTimeOut(5000);
            SecVerify.setDebugMode(true);
            SecVerify.preVerify(new PreVerifyCallback() {
                @Override
                public void onComplete(Void data) {
                    LogUtil.d("karma mob 预登录成功：{}");
                    // Only this success callback enables the one-tap path; a failure or an
                    // unsupported network leaves the flag false.
                    isOneLogin = true;
                }

                @Override
                public void onFailure(VerifyException e) {
                    LogUtil.d("karma mob 秒验预登录错误信息：{} {}", e.getCode(), e.getCause());
                    isOneLogin = false;
                }
            });
        } else {
            isOneLogin = false;
            LogUtil.d("karma mob 不支持一键登录：{}");
        }
    }

    private void initView() {
        mTvSkip = findViewById(R.id.tv_skip);
        mTvSkip.setOnClickListener(view -> {
            toLoginPage();
            // The flag reads true when it was never stored, so the analytics event fires only on
            // the first skip tap and is then suppressed by storing false. Navigation via
            // toLoginPage has already been attempted either way.
            if (SPTools.getAppSP().getBoolean("welcome_first_open", true)) {
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.greet");
                SPTools.getAppSP().put("welcome_first_open", false);
            }
        });
        mBanner = findViewById(R.id.banner);
    }

    private void toLoginPage() {
        LogUtil.d("toLoginPage");
        // If the stored privacy_protocol_show flag reads true, the tap opens no login page at all.
        if (SPTools.getAppSP().getBoolean("privacy_protocol_show"))
            return;
        if (isOneLogin) {
            oneLogin();
        } else {
            Router.Account.createAccountStation()
                    .setVerifyType(410)
                    .setAction("phone")
                    .setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity")
                    .setAnimal(7, 7)
                    .start(this);
        }
    }

    private void oneLogin() {
        // Sets the adapter class for the SDK authorization page, and the next call keeps that page
        // open after login. It stays open until a routing method below calls finishOAuthPage.
        SecVerify.setAdapterClass(OneLoginAdapter.class);
        // 修改属性是否自动销毁授权页
        SecVerify.autoFinishOAuthPage(false);
        // 一键登录请求
        showLoading();
        SecVerify.verify(new PageCallback() {
            @Override
            public void pageCallback(int code, String msg) {
                LogUtil.d("karma mob 页面：{} {}", code, msg);
                // Code 6119150 finishes this activity, and code 6119140 leaves everything as is.
                // Any other code, for example 0, hides the loader and opens phone login with the
                // back stack cleared.
                if (code == 6119150) {
                    finish();
                } else if (code != 6119140) {
                    hideLoading();
                    // 跳转到登录页面
                    Router.Account.createAccountStation()
                            .setVerifyType(410)
                            .setAction("phone")
                            .setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity")
                            .setAnimal(7, 7)
                            .clearActivities()
                            .start(WelcomeActivity.this);

                }
            }
        }, new GetTokenCallback() {
            @Override
            public void onComplete(VerifyResult data) {
                // 登录成功的回调，可获取token
                LogUtil.d("karma mob 登录成功");
                tokenToPhone(data);
            }

            @Override
            public void onFailure(VerifyException e) {
                // 登录失败的回调
                LogUtil.d("karma mob 登录失败：{}", e.getMessage());
                // On token failure, the SDK dialog is dismissed and the flow falls back to phone
                // login, clearing earlier activities. The authorization page is not finished on
                // this path.
                CommonProgressDialog.dismissProgressDialog();
                // 跳转到登录页面
                Router.Account.createAccountStation()
                        .setVerifyType(410)
                        .setAction("phone")
                        .setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity")
                        .setAnimal(7, 7)
                        .clearActivities()
                        .start(WelcomeActivity.this);
            }
        });
    }

    private void tokenToPhone(VerifyResult data) {
        // Dismisses any SDK dialog first. A non-null result then gets a fresh dialog while the
        // presenter posts the op token, token and operator. A null result leaves no dialog and no
        // request.
        CommonProgressDialog.dismissProgressDialog();
        if (data != null) {
            CommonProgressDialog.showProgressDialog(WelcomeActivity.this);
            if (presenter == null) {
                presenter = new AccountPresenter(this, new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource()));
            }
            presenter.postMiaoyanToken(data.getOpToken(), data.getToken(), data.getOperator());
        }
    }

    @Override
    public void showAds(AdEntity adEntity) {
        // A missing ad, material or image list, or an empty image list, sends the user to the
        // singles page without ad info.
        if (adEntity == null
                || adEntity.getMaterial() == null
                || adEntity.getMaterial().getImageList() == null
                || adEntity.getMaterial().getImageList().isEmpty()) {
            goSingleHomePage(null);
        } else {
            // Navigation starts before the preload, so a failed preload is only logged and never
            // blocks the route. Only the first image URL is preloaded.
            goSingleHomePage(adEntity);
            try {
                final String imageURL = adEntity.getMaterial().getImageList().get(0).getUrl();
                GlideApp.with(Utils.getApp()).load(imageURL).preloadOptions().preload();
            } catch (Exception e) {
                LogUtil.e("单身首页广告图片加载失败 e:{}", e.getMessage());
            }
        }
    }

    private void goSingleHomePage(AdEntity singleHomeAdEntity) {
        // Ad info is attached only when present; either way the page opens with earlier activities
        // cleared, and then the authorization page is closed.
        SpouseSearchStation station = Router.Singleton.createSpouseSearchStation();
        if (singleHomeAdEntity != null) {
            station.setAdsInfo(singleHomeAdEntity);
        }
        station.setAnimal(7, 7)
                .clearActivities()
                .start(WelcomeActivity.this);
        SecVerify.finishOAuthPage();
    }

    @Override
    public void loginAccount(Account account) {
        // 登录成功后逻辑
        if (AccountManager.getAccount().getCoupleInfo().hasLover()) { // 已有情侣
            Router.Home.createHomeStation()
                    .setFrom("com.dorrotro.feature.account.view.activity.AccountActivity")
                    .setAnimal(7, 7)
                    .clearActivities()
                    .start(this);
            SecVerify.finishOAuthPage();
        } else {// 走单身首页逻辑
            if (presenter == null) {
                presenter = new AccountPresenter(this, new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource()));
            }
            // This branch leaves the authorization page open here; showAds closes it later through
            // goSingleHomePage.
            presenter.requestHomeAds();
        }
    }

    @Override
    public void registerPage(String phone, String sid) {
        LogUtil.d("karma 调用注册页面");
        // The phone goes under the key "phone" and sid under the key "sig" for the registration
        // page.
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("sig", sid);
        Router.Account.createAccountStation()
                .setAction("submit_register")
                .setVerifyType(210)
                .setArgs(bundle)
                .clearActivities()
                .start(WelcomeActivity.this);
        SecVerify.finishOAuthPage();
    }

    @Override
    public void showLoading() {
        // Blocking loader, shown from oneLogin while verification runs.
        showBlockLoading("请稍后");
    }

    @Override
    public void hideLoading() {
        hideBlockLoading();
    }

    /**
     * Looks up the three item views once per created holder, so binding needs no further lookups.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_logo;
        private TextView tv_title;
        private TextView tv_tips;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.iv_logo = itemView.findViewById(R.id.iv_logo);
            this.tv_title = itemView.findViewById(R.id.tv_title);
            this.tv_tips = itemView.findViewById(R.id.tv_tips);
        }
    }

    /**
     * Inflates welcome_activity_home_item for every page. Binding is left to subclasses because
     * the type parameter gives no access to item fields.
     */
    private class MyBannerAdapter<T> extends BannerAdapter<T, MyViewHolder> {

        public MyBannerAdapter(List<T> datas) {
            super(datas);
        }

        @Override
        public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.welcome_activity_home_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindView(MyViewHolder holder, T data, int position, int size) {
        }
    }

    /**
     * One carousel page: a drawable resource id plus a title and tips text.
     */
    private class BannerItem {
        public int rsLogId;
        public String title;
        public String tips;

        public BannerItem(int rsLogId, String title, String tips) {
            this.rsLogId = rsLogId;
            this.title = title;
            this.tips = tips;
        }
    }


    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Delegates unchanged, so key handling, including back, is the default behavior.
        return super.onKeyDown(keyCode, event);
    }
}
