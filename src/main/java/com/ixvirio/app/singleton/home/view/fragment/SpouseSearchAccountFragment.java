/*
 * Shows the signed-in user's account page: avatar, nickname, account name, phone, bound email and
 * three third-party logins, with unbind and password actions. Values are read from
 * AccountManager's local Account and, once the presenter delivers a VerifyInfo through
 * onReceiveVerifyInfo, from that object instead. loadData is the single redraw routine; it runs on
 * creation, on each VerifyInfo arrival, after an unbind succeeds and after any screen started with
 * request code 3244 returns. Unbinding third-party logins first requires a bound phone, then
 * passes through an action dialog and a confirmation tip before the presenter is called; its
 * success callback clears the local record and redraws.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.account.LoveInfo;
import com.ixvirio.app.domain.model.single.VerifyInfo;
import com.ixvirio.app.event.ToggleDrawerEvent;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeFragmentComponent;
import com.ixvirio.app.singleton.home.internal.di.components.SingleHomeActivityComponent;
import com.ixvirio.app.singleton.home.presenter.SpouseSearchAccountPresenter;
import com.ixvirio.app.singleton.home.view.SpouseSearchAccountView;
import com.ixvirio.app.ui.dialog.CommonDialog;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.router.Router;

import javax.inject.Inject;

/**
 * 亲亲账号
 */
public class SpouseSearchAccountFragment extends BaseFragment implements View.OnClickListener, SpouseSearchAccountView {
    /**
     * Inflated once and kept, so a later onCreateView returns the same tree without rebinding
     * views or refetching data.
     */
    private View mRootView;

    private ImageView mAvatarIv;
    private TextView mNicknameTv;
    private TextView mEnaiAccountTv;
    private View mEnaiAccountModifyIv;
    private View mEnaiAccountBtn;
    private TextView mPhoneTv;
    private TextView mPhoneBtn;
    private View mEmailView;
    private TextView mEmailTv;
    private View mQqView;
    private TextView mQqTv;
    private View mWechatView;
    private TextView mWechatTv;
    private View mWeiboView;
    private TextView mWeiboTv;
    private View mPasswordManagerRL;

    /**
     * Holds at most one waiting dialog; showLoading and hideLoading both clear it before replacing
     * or dropping it.
     */
    private HintDialog mWaitingDialog;

