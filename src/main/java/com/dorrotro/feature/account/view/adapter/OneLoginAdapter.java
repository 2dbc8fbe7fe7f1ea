/*
 * Customizes the SecVerify one-key login page. It hides the SDK's own body and title, inflates its
 * own layout into the SDK container, and copies the SDK's masked phone number into it. The custom
 * login button only drives the SDK's own agreement checkbox and login button, so the SDK still
 * performs the one-key login. A local checkbox sets isCheckAgree, and the third-party, password
 * and one-key entries are blocked with a toast and a shake until it is true. Third-party logins go
 * through ThirdPlatformLoginPresenter, which calls back login or register here to route to the
 * next screen.
 */
package com.dorrotro.feature.account.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mob.secverify.SecVerify;
import com.mob.secverify.ui.component.LoginAdapter;
import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.constant.SPAppConstant;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.presenter.ThirdPlatformLoginPresenter;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.view.LoginView;
import com.dorrotro.feature.account.view.ThirdRegistView;
import com.dorrotro.lib.log.LogUtil;

/**
 * Acts as its own click, checkbox, login and registration listener, so every callback here shares
 * the fields filled in onCreate.
 */
public class OneLoginAdapter  extends LoginAdapter implements View.OnClickListener, LoginView, ThirdRegistView, CompoundButton.OnCheckedChangeListener {
    private Activity activity;
    private TextView mOtherLogin;
    private RelativeLayout mQQLogin, mWechatLogin, mWeiboLogin, mPwdLogin, mXiaomiLogin, mDebugInfo, mRelativeLayout;
    private String operator;
    /**
     * tvSecurityPhone belongs to the SDK page; tvOwnPhone is the copy shown in the custom layout.
     */
    private TextView tvSecurityPhone, tvAgreement, tvOwnPhone, mTvMobile;

    private View contentView;

    private RelativeLayout titlelayout;
    /**
     * The SDK's own login button and agreement checkbox, which the custom login button ticks and
     * clicks on the user's behalf.
     */
    private Button loginBtn;
    private CheckBox agreementCheckbox;

    private ViewGroup bodyView;
    private LinearLayout contentLayout;


    /**
     * Terms address of the detected operator. It is set by buildSpanString and read when the
     * operator link is tapped, and it stays null when the operator type is none of 1, 2 or 3.
     */
    private String url;
    private CheckBox mCheckBox;
    private ThirdPlatformLoginPresenter presenter;
    private ImageView mQQ, mWechat, mWeibo, mPwd, mXiaomi;
    /**
     * Mirrors mCheckBox through onCheckedChanged. It is false until the user ticks the box, and
     * that blocks every gated login path.
     */
    private boolean isCheckAgree;

    @Override
    public void onCreate() {
        super.onCreate();

        // init must run first: setImmTheme uses contentLayout, and initOwnView reads
        // tvSecurityPhone, both fetched from the SDK there.
        init();
        setImmTheme();
        requestOrientation();
        // The SDK's own body and title are hidden so only the custom layout inflated below is
        // seen, while the SDK's button and checkbox remain usable from code.
        bodyView.setVisibility(View.GONE);
        titlelayout.setVisibility(View.GONE);

        // Inflated without a parent; the full-size layout params are supplied when it is added to
        // the SDK container.
        contentView = View.inflate(activity, R.layout.account_fragment_one_key, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        contentLayout.addView(contentView, params);
        initOwnView();
        // Created last; the listeners set in initOwnView only reach it on a click, after onCreate
        // has returned.
        presenter = new ThirdPlatformLoginPresenter(this, new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource()));
    }

