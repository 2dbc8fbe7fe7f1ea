/*
 * Sets up or tears down per-user state across the app when an account logs in or out. On login it
 * tags analytics with the user id, opens the user's chat database session, rebuilds the message
 * list, applies the account's feature status, starts the socket and pushes device info. On logout
 * it broadcasts logout commands under the app permission, stops the socket, and releases the user,
 * album, chat, red-hint, socket and face data before clearing the user database. Both paths end by
 * refreshing the client id.
 */
package com.ixvirio.app.presentation.proxy.impl;

import android.content.Intent;

import com.alibaba.sdk.android.AliLoginCallback;
import com.alibaba.sdk.android.AlibcManager;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.chat.SendChatMsg;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.extentions.menses.Menses;
import com.ixvirio.app.classes.extentions.menses.MensesSetting;
import com.ixvirio.app.common.utils.GrowingIOReportUtil;
import com.ixvirio.app.data.net.face.FaceCollectionManager;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.account.FunStatus;
import com.ixvirio.app.model.AppModel;
import com.ixvirio.app.model.AppSettings;
import com.ixvirio.app.model.HomeModeSettings;
import com.ixvirio.app.model.ShareSDKSettings;
import com.ixvirio.app.model.User;
import com.ixvirio.app.model.album.PhotoImageList;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.socket.SocketManager;
import com.ixvirio.app.sdk.growingio.GrowingIOWrapper;
import com.ixvirio.app.service.MessageAlarm;
import com.ixvirio.app.utils.extras.NotificationUtils;
import com.ixvirio.app.utils.TimeIntervalUtil;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.imageloader.ImageLoader;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.app.widget.remindButton.RedHintManager;

/**
 * 账号登录和退出时的处理回调.
 * <p>
 */
public class IxvirioAccountChangeCallback implements AccountManager.AccountChangeCallback {
    private Ixvirio mApplication;

    public IxvirioAccountChangeCallback(Ixvirio application) {
        mApplication = application;
    }

    @Override
    public void onLogin(Account account) {
        GrowingIOWrapper.getInstance().setUserId(String.valueOf(account.getUserId()));
        GrowingIOReportUtil.reportUserVariable();
        Ixvirio.getInstance().getComponent().applicationActionProxy().onLoginIn();
        //获取聊天业务数据库链接
        Ixvirio.getInstance().getDatabaseFactory().
                getUserDaoSession();
        //释放发送消息的线程,再进行重置
        SendChatMsg.resetMessageStatus();
        //先进行释放,此时消息的状态进行重置
        MessageList.release();
        //创建新的用户的MessageList
        MessageList.getInstance();

        // getLoveInfo() is dereferenced without a check, so the account must carry love info; only
        // the fun status may be null, and then share settings and home mode are left as they are.
        FunStatus funStatus = account.getLoveInfo().getFunStatus();
        if (funStatus != null) {
            // Both calls share one try block, so an exception while loading share settings skips
            // handleFunStatus but does not stop the rest of login.
            try {
                ShareSDKSettings.loadShareSDK(mApplication);
                HomeModeSettings.handleFunStatus(funStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 开启socket连接
        Ixvirio.getInstance().startSocketConnect();
        new HttpHelper(mApplication).updateDeviceInfo(true);
        //删除旧的设置
        AppSettings.removeOldSettings();
        //只有在登录的时候对语言包和对应的字体大小进行设置
        IxvirioUtils.setLocalLanguageAndDefaultFontSize(IxvirioUtils.getLanguageLocal());
        // The menstrual alarm is set only when the user is not single.
        if (!User.isSingle()) {
            Menses.setAlarm(mApplication);
        }
        IxvirioUtils.updateClientId();
    }

    @Override
    public void onLogout() {
        GrowingIOWrapper.getInstance().clearUserId();
        Ixvirio.getInstance().getComponent().applicationActionProxy().onLoginOut();
        try {
            // A failure in the external SDK's logout is printed and ignored, so the rest of logout
            // still runs.
            AlibcManager.getInstance().LoginOutTaobao(new AliLoginCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent("com.ixvirio.app.COCOS_ON_PUSH_RECIEVED");
        intent.putExtra("Command", "logout");
        LogUtil.d("发送了退出游戏的权限");
        // Both broadcasts are sent with the app's permission string, so only receivers that hold
        // that permission get the logout command and the unbind action.
        mApplication.sendBroadcast(intent, mApplication.getString(R.string.ixvirio_permission));

        Intent apaasIntent = new Intent("unbindAction");
        mApplication.sendBroadcast(apaasIntent, mApplication.getString(R.string.ixvirio_permission));

        // 关闭socket连接
        Ixvirio.getInstance().stopSocketConnect();
        MessageAlarm.cancelAlarm(mApplication);
        ImageLoader.stop();
        ImageDisplayUtils.clearMemoryCache();

        try {
            // Saved before the user data below is released; a failure is printed and logout
            // continues.
            ShareSDKSettings.saveShareSDK(mApplication);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //释放User
        User.release();
        //释放相册数据
        PhotoImageList.release();
        //释放聊天数据
        MessageList.getInstance().clear();
        // The current list is cleared before its instance is released; on the next login,
        // release() followed by getInstance() builds the list for the new user.
        MessageList.release();
        //释放大姨妈数据
        MensesSetting.release();
        //释放红点数据
        RedHintManager.release();
        SocketManager.release();

        FaceCollectionManager.release();
        // The user database is cleared before its store is reset, and the next login opens a
        // session again through getUserDaoSession().
        Ixvirio.getInstance().getDatabaseFactory().clearUserDb();
        Ixvirio.getInstance().getDatabaseFactory().resetUserDbStore();
        TimeIntervalUtil.resetLast();

        AppModel.release();

        // This event is tracked after the analytics user id was cleared at the top of this method.
        GrowingIOWrapper.getInstance().track("mzd_android_logout");

        //清除通知栏消息
        NotificationUtils.clearNotifications(mApplication);
        //重置上次的时间记录
        TimeIntervalUtil.resetLast();
        //更新客户端ID
        IxvirioUtils.updateClientId();
    }
}