    /**
     * Set by the Dagger component built in initializeInjector, which must run before onCreateView
     * dereferences it.
     */
    @Inject
    protected SpouseSearchAccountPresenter mPresenter;
    /**
     * Null until the presenter's first delivery; loadData picks its data source by whether this is
     * set, and onPlatformUnbindSuccess edits it in place.
     */
    private VerifyInfo mVerifyInfo;
    /**
     * Recomputed from zero on every loadData; counts the bound email and third-party logins shown,
     * not the phone.
     */
    private int mBindCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The setup order matters: the presenter gets its view before any request is made, so its
        // callbacks have somewhere to land, and loadData draws the local Account immediately while
        // the remote data is pending.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_spouse_search_account, container, false);
            initData();
            bindView();
            loadData();
            mPresenter.getLocalUserData();
            mPresenter.getUserData();
        }

        return mRootView;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerSingleHomeFragmentComponent.builder()
                .singleHomeActivityComponent((SingleHomeActivityComponent) this.getActivityComponent())
                .fragmentModule(getFragmentModule())
                .build().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从设置页返回后刷新资料
        if (3244 == requestCode) {
            mPresenter.getUserData();
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work once the fragment is gone.
        mPresenter.destroy();
    }

    private void initData() {
        this.mPresenter.setView(this);
    }

    private void bindView() {
        TitleBarView titleBarView = mRootView.findViewById(R.id.titleBar);
        mAvatarIv = mRootView.findViewById(R.id.iv_avatar);
        View avatarBtn = mRootView.findViewById(R.id.btn_avatar);
        mNicknameTv = mRootView.findViewById(R.id.tv_nickname);
        View nicknameBtn = mRootView.findViewById(R.id.btn_nickname);
        mEnaiAccountTv = mRootView.findViewById(R.id.tv_account);
        mEnaiAccountBtn = mRootView.findViewById(R.id.btn_account);
        mEnaiAccountModifyIv = mRootView.findViewById(R.id.iv_account_modify);
        mPhoneTv = mRootView.findViewById(R.id.tv_phone);
        mPhoneBtn = mRootView.findViewById(R.id.btn_phone);
        mEmailView = mRootView.findViewById(R.id.fl_email);
        mEmailTv = mRootView.findViewById(R.id.tv_email);
        TextView emailBtn = mRootView.findViewById(R.id.btn_email);
        mQqView = mRootView.findViewById(R.id.fl_qq);
        mQqTv = mRootView.findViewById(R.id.tv_qq);
        View qqBtn = mRootView.findViewById(R.id.btn_qq);
        mWechatView = mRootView.findViewById(R.id.fl_wechat);
        mWechatTv = mRootView.findViewById(R.id.tv_wechat);
        View wechatBtn = mRootView.findViewById(R.id.btn_wechat);
        mWeiboView = mRootView.findViewById(R.id.fl_weibo);
        mWeiboTv = mRootView.findViewById(R.id.tv_weibo);
        View weiboBtn = mRootView.findViewById(R.id.btn_weibo);
        mPasswordManagerRL = mRootView.findViewById(R.id.rl_password_manager);
        titleBarView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏键盘
                ScreenUtils.hideIme(getActivity());
                // Passes 0 to the drawer toggle event after hiding the keyboard so it does not
                // stay over the drawer.
                EventBus.post(ToggleDrawerEvent.class).toggleDrawer(0);
            }
        });
        avatarBtn.setOnClickListener(this);
        nicknameBtn.setOnClickListener(this);
        mEnaiAccountBtn.setOnClickListener(this);
        // Starts disabled and hidden; loadData enables it only once VerifyInfo says the account
        // name may be changed.
        mEnaiAccountBtn.setEnabled(false);
        mEnaiAccountModifyIv.setVisibility(View.INVISIBLE);
        mPhoneBtn.setOnClickListener(this);
        emailBtn.setOnClickListener(this);
        qqBtn.setOnClickListener(this);
        wechatBtn.setOnClickListener(this);
        weiboBtn.setOnClickListener(this);
        mPasswordManagerRL.setOnClickListener(this);
    }

    private void loadData() {
        Account account = AccountManager.getAccount();
        LoveInfo loveInfo = account.getLoveInfo();
        // 初始化头像、昵称、奴才账号
        ImageDisplayUtils.showImage(mAvatarIv, loveInfo.getAvatar(), null, null, null);
        mNicknameTv.setText(loveInfo.getNickname());
        mEnaiAccountTv.setText(account.getUsername());
        // 如果修改过奴才号，则显示修改按钮
        if (mVerifyInfo != null && mVerifyInfo.isUsernameModified() && !mVerifyInfo.isUsernameReset()) {
            mEnaiAccountBtn.setEnabled(true);
            mEnaiAccountModifyIv.setVisibility(View.VISIBLE);
        } else {
            mEnaiAccountBtn.setEnabled(false);
            mEnaiAccountModifyIv.setVisibility(View.INVISIBLE);
        }
        mBindCount = 0;
        // With VerifyInfo, each item needs both its availability flag and a value; without it,
        // only the Account fields are checked.
        if (mVerifyInfo != null) {        // 有VerifyInfo，直接获取
            // 初始化电话
            String phone = account.getPhone();
            // The bind wording shows when the phone is flagged unavailable or is null or empty, so
            // a stale local phone is hidden once VerifyInfo says otherwise.
            if (!mVerifyInfo.isPhoneAvailable() || TextUtils.isEmpty(phone)) {
                mPhoneTv.setText(R.string.txt_spouse_search_account_phone);
                mPhoneBtn.setText(R.string.btn_spouse_search_account_bind);
            } else {
                mPhoneTv.setText(phone);
                mPhoneBtn.setText(R.string.btn_spouse_search_account_modify);
            }
            // 初始化Email
            String email = account.getEmail();
            if (!mVerifyInfo.isEmailAvailable() || TextUtils.isEmpty(email)) {
                mEmailView.setVisibility(View.GONE);
            } else {
                mEmailView.setVisibility(View.VISIBLE);
                mEmailTv.setText(email);
                ++mBindCount;
            }
            // 设置第三方登录
            String qqNickname = mVerifyInfo.getQqNickname();
            // A null nickname means that login is not bound; any non-null string, even empty,
            // shows the row and counts toward mBindCount.
            if (qqNickname == null) {
                mQqView.setVisibility(View.GONE);
            } else {
                ++mBindCount;
                mQqView.setVisibility(View.VISIBLE);
                mQqTv.setText(qqNickname);
            }

            String wxNickname = mVerifyInfo.getWechatNickname();
            if (wxNickname == null) {
                mWechatView.setVisibility(View.GONE);
            } else {
                ++mBindCount;
                mWechatView.setVisibility(View.VISIBLE);
                mWechatTv.setText(wxNickname);
            }

            String sinaNickname = mVerifyInfo.getSinaNickname();
            if (sinaNickname == null) {
                mWeiboView.setVisibility(View.GONE);
            } else {
                ++mBindCount;
                mWeiboView.setVisibility(View.VISIBLE);
                mWeiboTv.setText(sinaNickname);
            }
        } else {        // 没有VerifyInfo，直接从Account中、
            // 初始化电话
            String phone = account.getPhone();
            // Only null counts as unbound here, so an empty phone string is displayed as is with
            // the modify wording.
            if (phone == null) {
                mPhoneTv.setText(R.string.txt_spouse_search_account_phone);
                mPhoneBtn.setText(R.string.btn_spouse_search_account_bind);
            } else {
                mPhoneTv.setText(phone);
                mPhoneBtn.setText(R.string.btn_spouse_search_account_modify);
            }

            // 设置第三方登录
            String qqNickname = account.getQqNickname();
            if (qqNickname == null) {
                mQqView.setVisibility(View.GONE);
            } else {
                ++mBindCount;
                mQqView.setVisibility(View.VISIBLE);
                mQqTv.setText(qqNickname);
            }

            String wxNickname = account.getWxNickname();
            if (wxNickname == null) {
                mWechatView.setVisibility(View.GONE);
            } else {
                ++mBindCount;
                mWechatView.setVisibility(View.VISIBLE);
                mWechatTv.setText(wxNickname);
            }

            String sinaNickname = account.getSinaNickname();
            if (sinaNickname == null) {
                mWeiboView.setVisibility(View.GONE);
            } else {
                ++mBindCount;
                mWeiboView.setVisibility(View.VISIBLE);
                mWeiboTv.setText(sinaNickname);
            }
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Read on each click so the routes receive the current avatar and nickname, which may have
        // changed since the last redraw.
        Account account = AccountManager.getAccount();
        LoveInfo loveInfo = account.getLoveInfo();
        if (R.id.btn_avatar == id) {
            Router.Home //设置头像
                    .createSettingAvatarPreviewActivityStation()
                    .setAvatarUrl(loveInfo.getAvatar())
                    .startForResult(SpouseSearchAccountFragment.this, 3244);
        } else if (R.id.btn_nickname == id) {
            Router.Home //设置昵称
                    .createSettingNameOrMailStation()
                    .setType(0)
                    .setPreText(loveInfo.getNickname())
                    .setIsEmailVerify(false)
                    .startForResult(SpouseSearchAccountFragment.this, 3244);
        } else if (R.id.btn_account == id) {
            Router.Common //修改亲亲账号
                    .createPublicFragmentStation()
                    .setIntentFragmentName("com.ixvirio.app.classes.settings.account.SettingUserNameActivity")
                    .startForResult(SpouseSearchAccountFragment.this, 3244);
        } else if (R.id.btn_phone == id) {      // 绑定手机
            Router.Account
                    .createBindPhoneStation()
                    .startForResult(SpouseSearchAccountFragment.this, 3244);
        } else if (R.id.btn_email == id) {      // 解除E-mail绑定
            // Email unbinding skips the phone check that the third-party logins go through.
            showUnbindDialog(0);
        } else if (R.id.btn_qq == id) {         // 解除QQ绑定
            // Platform numbers passed to showUnbindDialog are 0 email, 1 QQ, 2 WeChat, 3 Weibo,
            // and the same numbers come back in onPlatformUnbindSuccess.
            showUnbindShouldBindPhoneDialog(v, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUnbindDialog(1);
                }
            });
        } else if (R.id.btn_wechat == id) {             // 解除微信绑定
            showUnbindShouldBindPhoneDialog(v, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUnbindDialog(2);
                }
            });
        } else if (R.id.btn_weibo == id) {             // 解除微博绑定
            showUnbindShouldBindPhoneDialog(v, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUnbindDialog(3);
                }
            });
        } else if (R.id.rl_password_manager == id) {             // 密码管理
            showSetPasswordDialog();
        }
    }

    /**
     * Runs the given listener with the clicked view only when a phone is bound; with a null or
     * empty phone it offers a route to bind one instead, whose return redraws via request code
     * 3244.
     */
    private void showUnbindShouldBindPhoneDialog(View v, View.OnClickListener onClickListener) {
        String phone = AccountManager.getAccount().getPhone();
        if (TextUtils.isEmpty(phone)) {
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
            confirmDialog.setMessage(R.string.txt_spouse_search_account_unbind_dialog);
            confirmDialog.setCancelButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog dialog, View view) {
                    dialog.dismiss();
                }
            });
            confirmDialog.setConfirmButton(R.string.txt_spouse_search_account_unbind_dialog_confirm, new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog dialog, View view) {
                    dialog.dismiss();
                    Router.Account
                            .createBindPhoneStation()
                            .startForResult(SpouseSearchAccountFragment.this, 3244);
                }
            });
            confirmDialog.show();
        } else {
            onClickListener.onClick(v);
        }
    }

    /**
     * Both password routes use start rather than startForResult, so returning from them does not
     * refresh this page.
     */
    private void showSetPasswordDialog() {
        final CommonDialog dialog = new CommonDialog(this.getContext());
        dialog.setTitle(R.string.settings_password_manager);
        dialog.addButton(R.string.setting_modify_password, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Router.Account.createChangePasswordStation().start(SpouseSearchAccountFragment.this);
            }
        });
        dialog.addButton(R.string.setting_find_password, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Router.Account.createFindBackPasswordStation().start(SpouseSearchAccountFragment.this);
            }
        });
        dialog.show();
    }

    @Override
    public void onReceiveVerifyInfo(VerifyInfo verifyInfo) {
        // Replaces any earlier VerifyInfo outright and redraws from it.
        this.mVerifyInfo = verifyInfo;
        loadData();
    }

    @Override
    public void onPlatformUnbindSuccess(int platform) {
        // Each case clears the matching field on the cached VerifyInfo, when one exists, and tells
        // AccountManager the value is now null, so the redraw hides the row by either data source;
        // an unknown platform only redraws and shows the hint.
        switch (platform) {
            case 0:
                if (mVerifyInfo != null) {
                    mVerifyInfo.setEmailAvailable(false);
                }
                AccountManager.notifyLoveInfoEmailChange(null);
                break;
            case 1:
                if (mVerifyInfo != null) {
                    mVerifyInfo.setQqNickName(null);
                }
                AccountManager.notifyLoveInfoQQChange(null);
                break;
            case 2:
                if (mVerifyInfo != null) {
                    mVerifyInfo.setWechatNickName(null);
                }
                AccountManager.notifyLoveInfoWechatChange(null);
                break;
            case 3:
                if (mVerifyInfo != null) {
                    mVerifyInfo.setSinaNickname(null);
                }
                AccountManager.notifyLoveInfoSinaChange(null);
                break;
            default:
                break;
        }
        loadData();
        // The success hint stays for 1500 milliseconds.
        HintDialog.showOk(getContext(), R.string.btn_spouse_search_account_dialog_unbind_succeed, 1500L);
    }

    @Override
    public void showLoading() {
        // Dismissing first keeps one waiting dialog at a time when showLoading is called twice.
        hideLoading();
        FragmentActivity activity = this.getActivity();
        // No dialog is created for a missing or finishing activity, leaving mWaitingDialog null
        // after hideLoading.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        this.mWaitingDialog = HintDialog.showWaiting(activity);

        this.mWaitingDialog.setCancelable(true);
        // Shows the dialog only if showWaiting returned it hidden, avoiding a second show call.
        if (!mWaitingDialog.isShowing()) {
            mWaitingDialog.show();
        }
    }


    @Override
    public void hideLoading() {
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShowing()) {
                mWaitingDialog.dismiss();
            }
            // Cleared so repeated hideLoading calls do nothing.
            mWaitingDialog = null;
        }
    }

    /**
     * Offers a single alert-styled unbind button; tapping it closes this dialog and opens the
     * confirmation tip for the same platform.
     */
    private void showUnbindDialog(final int platform) {
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.addButton(R.string.btn_spouse_search_account_dialog_unbind, CommonDialog.BTN_TYPE_ALERT, new CommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                dialog.dismiss();
                showUnbindTips(platform);
            }
        });
        dialog.show();
    }

    private void showUnbindTips(final int platform) {
        TipDialog tipDialog = new TipDialog(getContext());
        // platform indexes the string array of third-party names, so it must be within that
        // array's bounds or getStringArray's lookup throws.
        String tip = getResources().getString(R.string.txt_spouse_search_account_unbind_hint,
                getResources().getStringArray(R.array.txt_spouse_search_account_3rd_parties)[platform]);
        tipDialog.showTip(R.string.ixvirio_dialog_tips_title, tip,
                R.string.cancel, new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }, R.string.ok, new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog dialog, View view) {
                        // 平台编号对应的解绑参数：0-email，1-qq，2-wx，3-sina
                        String param = "qq";
                        switch (platform){
                            case 0: param = "email";
                                break;
                            case 1: param = "qq";
                                break;
                            case 2: param = "wx";
                                break;
                            case 3: param = "sina";
                                break;
                        }

                        // The presenter is called before the tip closes; its result arrives later
                        // through onPlatformUnbindSuccess.
                        mPresenter.unBindPlatform(platform,param);
                        dialog.dismiss();
                    }
                });
    }
}
