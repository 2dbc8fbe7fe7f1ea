/*
 * Builds the account settings screen: a phone row, a section of third-party login rows (email,
 * WeChat, QQ, Weibo, Xiaomi), a password reset row and, depending on a stored config, an account
 * cancellation row. onCreate builds the rows, fills the phone text from AccountManager, registers
 * for account update events and asks the presenter for the bind list. The presenter answers
 * through the SettingAccountView callbacks: updateThirdBindInfo caches the list and fills the row
 * texts, and the click handlers read that cache to choose between binding and a
 * confirm-then-unbind dialog. After a bind or unbind succeeds, the list is requested again, so the
 * rows refresh through the same callback.
 */
package com.ixvirio.app.classes.settings.account;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.grouplist.UICommonListItemView;
import com.dorrotro.lib.ui.widget.grouplist.UIGroupListView;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.setting.SettingAccountView;
import com.ixvirio.app.presentation.setting.presenter.ThirdPlatformBindPresenter;
import com.ixvirio.app.presentation.setting.repository.entity.ThirdBindInfoEntity;
import com.ixvirio.app.presentation.setting.repository.entity.ThirdPlatformTypeEnum;

public class SettingAccountActivity extends LoveTitleBarActivity implements AccountUpdateEvent, SettingAccountView {
    private UIGroupListView glvSettings;
    private UICommonListItemView phoneItemView;
    private UIGroupListView.Section mBindSection;

    private UICommonListItemView emailItemView;
    private UICommonListItemView weChatItemView;
    private UICommonListItemView qqItemView;
    private UICommonListItemView weiboItemView;
    private UICommonListItemView xiaomiItemView;
    private UICommonListItemView logoutItemView;

    /**
     * Last non-empty bind list from the presenter. It stays null until the first useful response,
     * so before then every is*Bind check returns false and a platform click starts a bind rather
     * than an unbind.
     */
    private ThirdBindInfoEntity mThirdBindInfoEntity;
    /**
     * Loads the bind list and performs bind and unbind requests. It reports back through the view
     * callbacks implemented below, including the loading show and hide calls.
     */
    private ThirdPlatformBindPresenter presenter = new ThirdPlatformBindPresenter(this);

    @Override
    protected int getContentLayout() {
        return R.layout.activity_setting_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ThirdPlatformBindPresenter(this);
        // initView must run before setData, because setData writes into phoneItemView, which
        // initView creates.
        initView();
        setData();
        // Registration lets onUpdate refresh the phone row while this screen is alive; onDestroy
        // unregisters it.
        EventBus.register(this);
        presenter.onGetBindInfoList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any blocking loading overlay still showing when the screen returns to the front,
        // for example after another screen opened during a bind.
        hideLoading();
    }

    private void initView() {
        // A JSON object string of feature switches; an empty or missing value leaves showLogoff
        // false, so the cancellation row is not added.
        String hideSwitch = SPTools.getAppSP().getString("hide_switch_config", "");
        LogUtil.d("hideSwitch:{}", hideSwitch);
        // The logoff entry is only shown when the config explicitly sets hide_logoff to false
        boolean showLogoff = false;
        if (!StringUtils.isEmpty(hideSwitch)) {
            Gson gson = AppTools.getGson();
            // Malformed JSON makes Gson throw here, and nothing catches it, so the exception
            // propagates out of onCreate.
            JsonObject hideConfig = gson.fromJson(hideSwitch, JsonObject.class);
            if (hideConfig.has("hide_logoff")) {
                // For example {"hide_logoff":false} gives showLogoff true, while
                // {"hide_logoff":true} or an object without the key leaves the row out.
                showLogoff = !hideConfig.get("hide_logoff").getAsBoolean();
            }
        }
        glvSettings = findViewById(R.id.glv_settings);
        phoneItemView = glvSettings.createSimpleItemView(getString(R.string.txt_spouse_search_account_phone), null, 1, 1);
        emailItemView = glvSettings.createSimpleItemView("邮箱", null, 1, 1);
        weChatItemView = glvSettings.createSimpleItemView("微信", null, 1, 1);
        qqItemView = glvSettings.createSimpleItemView("QQ", null, 1, 1);
        weiboItemView = glvSettings.createSimpleItemView("微博", null, 1, 1);
        xiaomiItemView = glvSettings.createSimpleItemView("小米", null, 1, 1);
        logoutItemView = glvSettings.createSimpleItemView(getString(R.string.setting_destruction_account), null, 1, 1);
        logoutItemView.setDetailText("注销后无法恢复");
        // Sections are added in a fixed order: phone, third-party bindings, password, then the
        // optional cancellation section, which is added only when showLogoff is true.
        UIGroupListView.newSection(this).addItemView(phoneItemView, v -> {
            toPhoneActivity();
        }).addTo(glvSettings);
        // All five third-party rows share one section. updateThirdBindInfo later hides the email
        // row unless an email binding is reported.
        mBindSection = UIGroupListView.newSection(this);

        mBindSection.addItemView(emailItemView, v -> {
            emailClick();
        }).addItemView(weChatItemView, v -> {
            weChatClick();
        }).addItemView(qqItemView, v -> {
            qqClick();
        }).addItemView(weiboItemView, v -> {
            weiboClick();
        }).addItemView(xiaomiItemView, v -> {
            xiaomiClick();
        }).addTo(glvSettings);

        UIGroupListView.newSection(this).addItemView(glvSettings.createSimpleItemView(getString(R.string.setting_person_item_password_manager), null, 1, 1), v -> {
            Router.Account.createResetPasswdStation().start(this);
        }).addTo(glvSettings);

        // Decided once when the view is built; a config change takes effect only when the screen
        // is created again.
        if (showLogoff) {
            UIGroupListView.newSection(this).addItemView(logoutItemView, v -> {
                toLogoff();
            }).addTo(glvSettings);
        }
    }