    private void initOwnView() {
        mTvMobile = contentView.findViewById(R.id.tv_mobile);
        mOtherLogin = contentView.findViewById(R.id.tv_other_login);
        mQQLogin = contentView.findViewById(R.id.iv_qq);
        mWechatLogin = contentView.findViewById(R.id.iv_wechat);
        mWeiboLogin = contentView.findViewById(R.id.iv_weibo);
        mXiaomiLogin = contentView.findViewById(R.id.iv_xiaomi);

        // The four third-party rows are hidden only when the app channel equals this fixed name
        // and the stored hide flag is set; otherwise all four are shown. The password row is not
        // affected either way.
        if (AppTools.getAppInfo().getChannel().equals("华为") && SPTools.getAppSP().getBoolean(SPAppConstant.CONFIG_THIRD_LOGIN_HIDE)) {
            mQQLogin.setVisibility(View.GONE);
            mWechatLogin.setVisibility(View.GONE);
            mWeiboLogin.setVisibility(View.GONE);
            mXiaomiLogin.setVisibility(View.GONE);
        } else {
            mQQLogin.setVisibility(View.VISIBLE);
            mWechatLogin.setVisibility(View.VISIBLE);
            mWeiboLogin.setVisibility(View.VISIBLE);
            mXiaomiLogin.setVisibility(View.VISIBLE);
        }

        mPwdLogin = contentView.findViewById(R.id.iv_pwd);
        mDebugInfo = contentView.findViewById(R.id.iv_info);
        mQQ = contentView.findViewById(R.id.img_qq_use);
        mWechat = contentView.findViewById(R.id.img_wechat_use);
        mWeibo = contentView.findViewById(R.id.img_weibo_use);
        mXiaomi = contentView.findViewById(R.id.img_xiaomi_use);
        mPwd = contentView.findViewById(R.id.img_pwd_use);

        mCheckBox = contentView.findViewById(R.id.sec_verify_page_one_key_login_checkbox);
        tvOwnPhone = contentView.findViewById(R.id.sec_verify_page_one_key_login_phone);
        mRelativeLayout = contentView.findViewById(R.id.re);
        // Copies the masked number from the SDK's security phone view, which init must already
        // have fetched.
        tvOwnPhone.setText(tvSecurityPhone.getText());

        tvAgreement = contentView.findViewById(R.id.sec_verify_page_login_use_this_number);
        // buildSpanString also writes the operator caption into mTvMobile, so mTvMobile has to be
        // found before this call.
        tvAgreement.setText(buildSpanString());
        tvAgreement.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));
        // LinkMovementMethod makes the ClickableSpans respond to taps, and the transparent
        // highlight above hides the press background on a link.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Any build type other than release shows the debug entry that opens the about page.
        if (!AppTools.getBuildType().equals("release")) {
            mDebugInfo.setVisibility(View.VISIBLE);
        }

        //手动点击一键登录
        contentView.findViewById(R.id.sec_verify_page_login_login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The SDK's checkbox is ticked first, then its login button is clicked, so the SDK
                // runs its default one-key login with its agreement state satisfied.
                if (isCheckAgree) {
                    agreementCheckbox.setChecked(true);//勾选
                    loginBtn.performClick();//执行默认的一键登录
                } else {
                    TipsToastTools.showLongToast("请勾选同意服务协议和隐私政策");
                    startViewAnimation();
                }
            }
        });
        mQQLogin.setOnClickListener(this);
        mWechatLogin.setOnClickListener(this);
        mWeiboLogin.setOnClickListener(this);
        mXiaomiLogin.setOnClickListener(this);
        mPwdLogin.setOnClickListener(this);
        mOtherLogin.setOnClickListener(this);
        mDebugInfo.setOnClickListener(this);

        mCheckBox.setOnCheckedChangeListener(this);

        LogUtil.d("devuser 登录类型：qq{} wechat{} weibo{} xiaomi{} pwd{}",
                SPTools.getAppSP().getBoolean("qq_login"),
                SPTools.getAppSP().getBoolean("wechat_login"),
                SPTools.getAppSP().getBoolean("weibo_login"),
                SPTools.getAppSP().getBoolean("xiaomi_login"),
                SPTools.getAppSP().getBoolean("pwd_login"));
        // Each stored flag marks one login type, and its badge is shown. The checks run in order
        // and each one hides the other four badges, so when several flags are true the last one
        // wins: qq_login and pwd_login both true leaves only mPwd visible. When none is true, the
        // badges keep their layout visibility.
        if (SPTools.getAppSP().getBoolean("qq_login")) {
            mQQ.setVisibility(View.VISIBLE);
            mWechat.setVisibility(View.GONE);
            mWeibo.setVisibility(View.GONE);
            mXiaomi.setVisibility(View.GONE);
            mPwd.setVisibility(View.GONE);
        }
        if (SPTools.getAppSP().getBoolean("wechat_login")) {
            mQQ.setVisibility(View.GONE);
            mWechat.setVisibility(View.VISIBLE);
            mWeibo.setVisibility(View.GONE);
            mXiaomi.setVisibility(View.GONE);
            mPwd.setVisibility(View.GONE);
        }
        if (SPTools.getAppSP().getBoolean("weibo_login")) {
            mQQ.setVisibility(View.GONE);
            mWechat.setVisibility(View.GONE);
            mWeibo.setVisibility(View.VISIBLE);
            mXiaomi.setVisibility(View.GONE);
            mPwd.setVisibility(View.GONE);
        }
        if (SPTools.getAppSP().getBoolean("xiaomi_login")) {
            mQQ.setVisibility(View.GONE);
            mWechat.setVisibility(View.GONE);
            mWeibo.setVisibility(View.GONE);
            mXiaomi.setVisibility(View.VISIBLE);
            mPwd.setVisibility(View.GONE);
        }
        if (SPTools.getAppSP().getBoolean("pwd_login")) {
            mQQ.setVisibility(View.GONE);
            mWechat.setVisibility(View.GONE);
            mWeibo.setVisibility(View.GONE);
            mXiaomi.setVisibility(View.GONE);
            mPwd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Copies the number again each time the page resumes, so the custom view follows the SDK's
        // current security phone text.
        tvOwnPhone.setText(tvSecurityPhone.getText());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void init() {
        bodyView = getBodyView();
        contentLayout = (LinearLayout) getContainerView();
        activity = getActivity();
        titlelayout = getTitlelayout();
        loginBtn = getLoginBtn();
        tvSecurityPhone = getSecurityPhoneText();
        agreementCheckbox = getAgreementCheckbox();
        operator = getOperatorName();
    }

    /**
     * 设置屏幕方向
     */
    private void requestOrientation() {
        // Only API 26 exactly gets sensor-driven orientation; every other level is locked to
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 设置沉浸式主题
     */
    private void setImmTheme() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, content is laid out under a status bar made transparent by the
            // following calls.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);


            //白底黑字
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 this call replaces the flags set above with a light status bar plus
                // fullscreen layout, giving dark status icons; LAYOUT_STABLE is not kept.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
            }
        }
        // Stops the container from padding itself for system bars, so the custom layout reaches
        // the top edge.
        contentLayout.setFitsSystemWindows(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams
                    lp = activity.getWindow().getAttributes();
            // From API 28 the window may extend into a short-edge display cutout.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    private SpannableString buildSpanString() {
        // Operator types 1, 2 and 3 each set their own terms address and caption and name the
        // third link. Any other value builds the text with an empty operator name, so no operator
        // link is added, and url and the caption keep their earlier values.
        if (OperatorUtils.getCellularOperatorType() == 1) {
            url = "https://wap.cmpassport.com/resources/html/contract.html";
            mTvMobile.setText("中国移动提供认证服务");
            return buildAgreementSpanString("中国移动认证服务条款");
        } else if (OperatorUtils.getCellularOperatorType() == 2) {
            url = "https://ms.zzx9.cn/html/oauth/protocol2.html";
            mTvMobile.setText("中国联通提供认证服务");
            return buildAgreementSpanString("中国联通认证服务条款");
        } else if (OperatorUtils.getCellularOperatorType() == 3) {
            url = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";
            mTvMobile.setText("中国电信提供认证服务");
            return buildAgreementSpanString("中国电信认证服务条款");
        } else {
            return buildAgreementSpanString("");
        }
    }


    private SpannableString buildAgreementSpanString(String loginOperatorName) {

        // The fixed prefix is 23 characters including spaces. The user agreement label therefore
        // starts at index 8, the privacy label at 15, and the operator name at 23. An empty name
        // leaves the text ending in a space.
        String item_agreement = "我已阅读并同意 用户协议 和 隐私政策 以及 " + loginOperatorName;
        int deep_color = Color.parseColor("#8A8B90");
        int shallow_color = Color.parseColor("#1E4888");
        String item_agreement_click = "用户协议";
        String item_privacy_click = "隐私政策";
        SpannableString builder = new SpannableString(item_agreement);
        // The base color covers the whole text first. The link color spans are applied later over
        // the label ranges, so those ranges show the link color.
        builder.setSpan(new ForegroundColorSpan(deep_color), 0, item_agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //用户协议
        if (!TextUtils.isEmpty(item_agreement_click)) {
            // indexOf gives the first occurrence. The span end adds 4 because both fixed labels
            // are four characters long, so this covers indices 8 to 11.
            int url1Index = item_agreement.indexOf(item_agreement_click);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false); //去掉下划线
                }

                @Override
                public void onClick(View widget) {
                    // The address comes from stored config and falls back to the built-in default
                    // when the key is absent.
                    String value = SPTools.getAppSP().getString("config_url_about_protocol", "http://statics.example/about_modify/user_agreement.html");
                    toTheWebViewPage(item_agreement_click, value);
                }
            }, url1Index, url1Index + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new ForegroundColorSpan(shallow_color), url1Index, url1Index + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //隐私政策
        if (!TextUtils.isEmpty(item_privacy_click)) {
            // The privacy label occurs once, so lastIndexOf gives the same index 15 as a forward
            // search, and the span covers 15 to 18.
            int url2Index = item_agreement.lastIndexOf(item_privacy_click);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false); //去掉下划线
                }

                @Override
                public void onClick(View widget) {
                    String value = SPTools.getAppSP().getString("config_url_privacy_protocol", "http://statics.example/about_modify/privacy_policy.html");
                    toTheWebViewPage(item_privacy_click, value);
                }
            }, url2Index, url2Index + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new ForegroundColorSpan(shallow_color), url2Index, url2Index + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(loginOperatorName)) {
            // For any non-empty name this is index 23, and the span runs to the end of the text,
            // covering the whole name.
            int url3Index = item_agreement.lastIndexOf(loginOperatorName);

            builder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false); //去掉下划线
                }

                @Override
                public void onClick(View widget) {
                    // Uses the url field that buildSpanString set before it built this text.
                    toTheWebViewPage(loginOperatorName, url);
                }
            }, url3Index, url3Index + loginOperatorName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new ForegroundColorSpan(shallow_color), url3Index, url3Index + loginOperatorName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    private void toTheWebViewPage(String title, String url) {
        // An empty or null address opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Router.Settings.createSettingWebPageStation()
                .setUrl(url)
                .setTitle(title)
                .start(getActivity());
    }

    @Override
    public void onClick(View v) {
        // The third-party and password entries each require isCheckAgree; without it, a toast asks
        // for consent and the checkbox row shakes. The third-party rows pass the platform's
        // display string to the presenter.
        if (v.getId() == mQQLogin.getId()) {
            if (isCheckAgree) {
                presenter.onThirdPlatformLoginClick(activity.getString(R.string.account_login_qq));
            } else {
                TipsToastTools.showLongToast("请勾选同意服务协议和隐私政策");
                startViewAnimation();
            }
        } else if (v.getId() == mWechatLogin.getId()) {
            if (isCheckAgree) {
                presenter.onThirdPlatformLoginClick(activity.getString(R.string.account_login_wechat));
            } else {
                TipsToastTools.showLongToast("请勾选同意服务协议和隐私政策");
                startViewAnimation();
            }
        } else if (v.getId() == mWeiboLogin.getId()) {
            if (isCheckAgree) {
                presenter.onThirdPlatformLoginClick(activity.getString(R.string.account_login_weibo));
            } else {
                TipsToastTools.showLongToast("请勾选同意服务协议和隐私政策");
                startViewAnimation();
            }
        } else if (v.getId() == mXiaomiLogin.getId()) {
            if (isCheckAgree) {
                presenter.onThirdPlatformLoginClick(activity.getString(R.string.account_login_xiaomi));
            } else {
                TipsToastTools.showLongToast("请勾选同意服务协议和隐私政策");
                startViewAnimation();
            }
        } else if (v.getId() == mPwdLogin.getId()) {
            if (isCheckAgree) {
                Router.Account.createAccountStation()
                        .setAction("login")
                        .setAnimal(7, 7)
                        .start(getActivity());
            } else {
                TipsToastTools.showLongToast("请勾选同意服务协议和隐私政策");
                startViewAnimation();
            }
        } else if (v.getId() == mOtherLogin.getId()) {
            Bundle bundle = new Bundle();
            bundle.putInt("phone_status", 19);
            bundle.putBoolean("click_phone_status", true);
            Router.Account.createAccountStation()
                    .setAction("phone")
                    .setVerifyType(410)
                    .setArgs(bundle)
                    .setAnimal(7, 7)
                    .start(getActivity());
        } else if (v.getId() == mDebugInfo.getId()) {
            // NEW_TASK is added when starting the about page from the debug entry.
            Router.Settings.createAboutStation()
                    .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setLeftButtonType(1)
                    .start(activity);
        }
        // Every click, whether handled above or not, is passed on to LoginAdapter afterward.
        super.onClick(v);
    }

    private void startViewAnimation() {
        // Moves the row up to 20 pixels to the right and back; CycleInterpolator(2f) makes two
        // full swings within the 300 ms duration.
        TranslateAnimation animation = new TranslateAnimation(0, 20, 0, 0);
        animation.setInterpolator(new CycleInterpolator(2f));
        animation.setDuration(300);
        mRelativeLayout.startAnimation(animation);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void login(Account account) {
        // Closes the SDK's login page before routing. Home opens when the current account's couple
        // info reports hasLover(), and spouse search opens otherwise.
        SecVerify.finishOAuthPage();
        if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
            Router.Home.createHomeStation()
                    .setFrom("com.dorrotro.feature.account.view.activity.AccountActivity")
                    .setAnimal(7, 7)
                    .start(activity);
        } else {
            Router.Singleton.createSpouseSearchStation()
                    .setFrom("com.dorrotro.feature.account.view.activity.AccountActivity")
                    .start(activity);
        }
    }

    @Override
    public void register(Bundle data) {
        // Adds status 17 to the presenter's bundle, changing it in place, so the phone screen gets
        // the registration data plus this status with verify type 1.
        data.putInt("phone_status", 17);
        Router.Account.createAccountStation()
                .setAction("phone")
                .setVerifyType(1)
                .setArgs(data)
                .setAnimal(7, 7)
                .start(getActivity());

    }

    @Override
    public void showFaildDialog() {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The SDK's handler runs first, then the new state is stored for the consent checks in
        // this class.
        super.onCheckedChanged(buttonView, isChecked);
        LogUtil.d("mob 是否点击同意:{}", isChecked);
        isCheckAgree = isChecked;
    }
}
