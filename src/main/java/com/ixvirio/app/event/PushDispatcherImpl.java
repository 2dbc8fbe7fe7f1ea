/*
 * Routes XTcp pushes by their path. Couple invites and invite acceptances update relation
 * listeners and may show a notification or open a screen. The auth path may raise an auth-failed
 * event. Chat pushes are decoded into MsgV2 and passed to a NewPushDispatcherImpl created in the
 * constructor, and unmatched paths go to general push listeners on the main thread.
 */
package com.ixvirio.app.event;

import android.content.Context;

import com.google.gson.Gson;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.PushMessageEvent;
import com.dorrotro.common.event.account.AccountAuthFailedEvent;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.feature.account.event.RelationUpdateEvent;
import com.dorrotro.feature.account.repository.entity.InviteUserEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvirio.app.R;
import com.ixvirio.app.data.entity.account.ErrorMsgEntity;
import com.ixvirio.app.data.net.nchat.entity.MsgV2;
import com.ixvirio.app.data.ntcp.NewPushDispatcher;
import com.ixvirio.app.data.xtcp.PushDispatcher;
import com.ixvirio.app.data.xtcp.XTcpManager;
import com.ixvirio.app.data.xtcp.XTcpPush;
import com.ixvirio.app.data.xtcp.XTcpRequestManager;
import com.ixvirio.app.domain.net.http.ErrorMsg;
import com.ixvirio.app.singleton.home.view.activity.SingleMainActivity;

public class PushDispatcherImpl implements PushDispatcher {

    private final Gson mGson = AppTools.getGson();

    private Context mContext;
    /**
     * Created once per instance, so each dispatcher owns its own batching stream for chat
     * notifications.
     */
    private NewPushDispatcher newPushDispatcher;

    public PushDispatcherImpl() {
        mContext = Utils.getApp();
        newPushDispatcher = new NewPushDispatcherImpl();
    }

    /**
     * Dispatch xtcp push msg to listeners
     *
     * @param push
     * @return Boolean
     */
    @Override
    public boolean dispatchXTcpPush(XTcpPush push) {
        try {
            // An empty path returns false; apart from the explicit early returns below, every
            // outcome, including a caught exception, ends in true.
            if (StringUtils.isEmpty(push.getPath())) {
                return false;
            }

            LogUtil.d("Dispatching push by path. ");
            LogUtil.d("path -> {} uri -> {}", push.getPath(), push.getPushMsg() == null ? null : push.getPushMsg().getPushUri());
            switch (push.getPath()) {
                case "/couple/relation/invite":
                    // Invites are ignored while the account's couple info already has a lover.
                    if (!AccountManager.getAccount().getCoupleInfo().hasLover()) {
                        processCoupleRelationInvite(push);
                    }
                    break;
                case "/couple/relation/invite_accept":
                    // The same guard applies to acceptances.
                    if (!AccountManager.getAccount().getCoupleInfo().hasLover()) {
                        processCoupleRelationInviteAccept(push);
                    }
                    break;
                case "/xtcp_auth/user":
                    processLogout(push);
                    break;
                case "/single/chat/new":
                    // Only the received sequence is uploaded; no event is posted for this path.
                    XTcpManager.uploadMaxRecvSeq();
                    return true;
                case "/chat/new":
                case "/chat/recall":
                    // The inner dispatcher routes on the MsgV2 target URI, not on this push path,
                    // and its return value is discarded here.
                    MsgV2 msgV2 = AppTools.getGson().fromJson(push.getPushMsg().getData(), MsgV2.class);
                    newPushDispatcher.dispatchNTcpPush(msgV2);
                    break;
                case "/single/chat/recall":
                    // Returns false without any processing.
                    return false;
                default:
                    EventBus.postMain(PushMessageEvent.class).onMessagePush(push);
                    break;
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            CrashReport.postCatchedException(e);
        }
        return true;
    }

    @Override
    public void processBindRequest(InviteUserEntity entity) {
        // Forwards the invite straight to relation listeners on the main thread;
        // processCoupleRelationInvite posts the same event.
        EventBus.postMain(RelationUpdateEvent.class).onShowInvite(entity);
    }

    private void processCoupleRelationInvite(XTcpPush rawPush) {
        // Resets the processed-invites flag before the new invite is shown.
        XTcpRequestManager.resetHasProcessAllLoverInvite();
        InviteUserEntity entity = mGson.fromJson(rawPush.getPushMsg().getData(), InviteUserEntity.class);
        EventBus.postMain(RelationUpdateEvent.class).onShowInvite(entity);
        // A system notification appears only when the app is in the background and the user is
        // logged in. The push's jump target is set first so the notification opens spouse search.
        // It uses the fixed id 2000, with vibration and sound.
        if (!AppUtils.isAppForeground() && AccountManager.isLogin()) {
            rawPush.setJumpUri(Router.Singleton.PATH_SPOUSESEARCH[0]);
            NotificationTools.notify(new NotificationTools.Notice.Builder()
                    .setTitle(Utils.getApp().getResources().getString(R.string.app_name))
                    .setContent(Utils.getApp().getResources().getString(R.string.txt_spouse_search_binding_notification))
                    .setNotifyId(2000)
                    .setVibration(true)
                    .setSound(true)
                    .build(), rawPush.getJumpUri());
        }
    }

    private void processCoupleRelationInviteAccept(XTcpPush rawPush) {
        InviteUserEntity entity = mGson.fromJson(rawPush.getPushMsg().getData(), InviteUserEntity.class);
        // If the single main screen does not exist, spouse search starts with the binding info;
        // otherwise listeners are told the relation changed and the parsed entity goes unused.
        if (!AppUtils.existsActivity(SingleMainActivity.class)) {
            LogUtil.d("karma 跳转单身页面");
            Router.Singleton.createSpouseSearchStation().setBindingInfo(entity).start(mContext);
        } else {
            LogUtil.d("karma 发送绑定页面");
            EventBus.postMain(RelationUpdateEvent.class).onRelationChanged();
        }
    }

    /**
     * Only status code 13 leads to an auth-failed event on the main thread; read or parse failures
     * are printed and produce no event.
     */
    private void processLogout(XTcpPush rawPush) {
        ErrorMsg errorMsg = null;

        try {
            String body = rawPush.getHeader().getStatus();
            LogUtil.d("logout body={}", body);
            ErrorMsgEntity ret = mGson.fromJson(body, ErrorMsgEntity.class);

            if (ret.getCode() == 13) {
                errorMsg = new ErrorMsg();
                errorMsg.setCode(ret.getCode());
                errorMsg.setType(ret.getType());
                errorMsg.setMessage(ret.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (errorMsg != null) {
            EventBus.postMain(AccountAuthFailedEvent.class).onAuthFailed();
        }
    }

}
