/*
 * Drives the phone-number screen of the account flow. createView reads the fragment arguments to
 * pick the title, which sections are visible and whether to start one-tap pre-verification. It
 * then wires every control to one click handler and hands the work to two presenters. Those
 * presenters answer through the view callbacks below, which show progress, open the next page, ask
 * about binding or finish login. While the progress bar is visible, both onClick and onKeyDown
 * ignore input, so showLoading and hideLoading also act as the busy flag. Every login action first
 * requires the agreement checkbox to be ticked.
 */
package com.dorrotro.feature.account.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.mob.secverify.SecVerify;
import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.BaseMoreFragment;
import com.dorrotro.common.app.BaseMoreFragmentActivity;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.constant.SPAppConstant;
import com.dorrotro.common.event.ExceptionEvent;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.widget.CleanableEditText;
import com.dorrotro.common.widget.text.SimpleTextWatcher;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.help.OneLoginManager;
import com.dorrotro.feature.account.presenter.PhonePresenter;
import com.dorrotro.feature.account.presenter.ThirdPlatformLoginPresenter;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.view.ErrorView;
import com.dorrotro.feature.account.view.LoginView;
import com.dorrotro.feature.account.view.PhoneView;
import com.dorrotro.feature.account.view.ThirdRegistView;
import com.dorrotro.feature.account.view.activity.AccountActivity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.dorrotro.lib.utils.StringUtils;

