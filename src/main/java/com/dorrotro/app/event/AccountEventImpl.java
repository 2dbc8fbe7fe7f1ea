/*
 * Implements the account lifecycle callbacks (register, login, logout, profile update, auth
 * failure) and fans each one out to the app's subsystems. Login and update first copy the
 * signed-in account into the older repository AccountManager through handOnToOlderHolder. Login
 * then opens per-user storage, rebuilds the message list, starts services and registers the XTcp
 * connection. Logout undoes this: it tells the older holder, closes the user database, clears
 * caches and notifications, releases singletons and stops the running services. Update compares
 * the server's lover id with local couple info and then notifies open activities.
 */
package com.dorrotro.app.event;

import android.app.Activity;

import com.google.gson.Gson;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.account.FunStatus;
import com.dorrotro.common.db.UserDatabase;
import com.dorrotro.common.event.ApplicationEvent;
import com.dorrotro.common.event.account.AccountAuthFailedEvent;
import com.dorrotro.common.event.account.AccountLoginEvent;
import com.dorrotro.common.event.account.AccountLogoutEvent;
import com.dorrotro.common.event.account.AccountRegisterEvent;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.PushSdkManager;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ProcessUtils;
import com.dorrotro.lib.utils.ServiceUtils;
import com.dorrotro.lib.utils.Utils;
import com.qq.e.comm.DownloadService;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.extentions.menses.Menses;
import com.ixvirio.app.classes.extentions.menses.MensesSetting;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.view.OnProfileChangedListener;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.entity.AppModelEntity;
import com.ixvirio.app.data.entity.UserEntity;
import com.ixvirio.app.data.repository.AccountOldDataTransform;
import com.ixvirio.app.data.net.face.FaceCollectionManager;
import com.ixvirio.app.data.xtcp.XTcpManager;
import com.ixvirio.app.feature.forum.services.MusicService;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.model.HomeModeSettings;
import com.ixvirio.app.model.ShareSDKSettings;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.socket.SocketManager;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.yiqiting.YiQiTingService;
import com.ixvirio.app.presentation.sleep.MusicFocusListenService;
import com.ixvirio.app.service.MessageAlarm;
import com.ixvirio.app.service.MessageService;
import com.ixvirio.app.service.ProtectService;
import com.ixvirio.app.utils.TimeIntervalUtil;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.widget.remindButton.RedHintManager;
import com.ixvirio.app.xtcp.XPushService;

/**
 * 账号事件
 */
public class AccountEventImpl implements AccountLoginEvent, AccountLogoutEvent, AccountRegisterEvent, AccountAuthFailedEvent, AccountUpdateEvent {

    /**
     * Registration only logs; login and the follow-up work are handled by onLogin.
     */
    @Override
    public void onRegister() {
        LogUtil.d("onRegister");
    }

