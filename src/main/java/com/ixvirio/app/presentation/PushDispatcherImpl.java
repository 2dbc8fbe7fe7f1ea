/*
 * Routes each incoming TCP push by its path. New-chat pushes upload the highest received sequence
 * number. Recall pushes are reported back as unhandled. Couple-invite and invite-accept pushes are
 * acted on only while the account has no lover. Auth pushes can raise an auth-failure event, and
 * every other path is posted to main-thread PushMessageEvent listeners. Invite handling posts a UI
 * event and, in the background, also shows a notification whose jump URI is stored on the push
 * itself.
 */
package com.ixvirio.app.presentation;

import android.content.Context;
import android.text.TextUtils;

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
import com.dorrotro.lib.utils.Utils;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvirio.app.R;
import com.ixvirio.app.data.entity.account.ErrorMsgEntity;
import com.ixvirio.app.data.xtcp.PushDispatcher;
import com.ixvirio.app.data.xtcp.XTcpManager;
import com.ixvirio.app.data.xtcp.XTcpPush;
import com.ixvirio.app.data.xtcp.XTcpRequestManager;
import com.ixvirio.app.domain.net.http.ErrorMsg;
import com.ixvirio.app.singleton.home.view.activity.SingleMainActivity;

public class PushDispatcherImpl implements PushDispatcher {

    /**
     * Set to the application context, so starting the spouse-search screen here does not depend on
     * any activity being alive.
     */
    private Context mContext;

    /**
     * One shared Gson parses both the invite payloads and the auth status header.
     */
    private final Gson mGson = AppTools.getGson();

    public PushDispatcherImpl() {
        this.mContext = Utils.getApp();
    }

    /**
     * Posts the invite straight to RelationUpdateEvent listeners on the main thread, without the
     * has-lover check that dispatchXTcpPush applies to invite pushes.
     */
    @Override
    public void processBindRequest(InviteUserEntity inviteUserEntity) {
        EventBus.postMain(RelationUpdateEvent.class).onShowInvite(inviteUserEntity);
    }

    /**
     * Classify and process push messages
     *
     * @param xTcpPush push information.
     */
    @Override
    public boolean dispatchXTcpPush(XTcpPush xTcpPush) {
        // The catch wraps the whole switch, so a push whose handling throws is logged, sent to
        // crash reporting, and still falls through to return true.
        try {
            // A null or empty path is rejected before any logging and is the first of only two
            // cases that return false.
            if (TextUtils.isEmpty(xTcpPush.getPath())) {
                return false;
            }

            LogUtil.d("Dispatching push by path. ");
            // The URI part is guarded because a push may have no message body.
            LogUtil.d("path -> {} uri -> {}", xTcpPush.getPath(),
                    xTcpPush.getPushMsg() == null ? null : xTcpPush.getPushMsg().getPushUri());

            switch (xTcpPush.getPath()) {
                case "/single/chat/new":
                    // New chat pushes only report the sequence number here; no PushMessageEvent is
                    // posted for this path.
                    XTcpManager.uploadMaxRecvSeq();
                    break;
                case "/single/chat/recall": {
                    // Returning false marks a recall as not handled by this dispatcher.
                    return false;
                }
                case "/couple/relation/invite":
                    // Once the couple already has a lover, the invite is dropped silently, yet
                    // dispatch still returns true.
                    if (!AccountManager.getAccount().getCoupleInfo().hasLover()) {
                        processCoupleRelationInvite(xTcpPush);
                    }
                    break;
                case "/couple/relation/invite_accept":
                    if (!AccountManager.getAccount().getCoupleInfo().hasLover()) {
                        processCoupleRelationInviteAccept(xTcpPush);
                    }
                    break;
                case "/xtcp_auth/user":
                    processLogout(xTcpPush);
                    break;
                default:
                    // Any path not listed above goes to generic PushMessageEvent listeners.
                    EventBus.postMain(PushMessageEvent.class).onMessagePush(xTcpPush);
                    break;
            }
        } catch (final Exception e) {
            LogUtil.e(e.getMessage());
            CrashReport.postCatchedException(e);
        }

        return true;
    }


    /**
     * Parses the push data into the inviter's details. When SingleMainActivity is not alive, it
     * opens the spouse-search screen with those details. Otherwise it only signals that the
     * relation changed, and the parsed entity goes unused.
     */
    private void processCoupleRelationInviteAccept(XTcpPush xTcpPush) {
        final InviteUserEntity inviteUserEntity = mGson.fromJson(xTcpPush.getPushMsg().getData(),
                InviteUserEntity.class);
        if (!AppUtils.existsActivity(SingleMainActivity.class)) {
            Router.Singleton.createSpouseSearchStation().setBindingInfo(inviteUserEntity)
                    .start(mContext);
        } else {
            EventBus.postMain(RelationUpdateEvent.class).onRelationChanged();
        }
    }

    /**
     * Reads the header status as a JSON error. Only error code 13 posts the auth-failed event. A
     * parse failure or any other code ends with nothing posted, since msg stays null.
     */
    private void processLogout(XTcpPush xTcpPush) {
        ErrorMsg msg = null;
        try {
            String header = xTcpPush.getHeader().getStatus();
            LogUtil.d("logout body={}", header);

            // For example, a status whose JSON has code 13 builds msg and leads to onAuthFailed. A
            // status with code 5 leaves msg null.
            ErrorMsgEntity entity = mGson.fromJson(header, ErrorMsgEntity.class);
            if (entity.getCode() == 13) {
                msg = new ErrorMsg();
                msg.setCode(entity.getCode());
                msg.setType(entity.getType());
                msg.setMessage(entity.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (msg != null) {
            EventBus.postMain(AccountAuthFailedEvent.class).onAuthFailed();
        }
    }

    private void processCoupleRelationInvite(final XTcpPush xTcpPush) {
        // Clears the request manager's processed-all-invites flag before this new invite is shown.
        XTcpRequestManager.resetHasProcessAllLoverInvite();
        final InviteUserEntity inviteUserEntity = mGson.fromJson(xTcpPush.getPushMsg().getData(),
                InviteUserEntity.class);
        // Push  binding information
        EventBus.postMain(RelationUpdateEvent.class).onShowInvite(inviteUserEntity);

        // The notification is shown only when the app is in the background and a user is logged
        // in. In the foreground, the posted event alone shows the invite.
        if (!AppUtils.isAppForeground() && AccountManager.isLogin()) {
            // The first spouse-search route is stored on the push and also passed to notify as the
            // tap target.
            xTcpPush.setJumpUri(Router.Singleton.PATH_SPOUSESEARCH[0]);
            NotificationTools.notify(new NotificationTools.Notice.Builder()
                            .setTitle(Utils.getApp().getResources().getString(R.string
                                    .app_name))
                            .setContent(Utils.getApp().getResources().getString(R.string
                                    .txt_spouse_search_binding_notification))
                            .setNotifyId(2000)
                            .setVibration(true)
                            .setSound(true)
                            .build(),
                    xTcpPush.getJumpUri());
        }
    }
}
