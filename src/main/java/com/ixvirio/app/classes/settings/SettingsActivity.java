/*
 * Builds the settings screen as grouped list rows, reading display switches and cached service
 * entries from stored preferences once in initView, and routes each row tap to another screen.
 * onResume resyncs the screen-lock checkbox and the notification red dot with stored state each
 * time the screen returns. Logout runs through a confirm dialog, a server logout call, then local
 * cleanup and a phone pre-verification whose result picks which login screen opens. Cache clearing
 * is a confirm dialog followed by CacheEvent posts over the EventBus.
 */
package com.ixvirio.app.classes.settings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzx.starrysky.StarrySky;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.CacheEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.floatwindow.FloatingView;
import com.dorrotro.lib.ui.widget.grouplist.UICommonListItemView;
import com.dorrotro.lib.ui.widget.grouplist.UIGroupListView;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.repository.entity.ServiceEntity;
import com.ixvirio.app.presentation.home.yiqihai.utils.AudioManagerUtil;
import com.ixvirio.app.presentation.internal.di.components.DaggerIxvirioActivityComponent;
import com.ixvirio.app.presentation.internal.di.modules.IxvirioActivityModule;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.extras.PermissionCheckUtils;

import java.util.List;

/**
 * 各种设置选项
 */
public class SettingsActivity extends LoveTitleBarActivity {

    private UIGroupListView glvSettings;//listview
    /**
     * Assigned in initView in both account branches and read in onResume to toggle its red dot.
     */
    private UICommonListItemView msgNotifyItem;//消息通知
    private UICommonListItemView pushItem;//推送
    private UICommonListItemView lockItem;//屏幕密锁
    /**
     * onResume only touches this box when it is non-null, and detaches its listener while setting
     * it.
     */
    private CheckBox lockSwitch;
    private CheckBox pushSwitch;

    /**
     * Filled from the cached "home_setting_list" JSON in initView; stays null when nothing is
     * cached, and rows are added only for a non-empty list.
     */
    private List<ServiceEntity> serviceEntities = null;