public class PhoneFragment extends BaseMoreFragment
        implements PhoneView, ErrorView, ThirdRegistView, LoginView {

    private final String KEY_PHONE = "user_phone";
    private Button btnLogin;
    private TextView tvArea;
    private TextView tvProtocolPolicy;
    private CleanableEditText editPhone;
    private ProgressBar progressBar;
    private CheckBox mCheckBox;
    private TextView mTvTips;
    private TextView mTvTitle;

    /**
     * Default used when no arguments arrive; createView overwrites it from "verity_type", and the
     * value is passed to both onContinueClick and getVerifyCode.
     */
    private int phoneVerifyType = 410;
    private PhonePresenter presenter;
    private ThirdPlatformLoginPresenter mThirdPlatformLoginPresenter;
    private String from;
    private ConfirmDialog confirmDialog;

    private LinearLayout mLeThird;
    private RelativeLayout mQQLogin;
    private RelativeLayout mWechatLogin;
    private RelativeLayout mWeiboLogin;
    private RelativeLayout mXiaomiLogin;

    private RelativeLayout mRelativeLayout;
    private RelativeLayout mDebugInfo;
    private RelativeLayout mPwdLogin;

    /**
     * Mirrors the agreement checkbox through its change listener and starts false, so every login
     * path stays blocked until the user ticks the box.
     */
    private boolean isCheck;

    /**
     * Created lazily by showToastDialog and then reused for later taps on the area label.
     */
    private TipDialog tipDialog;


    private ImageView mQQ, mWechat, mWeibo, mXiaomi, mPwd;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_fragment_phone, null);
        mQQLogin = view.findViewById(R.id.iv_qq);
        mWechatLogin = view.findViewById(R.id.iv_wechat);
        mWeiboLogin = view.findViewById(R.id.iv_weibo);
        mXiaomiLogin = view.findViewById(R.id.iv_xiaomi);

        // The four third-party entries are hidden only when the app channel equals this one
        // literal name and the CONFIG_THIRD_LOGIN_HIDE preference is true; any other channel
        // always shows them.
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

        // Arguments are read here because the pre-verify check just below needs isClickPhone and
        // phoneStatus. Without arguments the field defaults (false, 19) apply.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isClickPhone = bundle.getBoolean("click_phone_status", false);
            phoneStatus = bundle.getInt("phone_status", 19);
        }
        StatusBarHelper.setStatusBarLightMode(getActivity());

        tvProtocolPolicy = view.findViewById(R.id.tv_protocol_policy);
        showProtocolPolicy(tvProtocolPolicy);
        LogUtil.d("OneLoginManager createView isClickPhone:{} phoneStatus:{}", isClickPhone, phoneStatus);
        // Pre-verification runs only when "click_phone_status" was not set and phoneStatus is not
        // 17. A PhoneFragment opened through register(), which puts 17, therefore skips it.
        if (!isClickPhone && phoneStatus != 17) {
            OneLoginManager.getInstance().setContext(getActivity());
            OneLoginManager.getInstance().preVerify();
        }
        TopBarLayout topBarLayout = view.findViewById(R.id.tl_topbar);
        progressBar = view.findViewById(R.id.progress_continue);

        mCheckBox = view.findViewById(R.id.checkbox);
        // Keeps isCheck in sync with the box; onClick reads only the field, not the view.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;
            }

        });

        mTvTips = view.findViewById(R.id.tv_tips);
        mLeThird = view.findViewById(R.id.le_third);

        mTvTitle = view.findViewById(R.id.tv_title);
        btnLogin = view.findViewById(R.id.bt_login);
        btnLogin.setOnClickListener(customClickListener);
        tvArea = view.findViewById(R.id.tv_area);
        tvArea.setOnClickListener(customClickListener);

        mRelativeLayout = view.findViewById(R.id.re);
        mDebugInfo = view.findViewById(R.id.iv_info);
        mDebugInfo.setOnClickListener(customClickListener);
        mPwdLogin = view.findViewById(R.id.iv_pwd);
        mQQ = view.findViewById(R.id.img_qq_use);
        mWechat = view.findViewById(R.id.img_wechat_use);
        mWeibo = view.findViewById(R.id.img_weibo_use);
        mXiaomi = view.findViewById(R.id.img_xiaomi_use);
        mPwd = view.findViewById(R.id.img_pwd_use);
        mQQLogin.setOnClickListener(customClickListener);
        mWechatLogin.setOnClickListener(customClickListener);
        mWeiboLogin.setOnClickListener(customClickListener);
        mXiaomiLogin.setOnClickListener(customClickListener);
        mPwdLogin.setOnClickListener(customClickListener);
        editPhone = view.findViewById(R.id.edit_phone);
        editPhone.setIsPhoneFormat(true);
        // Must come after btnLogin is assigned, because the watcher enables or disables that
        // button on every edit.
        editPhone.addTextChangedListener(phoneTextWatcher);

        // Title, tips and third-party row are set only when arguments exist; with none, the layout
        // defaults stay and `from` remains null.
        if (bundle != null) {
            phoneVerifyType = bundle.getInt("verity_type", 410);

            // 17 gives the bind title and 18 gives the change title, and both hide the tips and
            // third-party row. Any other value, including the default 19, shows them.
            if (phoneStatus == 17) {
                mTvTitle.setText("绑定手机号码");
                mTvTips.setVisibility(View.GONE);
                mLeThird.setVisibility(View.GONE);

            } else if (phoneStatus == 18) {
                mTvTitle.setText("更换手机号码");
                mTvTips.setVisibility(View.GONE);
                mLeThird.setVisibility(View.GONE);

            } else {
                mTvTitle.setText("手机号码");
                mTvTips.setVisibility(View.VISIBLE);
                mLeThird.setVisibility(View.VISIBLE);
            }

            String phone = bundle.getString("phone");
            // Prefills only when the verify type is 210. setText fires phoneTextWatcher, so an
            // 11-character number enables the login button at once.
            if (!StringUtils.isEmpty(phone) && phoneVerifyType == 210) {
                editPhone.setText(phone);
                editPhone.setSelection(editPhone.getText().length());
            }
            from = bundle.getString("from");
            // Opened from the launcher activity, the top bar keeps no left button. Otherwise a
            // black back button is added whose id matches the ui_topbar_item_left_back branch in
            // onClick.
            if (!StringUtils.isEmpty(from) && "com.dorrotro.feature.launcher.view.activity.LauncherActivity".equals(from)) {
                // 首页登录
                topBarLayout.removeAllLeftViews();
            } else {
                topBarLayout.setTitleTextColor(Color.BLACK);

                topBarLayout.addLeftImageButton(R.drawable.black_back, R.id.ui_topbar_item_left_back).setOnClickListener(customClickListener);
            }
        }
        // Any build type other than "release" exposes the about-page shortcut; for release the
        // layout's own visibility is left as is.
        if (!AppTools.getBuildType().equals("release")) {
            mDebugInfo.setVisibility(View.VISIBLE);
        }

        // A fresh presenter is created on every createView. The third-party presenter is created
        // only when null, so it survives view recreation while this fragment instance lives.
        presenter = new PhonePresenter(this, new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource()));
        if (mThirdPlatformLoginPresenter == null) {
            mThirdPlatformLoginPresenter = new ThirdPlatformLoginPresenter(this, new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource()));
        }
        // These checks run in order and each one overwrites the icon states. If several flags are
        // true, the last one wins. For example, with both "qq_login" and "pwd_login" set, only
        // mPwd ends up visible. If no flag is set, the icons keep their layout visibility.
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
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The progress bar doubles as the busy flag: while a request shows it, every click is
        // dropped, so a second submit cannot start.
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        if (v.getId() == R.id.bt_login) {
            if (isCheck) {
                // Sends the text from getFormatText with the current verify type and the unchanged
                // arguments. The presenter answers through showLoading, verifyCodePage,
                // showBindThird or error.
                presenter.onContinueClick(editPhone.getFormatText(), phoneVerifyType, getArguments());
            } else {
                //抖动提示
                startViewAnimation();
                TipsToastTools.showLongToast("请勾选同意服务协议和隐私政策");
            }
        } else if (v.getId() == R.id.tv_area) {
            // The area label does not open a picker; it only shows a short note.
            showToastDialog();
        } else if (v.getId() == R.id.ui_topbar_item_left_back) {
            backPage();
        } else if (v.getId() == mDebugInfo.getId()) {
            Router.Settings.createAboutStation()
                    .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setLeftButtonType(1)
                    .start(getActivity());
        }

        // A second chain, separate from the one above. Each view has its own id, so at most one
        // branch of either chain acts on a click.
        if (v.getId() == mQQLogin.getId()) {
            if (isCheck) {
                // Each third-party branch passes a platform name string resource to the same
                // presenter method. Only the resource chosen tells the platforms apart.
                mThirdPlatformLoginPresenter.onThirdPlatformLoginClick(getActivity().getString(R.string.account_login_qq));

            } else {
                //抖动提示
                startViewAnimation();
                TipsToastTools.showLongToast("请勾选同意服务协议和隐私政策");
            }

        } else if (v.getId() == mWechatLogin.getId()) {
            if (isCheck) {
                mThirdPlatformLoginPresenter.onThirdPlatformLoginClick(getActivity().getString(R.string.account_login_wechat));

            } else {
                //抖动提示
                startViewAnimation();
                TipsToastTools.showLongToast("请勾选同意服务协议和隐私政策");
            }

        } else if (v.getId() == mWeiboLogin.getId()) {
            if (isCheck) {
                mThirdPlatformLoginPresenter.onThirdPlatformLoginClick(getActivity().getString(R.string.account_login_weibo));

            } else {
                //抖动提示
                startViewAnimation();
                TipsToastTools.showLongToast("请勾选同意服务协议和隐私政策");
            }

        } else if (v.getId() == mXiaomiLogin.getId()) {
            if (isCheck) {
                mThirdPlatformLoginPresenter.onThirdPlatformLoginClick(getActivity().getString(R.string.account_login_xiaomi));

            } else {
                //抖动提示
                startViewAnimation();
                TipsToastTools.showLongToast("请勾选同意服务协议和隐私政策");
            }

        } else if (v.getId() == mPwdLogin.getId()) {
            if (isCheck) {
                // Password login is gated by the checkbox too, then moves to LoginFragment.
                nextPage(LoginFragment.class,true,null);
            } else {
                //抖动提示
                startViewAnimation();
                TipsToastTools.showLongToast("请勾选同意服务协议和隐私政策");
            }
        }

    }

    /**
     * Builds the dialog once, then shows it for 1500 ms on each tap.
     */
    private void showToastDialog() {
        if (tipDialog == null) {
            tipDialog = new TipDialog(getContext());
            tipDialog.setTitle(R.string.account_phone_area_note);
        }
        tipDialog.showAutoDismiss(1500L);
    }

    @Override
    protected boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every key, back included, while loading, so the user cannot leave mid-request.
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Animation getAnimation() {
        // An empty `from` also gets the push-up/push-down animation set, the same as the launcher
        // case. Only other callers fall back to the base animation.
        if (StringUtils.isEmpty(from) || "com.dorrotro.feature.launcher.view.activity.LauncherActivity".equals(from)) {
            return new Animation(R.anim.fragment_push_up_in, R.anim.fragment_push_up_out, R.anim.fragment_push_down_in, R.anim.fragment_push_down_out);
        }
        return super.getAnimation();
    }

    @Override
    public void showLoading() {
        // The text is cleared so the progress bar drawn over the button stays readable. Showing
        // the bar also switches on the input guards in onClick and onKeyDown.
        btnLogin.setText("");
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Restores the button label and hides the bar, which re-enables clicks and keys.
        btnLogin.setText(com.dorrotro.feature.account.R.string.account_continue);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void verifyCodePage(String phone, int verityType, int verifyPlatform) {
        // Writes into the fragment's own arguments bundle when present, so any other keys this
        // page received travel on to the code page. A new bundle is made only when there were
        // none.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("phone", phone);
        bundle.putInt("verity_type", verityType);
        bundle.putInt("verity_platform", verifyPlatform);

        nextPage(true, bundle);
    }

    @Override
    public void showBindThird(String phone, Bundle bundle) {
        // Marks the passed bundle with verify type 1 before the user decides; the bundle is the
        // one sent on confirm.
        bundle.putInt("verity_type", 1);
        // The dialog and its listener are built on the first call only. Later calls reuse them and
        // refresh just the message.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(getActivity());
            confirmDialog.hasCancelButton();
            confirmDialog.setCancelText(getString(R.string.account_phone_reinput));
            confirmDialog.setConfirmText(getString(R.string.account_phone_bind));
            confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    // Requests the code for the number currently in the field, not the phone
                    // argument, using this page's verify type.
                    presenter.getVerifyCode(editPhone.getFormatText(), phoneVerifyType, bundle);
                }
            });
        }
        // The message is rebuilt on every call, so it always names the phone given to this call.
        confirmDialog.setMessage(getString(R.string.account_phone) + phone + getString(R.string.account_phone_has_register));
        confirmDialog.show();
    }

    @Override
    public void error(BizException e) {
        // The activity is handed to the exception event first, then the error is forwarded with
        // the server address the HTTP executor reports for "default".
        EventBus.postMain(ExceptionEvent.class).setActivity(getActivity());
        EventBus.postMain(ExceptionEvent.class).onHttpException(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("default"), true, e);
    }

    @Override
    public void register(Bundle bundle) {
        hideLoading();
        FragmentActivity context = getActivity();
        // Putting 17 makes the next PhoneFragment show the bind title, hide the third-party row
        // and skip pre-verification. Navigation happens only when the host is a
        // BaseMoreFragmentActivity; otherwise only the loading state is cleared.
        bundle.putInt("phone_status", 17);
        if (context instanceof BaseMoreFragmentActivity) {
            BaseMoreFragmentActivity activity = (BaseMoreFragmentActivity) context;
            activity.nextPage((BaseMoreFragment) activity.currentFragment(), PhoneFragment.class, true, bundle);
        }
    }

    @Override
    public void phoneBindThird(String phone, int verifyPlatform, Bundle bundle) {
        // Unlike verifyCodePage, this writes into the bundle it receives, with verify type fixed
        // at 1 and the platform given by the presenter.
        bundle.putString("phone", phone);
        bundle.putInt("verity_type", 1);
        bundle.putInt("verity_platform", verifyPlatform);
        nextPage(true, bundle);
    }

    @Override
    public void login(Account account) {
        //关闭授权页面
        SecVerify.finishOAuthPage();

        // Inside AccountActivity the host handles the move home. From any other host, the couple
        // info of the stored account decides between the home page and spouse search, and both get
        // AccountActivity's name as `from`.
        if (getActivity() instanceof AccountActivity) {
            //登录成功跳转首页
            ((AccountActivity) getActivity()).goHomePage();
        } else {
            // 判断是否有伴侣
            if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
                Router.Home.createHomeStation()
                        .setFrom(AccountActivity.class.getName())
                        .start(getActivity());
            } else {
                Router.Singleton.createSpouseSearchStation()
                        .setFrom(AccountActivity.class.getName())
                        .start(getActivity());
            }
        }
    }

    @Override
    public void error(Throwable e) {

    }

    @Override
    public void showFaildDialog() {

    }

    /**
     * Turns the policy text into two links. The character ranges are fixed offsets (7 to 12 and 14
     * to 19, end exclusive), so the string resource must keep each link word at exactly those
     * positions.
     */
    protected void showProtocolPolicy(TextView view) {
        String text = getString(R.string.account_protocol_policy);
        SpannableString spanStr = new SpannableString(text);
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The agreement URL comes from app preferences when configured; otherwise the
                // built-in default is used.
                String url = SPTools.getAppSP().getString("config_url_about_protocol",
                        "http://statics.example/about_modify/user_agreement.html");

                toTheWebViewPage(getString(R.string.account_login_note_title), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Reads the color through the tvProtocolPolicy field. createView assigns it before
                // calling this method, so drawing happens after it is set.
                ds.setColor(ContextCompat.getColor(tvProtocolPolicy.getContext(), R.color.account_protocol_policy));
                ds.setUnderlineText(false);    //去除超链接的下划线
            }
        }, 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The second span repeats the same pattern for the privacy policy, with its own
                // preference key, default URL and title.
                String url = SPTools.getAppSP().getString("config_url_privacy_protocol",
                        "http://statics.example/about_modify/privacy_policy.html");

                toTheWebViewPage(getString(R.string.account_policy), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(tvProtocolPolicy.getContext(), R.color.account_protocol_policy));
                ds.setUnderlineText(false);    //去除超链接的下划线
            }
        }, 14, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.setText(spanStr);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans and
        // neither link would respond.
        view.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Opens the web page with NEW_TASK, the same flag the about-page shortcut uses.
     */
    private void toTheWebViewPage(String title, String url) {
        Router.Settings.createSettingWebPageStation()
                .setUrl(url)
                .setTitle(title)
                .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start(getActivity());

    }

    /**
     * These defaults apply whenever the arguments lack the keys; createView reads both before any
     * other use.
     */
    private int phoneStatus = 19;
    private boolean isClickPhone = false;

    /**
     * The shake is applied to the layout with id "re" on each blocked login attempt, drawing
     * attention to the agreement area.
     */
    private void startViewAnimation() {
        //X轴来回平移20像素，300毫秒内往返2次
        TranslateAnimation mAnimation = new TranslateAnimation(0, 20, 0, 0);
        // CycleInterpolator(2) drives the offset along a sine wave twice, so the view swings
        // between +20 and -20 px and returns to 0 within the 300 ms.
        mAnimation.setInterpolator(new CycleInterpolator(2));
        mAnimation.setDuration(300);
        //给控件添加动画
        mRelativeLayout.startAnimation(mAnimation);
    }

    /**
     * Created as a field initializer, but it touches btnLogin only when text changes, by which
     * point createView has assigned it.
     */
    private TextWatcher phoneTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Counts the characters getFormatText returns. Exactly 11 enables the button; for
            // example, 10 or 12 characters disable it.
            btnLogin.setEnabled(editPhone.getFormatText().length() == 11);
        }
    };

}