    @Override
    public void onLogin() {
        LogUtil.d("onLogin");
        // The copy runs first, so the older holder already has the new account before anything
        // below starts work that may read it.
        handOnToOlderHolder();
        // 登录完成后打开消息数据库
        ((BaseApplication) Utils.getApp()).getComponent().databaseFactory().getUserDaoSession();
        // 清除论坛数据库数据
        ((BaseApplication) Utils.getApp()).getComponent().forumUserRepository().evictAll();
        // Upload progress from the previous user's photo album is dropped, so it does not carry
        // over to this account.
        SPTools.getUserSP().remove("photo_album_upload_data");
        CrashReport.setUserId(String.valueOf(AccountManager.getAccount().getUid()));
        // 加载皮肤
        SkinManager.getInstance().load();
        // Releasing before getInstance forces a fresh MessageList built for the new account,
        // rather than reusing one left over from a previous session.
        MessageList.release();
        // 获取消息管理对象，创建该对象的时候回执行初始化消息列表等操作
        MessageList.getInstance();
        // A null fun status skips both ShareSDK loading and home-mode handling. Exceptions from
        // either are caught, so a failure there does not stop the rest of the login sequence.
        FunStatus funStatus = AccountManager.getAccount().getCoupleInfo().getFunStatus();
        if (funStatus != null) {
            try {
                ShareSDKSettings.loadShareSDK(Utils.getApp());
                HomeModeSettings.handleFunStatus(funStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 消息服务
        AppTools.startService(MessageService.class);
        HttpHelper httpHelper = new HttpHelper(Utils.getApp());
        httpHelper.updateDeviceInfo(true);
        IxvirioUtils.setLocalLanguageAndDefaultFontSize(IxvirioUtils.getLanguageLocal());
        // The menses alarm is scheduled only when the couple info reports a lover.
        if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
            Menses.setAlarm(Utils.getApp());
        }
        EventBus.postMain(ApplicationEvent.class).onPreLoad();
        EventBus.postMain(ApplicationEvent.class).onDataUpload();
        // The user database is created only in the main process and only if the component supplied
        // a factory. Other processes skip this step.
        DatabaseFactory factory = ((BaseApplication) Utils.getApp()).getComponent().databaseFactory();
        if (ProcessUtils.isMainProcess() && factory != null) {
            factory.createUserDatabase();
        }
        // The XTcp connection registers last, once the account is in place. It takes the token,
        // the signing secret, the adjusted time in seconds and the uid.
        XTcpManager.registerXTcp(AccountManager.getAccount().getAccessToken(), AccountManager.getAccount().getSigSecret(), TimeTools.getAdjustSeconds(), AccountManager.getAccount().getUid());
    }

    @Override
    public void onLogout() {
        LogUtil.d("onLogout");
        // The older holder is told first, before the user database is closed and reset below.
        com.ixvirio.app.data.repository.AccountManager.notifyLogout();
        // 关闭用户数据库
        UserDatabase.clear();
        ((BaseApplication) Utils.getApp()).getComponent().databaseFactory().resetUserDbStore();
        // 清除论坛数据库数据
        ((BaseApplication) Utils.getApp()).getComponent().forumUserRepository().evictAll();
        SPTools.getUserSP().remove("photo_album_upload_data");
        // 清除推送服务的通知
        PushSdkManager.getInstance().clearNotification(Utils.getApp());
        // 清除本地通知
        NotificationTools.cannelAll();
        // 取消消息轮询
        MessageAlarm.cancelAlarm(Utils.getApp());
        // 保存ShareSDK设置
        try {
            ShareSDKSettings.saveShareSDK(Utils.getApp());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list is cleared and then released, so the next getInstance after a new login builds
        // an empty instance.
        MessageList.getInstance().clear();
        MessageList.release();
        MensesSetting.release();
        RedHintManager.release();
        FaceCollectionManager.release();
        TimeIntervalUtil.resetLast();
        // 清除本地皮肤，修改其为默认皮肤
        SkinManager.getInstance().getSkinCompatResources().restoreDefaultSkin();
        // Crash reports after logout carry the fixed id "unknown" instead of the last uid.
        CrashReport.setUserId("unknown");
        SPTools.getUserSP().remove("main_page_index");
        AppTools.getAppCache().remove("user_upload_token");
        AppTools.getAppCache().remove("guest_upload_token");
        // The XTcp connection is dropped before the services are stopped. SocketManager is
        // released at the very end.
        XTcpManager.unregisterXTcp();
        ServiceUtils.stopService(YiQiTingService.class);
        ServiceUtils.stopService(PartyRoomService.class);
        ServiceUtils.stopService(MusicService.class);
        ServiceUtils.stopService(MusicFocusListenService.class);
        ServiceUtils.stopService(MessageService.class);
        ServiceUtils.stopService(ProtectService.class);
        ServiceUtils.stopService(XPushService.class);
        ServiceUtils.stopService(DownloadService.class);
        SocketManager.release();
    }

    @Override
    public void onUpdate() {
        LogUtil.d("onUpdate");
        // The same copy as in onLogin, so the older holder picks up changed profile fields.
        handOnToOlderHolder();
        // The lover id comes from syncUserInfo and is compared with local hasLover. Caches are
        // evicted only when exactly one side says there is a lover. For example, lover 123 with
        // hasLover false, or lover 0 with hasLover true, both clear the data; lover 123 with
        // hasLover true does not.
        int lover = ((BaseApplication) Utils.getApp()).getComponent().forumUserRepository().syncUserInfo().getLoverId();
        if ((lover > 0 && !AccountManager.getAccount().getCoupleInfo().hasLover())
                || (lover <= 0 && AccountManager.getAccount().getCoupleInfo().hasLover())) {
            // 绑定状态发生变化时要求重新获取
            LogUtil.d("remove forum user");
            ((BaseApplication) Utils.getApp()).getComponent().forumUserRepository().evictAll();
            LogUtil.d("clear forum notification list");
            ((BaseApplication) Utils.getApp()).getComponent().forumRepository().clearLocalNotification();
        }

        // Every tracked activity that implements OnProfileChangedListener and is not finishing
        // gets onProfileUpdate, so open screens refresh themselves.
        for (Activity activity : AppUtils.activities()) {
            if ((activity instanceof OnProfileChangedListener) && !activity.isFinishing()) {
                ((OnProfileChangedListener) activity).onProfileUpdate();
            }
        }
    }

    /**
     * The older account holder (com.ixvirio.app.data.repository.AccountManager), which older
     * screens such as the red packets' record read, gets the signed-in account too, in its form.
     */
    private static void handOnToOlderHolder() {
        // Its provider (DatabaseContentProvider) starts it with the process where the host creates providers.
        if (!com.ixvirio.app.data.repository.AccountManager.hasInit()) {
            // When it is not yet initialised, it is started here with a fresh Gson and two null
            // arguments.
            com.ixvirio.app.data.repository.AccountManager.init(Utils.getApp(), new Gson(), null, null);
        }
        // Builds the two entities the transform expects. The app model holds the uid, token,
        // signing secret and media keys. The user entity holds the profile and lover fields.
        com.dorrotro.common.account.Account account = AccountManager.getAccount();
        AppModelEntity appModel = new AppModelEntity();
        appModel.setUserId(account.getUid());
        appModel.setToken(account.getAccessToken());
        appModel.setSigKey(account.getSigSecret());
        appModel.setImageKey(account.getImgKey());
        appModel.setAudioKey(account.getAudKey());
        appModel.setVideoKey(account.getVidKey());
        UserEntity user = new UserEntity();
        user.setUserName(account.getUsername());
        user.setNickname(account.getCoupleInfo().getNickname());
        user.setAvatar(account.getCoupleInfo().getAvatar());
        user.setEmail(account.getEmail());
        user.setPhoneNum(account.getPhone());
        user.setLoverId(account.getCoupleInfo().getLoverUid());
        user.setLoverNickname(account.getCoupleInfo().getLoverNickname());
        user.setLoverAvatar(account.getCoupleInfo().getLoverAvatar());
        user.setPasswordExist(account.isPasswordExist());
        com.ixvirio.app.domain.model.account.Account older = AccountOldDataTransform.transformAccount(appModel, user);
        // Sex is not part of either entity, so it is set on the transformed account afterwards.
        older.setSex(account.getSex());
        // Passes -1 as the first argument together with the transformed account.
        com.ixvirio.app.data.repository.AccountManager.notifyLogin(-1, older);
    }

    @Override
    public void onAuthFailed() {
        // An auth failure is handled only by calling AccountManager.logout.
        AccountManager.logout();
    }
}