    // 屏幕密锁开关：已设置密码则进入关闭页面，否则进入开启页面
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
        if (IxvirioUtils.isSetPinScreenLockPwd()) {
            Router.Home.createLockSettingCloseStation().start(this);
        } else {
            Router.Home.createLockSettingOpenStation().start(this);
        }
    };

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // The component takes the application component, this activity's module and a new
        // IxvirioActivityModule, then injects into this activity after the base class's own
        // injector setup.
        DaggerIxvirioActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .ixvirioActivityModule(new IxvirioActivityModule())
                .build().inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.settings_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Rows are built once per creation from preferences read at that moment, so values changed
        // elsewhere show up only when the activity is recreated, apart from what onResume
        // refreshes.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (lockSwitch != null) {
            // The listener is removed before setChecked so this programmatic update does not fire
            // it and open a lock page, then put back.
            lockSwitch.setOnCheckedChangeListener(null);
            lockSwitch.setChecked(IxvirioUtils.isSetPinScreenLockPwd());
            lockSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        }

        if (msgNotifyItem != null) {
            // 显示or隐藏消息提醒的红点
            boolean isAutomatic_startup = SPTools.getAppSP().getBoolean("automatic_startup");
            // The dot is shown while the "automatic_startup" flag is false and hidden once it is
            // true.
            if (!isAutomatic_startup) {
                msgNotifyItem.showRedDot(true);
            } else {
                msgNotifyItem.showRedDot(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        // A true flag here makes its row appear below; with no stored config the feedback row
        // appears and the help row does not.
        boolean isHideHelp = false;
        boolean isHideFeedBack = true;
        boolean isHideBeauty = true;

        String hideSwitch = SPTools.getAppSP().getString("hide_switch_config", "");
        LogUtil.d("hideSwitch:{}", hideSwitch);
        if (!StringUtils.isEmpty(hideSwitch)) {
            JsonObject hideSwitchObject = AppTools.getGson().fromJson(hideSwitch, JsonObject.class);
            // Each flag is the negation of its stored value, with a default when the key is
            // absent; for example {"hide_help":false} gives isHideHelp true, so the help row is
            // added if the account has a lover.
            isHideHelp = hideSwitchObject.has("hide_help") ? !hideSwitchObject.get("hide_help").getAsBoolean() : false;
            isHideFeedBack = hideSwitchObject.has("hide_feedback") ? !hideSwitchObject.get("hide_feedback").getAsBoolean() : true;
            isHideBeauty = hideSwitchObject.has("hide_beauty") ? !hideSwitchObject.get("hide_beauty").getAsBoolean() : true;
        }

        //读取缓存的控制栏设置
        String homeSettingList = SPTools.getUserSP().getString("home_setting_list");
        if (!StringUtils.isEmpty(homeSettingList)) {
            LogUtil.d("cache serviceJson:{}", homeSettingList);
            if (!StringUtils.isEmpty(homeSettingList)) {
                // A TypeToken is needed because the element type of a generic List is erased at
                // runtime and Gson could not build ServiceEntity items otherwise.
                serviceEntities = AppTools.getGson().fromJson(homeSettingList, new TypeToken<List<ServiceEntity>>() {
                }.getType());
            }
        }
        glvSettings = findViewById(R.id.glv_settings);

        // 退出
        findViewById(R.id.btn_logout).setOnClickListener(customClickListener);
        // 账号设置
        UIGroupListView.Section section = UIGroupListView.newSection(this);
        // The account row leads either to account settings or to phone binding, depending on
        // whether a phone number is stored.
        section.addItemView(glvSettings.createSimpleItemView(getString(R.string.setting_listitem_account), null, 1, 1), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSettingAccountActivity();
            }
        }).setUseTitleViewForSectionSpace(false);
        section.addTo(glvSettings);

        // 消息通知
        UIGroupListView.Section sectionMsgNotify = UIGroupListView.newSection(this);
        // Accounts with a lover get an extra app-config row that also records an analytics event
        // on tap; both branches add the notification and teenager-mode rows.
        if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
            msgNotifyItem = glvSettings.createSimpleItemView(getString(R.string.setting_listitem_msgnotify), null, 1, 1);
            sectionMsgNotify.addItemView(msgNotifyItem, v -> Router.Settings.createSettingAlertStation().start(SettingsActivity.this));
            sectionMsgNotify.addItemView(glvSettings.createSimpleItemView(getString(R.string.setting_listitem_teenager), null, 1, 1), v -> Router.Party.createTeenagerModeActivityStation().start(SettingsActivity.this));
            sectionMsgNotify.addItemView(glvSettings.createSimpleItemView(getString(R.string.setting_listitem_appconfig), null, 1, 1), v -> {
                Router.Settings.createSettingAppConfigStation().start(SettingsActivity.this);
                // 友盟返回指定事件
                MobclickAgent.onEvent(SettingsActivity.this, "com.ixvirio.test.huawei");
            });
        } else {
            msgNotifyItem = glvSettings.createSimpleItemView(getString(R.string.setting_listitem_msgnotify), null, 1, 1);
            sectionMsgNotify.addItemView(msgNotifyItem, v -> Router.Settings.createSettingAlertStation().start(SettingsActivity.this));
            sectionMsgNotify.addItemView(glvSettings.createSimpleItemView(getString(R.string.setting_listitem_teenager), null, 1, 1), v -> Router.Party.createTeenagerModeActivityStation().start(SettingsActivity.this));
        }

        pushItem = glvSettings.createSimpleItemView(getString(R.string.setting_listitem_push), null, 1, 2);
        pushSwitch = pushItem.getSwitch();
        // The push box defaults to checked when the key was never stored.
        pushSwitch.setChecked(SPTools.getUserSP().getBoolean("key_open_ad_push", true));
        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is saved on every toggle, and an analytics event is sent only when
                // push is switched off.
                SPTools.getUserSP().put("key_open_ad_push", isChecked);
                // 友盟事件：官方广告推送关闭 com.ixvirio.recommend.close
                if (!isChecked) {
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.recommend.close");
                }
            }
        });
        // A null row listener leaves only the switch interactive for this row.
        sectionMsgNotify.addItemView(pushItem, null);

        sectionMsgNotify.addTo(glvSettings);

        // 其他设置
        UIGroupListView.Section sectionOther = UIGroupListView.newSection(this);

        //意见反馈
        if (isHideFeedBack) {
            sectionOther.addItemView(glvSettings.createSimpleItemView(getString(R.string.setting_listitem_feedback), null, 1,
                    1), view -> SettingsActivity.this.toTheActivity(SettingFeedbackActivity.class));
        }

        //帮助中心
        if (isHideHelp && AccountManager.getAccount().getCoupleInfo().hasLover()) {
            // The help row needs both the parsed flag and an account with a lover.
            sectionOther.addItemView(glvSettings.createSimpleItemView(getString(R.string.setting_listitem_issue), null, 1,
                    1), v -> Router.Settings.createSettingHelpStation().start(SettingsActivity.this));
        }

        // 启动设置列表展示
        if(serviceEntities!=null && !serviceEntities.isEmpty()){
            for (ServiceEntity serviceEntity : serviceEntities) {
                // Each cached entry becomes a row carrying the entity as its tag, which
                // serviceOnClick reads back to find the jump URL and title.
                UICommonListItemView itemView = glvSettings.createSimpleItemView(serviceEntity.getTitle(), serviceEntity.getSubTitle(), 1, 1);
                itemView.setTag(serviceEntity);
                sectionOther.addItemView(itemView, v -> serviceOnClick((UICommonListItemView) v));
            }
        }
        sectionOther.addTo(glvSettings);
        // 关于设置
        UIGroupListView.newSection(this).addItemView(glvSettings.createSimpleItemView(getString(R.string.about_title), null, 1, 1)
                , view -> Router.Settings.createAboutStation().setLeftButtonType(1).start(SettingsActivity.this)).addTo(glvSettings);

        // 压缩缓存
        UIGroupListView.newSection(this).addItemView(glvSettings.createSimpleItemView(getString(R.string.setting_listitem_clear), null, 1, 1)
                , v -> showClearConfirmDialog()).addTo(glvSettings);
    }

    /**
     * Reads the ServiceEntity from the row tag and posts navigation to the main-thread executor;
     * any exception from building or starting the route from the entity's jump URL is printed
     * instead of propagating.
     */
    private void serviceOnClick(UICommonListItemView itemView) {
        LogUtil.d("serviceOnClick:{}", itemView);
        if (itemView.getTag() != null) {
            ServiceEntity entity = (ServiceEntity) itemView.getTag();
            if (entity != null) {
                AppTools.getAppExecutors().mainThread().execute(() -> {
                    try {
                        Router.createStationWithUri(entity.getJumpUrl()).setTitle(entity.getTitle()).start(SettingsActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The logout button's id opens the exit confirmation; other clicks are left to the base
        // class.
        if (v.getId() == R.id.btn_logout) {
            showExitConfirmDialog();
        }
    }

    //退出确认对话框
    private void showExitConfirmDialog() {
        // Confirming dismisses the dialog and starts the server logout; cancelling only dismisses
        // it.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(R.string.setting_dialog_logout_dialog_title);
        dialog.hasCancelButton();

        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // Both onNext and onError hide the loading view and call logout, so local logout
                // happens whether or not the server call succeeds.
                new AccountApi().logout().subscribe(new DefaultSubscriber<Void>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Shown when the subscription starts and hidden in either outcome below.
                        SettingsActivity.this.showBlockLoading("加载中", false);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        super.onNext(aVoid);
                        SettingsActivity.this.hideBlockLoading();
                        SettingsActivity.this.logout();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        SettingsActivity.this.hideBlockLoading();
                        SettingsActivity.this.logout();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Clears the account first, stops music with any exception printed so the remaining steps
     * still run, hides the floating view, then hands navigation to preVerify.
     */
    private void logout() {
        AccountManager.logout();
        try {
            StarrySky.with().stopMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FloatingView.get().hide();
        preVerify();
    }

    /**
     * 退出登录后跳转登录页面，直接运行预取号接口，成功则跳转。
     */
    private void preVerify() {
        // Timeout and debug mode are set before every pre-verification call.
        SecVerify.setTimeOut(10000);
        SecVerify.setDebugMode(true);
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                LogUtil.d("karma 退出登录跳转mob页面");
                // On success the one-tap login page opens with the activity stack cleared, so back
                // navigation cannot return to this logged-out screen.
                Router.Account.createOneLoginStation().clearActivities().start(SettingsActivity.this);
            }

            @Override
            public void onFailure(VerifyException e) {
                // Builds a log message from the error code and message, appending the cause's
                // message only when it is non-empty.
                Throwable throwable = e.getCause();
                String details = null;
                if (throwable != null) {
                    details = throwable.getMessage();
                }
                String info = "错误码: " + e.getCode() + "\n错误信息: " + e.getMessage();
                if (!TextUtils.isEmpty(details)) {
                    info = info + "\n详细信息: " + details;
                }
                LogUtil.d("karma 退出登录跳转登录页面：{}", info);
                // 跳转到登录界面
                Router.Account.createAccountStation()
                        .setVerifyType(410)
                        .setAction("phone")
                        .setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity")
                        .setAnimal(7, 7)
                        .clearActivities()
                        .start(SettingsActivity.this);
            }
        });
    }


    //清理本地站缓存对话框
    private void showClearConfirmDialog() {
        // Confirming dismisses the dialog before clearing starts, so the blocking loading view is
        // not shown behind it.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.hasCancelButton();
        dialog.setMessage(R.string.setting_clearcache_tips);
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                clearCache();
            }
        });
        dialog.show();
    }

    //清理本地站缓存
    private void clearCache() {
        // The loading view is shown here and not hidden in this method; memory clearing is posted
        // on the main thread and disk clearing asynchronously.
        showBlockLoading(getResources().getString(R.string.setting_clearcache_ing), false);

        //发出消息清理消息
        EventBus.postMain(CacheEvent.class).onClearMemory(this);
        EventBus.postAsync(CacheEvent.class).onClearDisk(this);
    }

    /**
     * Starts the given activity class explicitly with a slide-in animation; the feedback row uses
     * it.
     */
    public void toTheActivity(Class<?> className) {
        Intent intent = new Intent();
        intent.setClass(this, className);
        startActivity(intent);

        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    //账号设置
    private void toSettingAccountActivity() {
        // A stored phone number opens account settings; otherwise the account flow starts in phone
        // mode with verify type 610 and a "phone_status" argument of 17.
        if (!StringUtils.isEmpty(AccountManager.getAccount().getPhone())) {
            Router.Settings.createSettingAccountStation().start(SettingsActivity.this);
        } else {
            Bundle args = new Bundle();
            args.putInt("phone_status", 17);
            Router.Account.createAccountStation()
                    .setAction("phone")
                    .setVerifyType(610)
                    .setArgs(args)
                    .start(SettingsActivity.this);
        }
    }

    //社交隐私
    private void toSettingSocialPrivacy() {
        Router.Settings.createSettingSocialPrivacyStation().start(this);
    }

    //黑名单管理
    private void toSettingSocialBlackList() {
        Router.Settings.createSettingSocialBlackListStation().start(this);
    }

    //权限
    private void checkVideoPermission(){
        // Refused with a toast while a call is connected; with camera permission the beauty page
        // opens only if the camera is usable, otherwise permission is requested and
        // onPermissionAllowWithCamera opens the page once granted.
        if (AudioManagerUtil.getInstance(true).getConnected()){
            TipsToastTools.showToast("正在通话，请稍后再试");
        }else if(checkPermissionCamera()){
            if (!PermissionCheckUtils.isCameraCanUse()) {
                return;
            }
            Router.Settings.createSettingBeautyStation().start(this);
        }else {
            requestPermissionCamera();
        }
    }

    @Override
    public void onPermissionAllowWithCamera() {
        LogUtil.d("获取 CAMERA 权限 成功");
        // Grant continues straight to the beauty settings page that checkVideoPermission would
        // have opened.
        Router.Settings.createSettingBeautyStation().start(this);

    }

    @Override
    public void onPermissionDeniedWithCamera() {
        LogUtil.d("已拒绝 CAMERA 权限");
        super.onPermissionDeniedWithCamera();
    }

    @Override
    public void onPermissionDeniedAndNeverAskWithCamera() {
        LogUtil.i("已拒绝 CAMERA 权限，并不再询问");
        super.onPermissionDeniedAndNeverAskWithCamera();
    }
}