    private void setData() {
        // Called from onCreate and again from onUpdate, so the phone row shows the prefix plus the
        // current number, or the unbound text when the number is empty.
        if (!StringUtils.isEmpty(AccountManager.getAccount().getPhone())) {
            String phoneString = getString(R.string.setting_phone_input_cn) + " " + AccountManager.getAccount().getPhone();
            phoneItemView.setDetailText(phoneString);
        } else {
            phoneItemView.setDetailText(getString(R.string.setting_person_unbind));
        }
    }

    private void toPhoneActivity() {
        Bundle bundle = new Bundle();
        // Opens the account screen in phone mode. The bundle value and the verify type are passed
        // through as they are to that screen.
        bundle.putInt("phone_status", 18);
        Router.Account.createAccountStation().setAction("phone").setVerifyType(610).setArgs(bundle).start(this);
    }

    private void toLogoff() {
        // An account that has a partner cannot reach the cancellation screen; the user gets an
        // information dialog instead.
        if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
            showLogoffTips();
        } else {
            Router.Account.createLogoffStation().start(this);
        }
    }

    private void showLogoffTips() {
        // Single-button information dialog; both callbacks only dismiss it, so nothing else
        // happens whichever way it is closed.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(R.string.has_couple_cannot_logoff);
        dialog.setConfirmText(R.string.know);
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onUpdate() {
        // The account event can arrive while the activity is finishing, so the views are left
        // alone in that case.
        if (isFinishing()) {
            return;
        }
        setData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    @Override
    public void updateThirdBindInfo(ThirdBindInfoEntity thirdBindInfoEntity) {
        // A null or empty response is ignored entirely: the cached entity and the texts already
        // shown stay as they were.
        if (thirdBindInfoEntity == null || thirdBindInfoEntity.bind_list == null || thirdBindInfoEntity.bind_list.length == 0) {
            return;
        }
        mThirdBindInfoEntity = thirdBindInfoEntity;
        boolean showEmail = false;
        // A non-empty nickname means bound; otherwise the row shows the unbound text. Types other
        // than the five handled cases are skipped, and a platform missing from the list keeps
        // whatever text it already had.
        for (ThirdBindInfoEntity.BindInfo mBindInfo : thirdBindInfoEntity.bind_list) {
            ThirdPlatformTypeEnum platformType = ThirdPlatformTypeEnum.findByType(mBindInfo.third_type);
            switch (platformType) {
                case QQ:
                    if (mBindInfo.third_nickname != null && mBindInfo.third_nickname.length() > 0) {
                        qqItemView.setDetailText(mBindInfo.third_nickname);
                    } else {
                        qqItemView.setDetailText(getResources().getString(R.string.setting_person_unbind));
                    }
                    break;
                case EMAIL:
                    if (mBindInfo.third_nickname != null && mBindInfo.third_nickname.length() > 0) {
                        showEmail = true;
                        emailItemView.setDetailText(mBindInfo.third_nickname);
                        emailItemView.setVisibility(View.VISIBLE);
                    } else {
                        emailItemView.setVisibility(View.GONE);
                    }
                    break;
                case XIAO_MI:
                    if (mBindInfo.third_nickname != null && mBindInfo.third_nickname.length() > 0) {
                        xiaomiItemView.setDetailText(mBindInfo.third_nickname);
                    } else {
                        xiaomiItemView.setDetailText(getResources().getString(R.string.setting_person_unbind));
                    }
                    break;
                case WEI_BO:
                    if (mBindInfo.third_nickname != null && mBindInfo.third_nickname.length() > 0) {
                        weiboItemView.setDetailText(mBindInfo.third_nickname);
                    } else {
                        weiboItemView.setDetailText(getResources().getString(R.string.setting_person_unbind));
                    }
                    break;
                case WE_CHAT:
                    if (mBindInfo.third_nickname != null && mBindInfo.third_nickname.length() > 0) {
                        weChatItemView.setDetailText(mBindInfo.third_nickname);
                    } else {
                        weChatItemView.setDetailText(getResources().getString(R.string.setting_person_unbind));
                    }
                    break;
            }
        }
        // Also covers a list with no EMAIL entry at all, which the loop alone would leave visible.
        if (!showEmail) {
            emailItemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void emailClick() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("解绑邮箱");
        dialog.setMessage("仅为老用户保留邮箱绑定，一旦解除绑定后您将无法继续使用它登录该小恩爱账号，且小恩爱不再提供邮箱绑定功能。");
        dialog.hasCancelButton();
        dialog.setCancelText("取消");
        dialog.setConfirmText("解除绑定");
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                presenter.onThirdPlatformUnbind(getString(com.dorrotro.feature.account.R.string.account_login_email));
            }
        });
        dialog.show();
    }

    @Override
    public void weChatClick() {
        // The same string resource serves as the platform id for both bind and unbind, so the
        // presenter's handling of that string decides which platform is affected.
        if (isWeChatBind()) {
            showUnbindConfirmDialog(getString(com.dorrotro.feature.account.R.string.account_login_wechat));
        } else {
            presenter.onThirdPlatformBind(getString(com.dorrotro.feature.account.R.string.account_login_wechat));
        }
    }

    @Override
    public boolean isWeChatBind() {
        boolean wechatIsBind = false;
        if (mThirdBindInfoEntity != null && mThirdBindInfoEntity.bind_list != null && (mThirdBindInfoEntity.bind_list.length != 0)) {
            for (ThirdBindInfoEntity.BindInfo mBindInfo : mThirdBindInfoEntity.bind_list) {
                ThirdPlatformTypeEnum platformType = ThirdPlatformTypeEnum.findByType(mBindInfo.third_type);
                switch (platformType) {
                    case WE_CHAT:
                        wechatIsBind = (mBindInfo.third_nickname != null && mBindInfo.third_nickname.length() > 0);
                        break;
                }
            }
        }
        return wechatIsBind;
    }

    @Override
    public void qqClick() {
        // Same bind-or-unbind choice as weChatClick, driven by the cached QQ entry.
        if (isQqBind()) {
            showUnbindConfirmDialog(getString(com.dorrotro.feature.account.R.string.account_login_qq));
        } else {
            presenter.onThirdPlatformBind(getString(com.dorrotro.feature.account.R.string.account_login_qq));
        }
    }

    @Override
    public boolean isQqBind() {
        // Same scan as isWeChatBind; the last QQ entry with a non-empty nickname decides the
        // result.
        boolean qqIsBind = false;
        if (mThirdBindInfoEntity != null && mThirdBindInfoEntity.bind_list != null && (mThirdBindInfoEntity.bind_list.length != 0)) {
            for (ThirdBindInfoEntity.BindInfo mBindInfo : mThirdBindInfoEntity.bind_list) {
                ThirdPlatformTypeEnum platformType = ThirdPlatformTypeEnum.findByType(mBindInfo.third_type);
                switch (platformType) {
                    case QQ:
                        qqIsBind = (mBindInfo.third_nickname != null && mBindInfo.third_nickname.length() > 0);
                        break;
                }
            }
        }
        return qqIsBind;
    }

    @Override
    public void weiboClick() {
        // Chooses unbind confirmation or a new bind, based on the cached Weibo entry.
        if (isWeiboBind()) {
            showUnbindConfirmDialog(getString(com.dorrotro.feature.account.R.string.account_login_weibo));
        } else {
            presenter.onThirdPlatformBind(getString(com.dorrotro.feature.account.R.string.account_login_weibo));
        }
    }

    @Override
    public boolean isWeiboBind() {
        // The last WEI_BO entry decides the result, as in isWeChatBind.
        boolean weiboIsBind = false;
        if (mThirdBindInfoEntity != null && mThirdBindInfoEntity.bind_list != null && (mThirdBindInfoEntity.bind_list.length != 0)) {
            for (ThirdBindInfoEntity.BindInfo mBindInfo : mThirdBindInfoEntity.bind_list) {
                ThirdPlatformTypeEnum platformType = ThirdPlatformTypeEnum.findByType(mBindInfo.third_type);
                switch (platformType) {
                    case WEI_BO:
                        weiboIsBind = (mBindInfo.third_nickname != null && mBindInfo.third_nickname.length() > 0);
                        break;
                }
            }
        }
        return weiboIsBind;
    }

    @Override
    public void xiaomiClick() {
        // Chooses unbind confirmation or a new bind, based on the cached Xiaomi entry.
        if (isXiaomiBind()) {
            showUnbindConfirmDialog(getString(com.dorrotro.feature.account.R.string.account_login_xiaomi));
        } else {
            presenter.onThirdPlatformBind(getString(com.dorrotro.feature.account.R.string.account_login_xiaomi));
        }
    }

    @Override
    public boolean isXiaomiBind() {
        // The last XIAO_MI entry decides the result, as in isWeChatBind.
        boolean xiaomiIsBind = false;
        if (mThirdBindInfoEntity != null && mThirdBindInfoEntity.bind_list != null && (mThirdBindInfoEntity.bind_list.length != 0)) {
            for (ThirdBindInfoEntity.BindInfo mBindInfo : mThirdBindInfoEntity.bind_list) {
                ThirdPlatformTypeEnum platformType = ThirdPlatformTypeEnum.findByType(mBindInfo.third_type);
                switch (platformType) {
                    case XIAO_MI:
                        xiaomiIsBind = (mBindInfo.third_nickname != null && mBindInfo.third_nickname.length() > 0);
                        break;
                }
            }
        }
        return xiaomiIsBind;
    }

    @Override
    public void bindSuccess(int thirdType, String thirdName) {
        // The list is requested again before the dialog shows, so the row texts and later click
        // decisions pick up the new binding once the presenter answers.
        presenter.onGetBindInfoList();
        String message = "您以后可以直接使用绑定的%s账号进行登录啦";
        ThirdPlatformTypeEnum typeEnum = ThirdPlatformTypeEnum.findByType(thirdType);
        // Only the four social platforms get a display name filled into the %s; for any other type
        // the message keeps the template unchanged.
        switch (typeEnum) {
            case QQ:
                message = String.format(message, "QQ");
                break;
            case WE_CHAT:
                message = String.format(message, "微信");
                break;
            case WEI_BO:
                message = String.format(message, "微博");
                break;
            case XIAO_MI:
                message = String.format(message, "小米");
                break;
        }
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("绑定成功");
        dialog.setMessage(message);
        dialog.setConfirmText("好的");
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void unbindSuccess() {
        // Rows refresh only if the new list is non-empty, because updateThirdBindInfo ignores
        // empty responses and keeps the old texts.
        presenter.onGetBindInfoList();
        TipsToastTools.showToast("解绑成功");
    }

    @Override
    public void showUnbindConfirmDialog(final String id) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("确定解除绑定吗？");
        dialog.setMessage("解除绑定后您将无法继续使用它登录该小恩爱账号");
        dialog.hasCancelButton();
        dialog.setCancelText("取消");
        dialog.setConfirmText("解除绑定");
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                presenter.onThirdPlatformUnbind(id);
            }
        });
        dialog.show();
    }

    @Override
    public void showUnbindLoading() {
        // Unbind shows the blocking overlay with a progress text, while bind uses the default
        // overlay.
        showBlockLoading("解绑中...");
    }

    @Override
    public void showBindLoading() {
        showBlockLoading();
    }

    @Override
    public void hideLoading() {
        // Also called from onResume, so the overlay is cleared whether or not the presenter calls
        // this.
        hideBlockLoading();
    }
}
