/*
 * Receives long-connection push messages and routes each one by its path string to a typed event
 * posted on the main thread through EventBus; unknown paths are ignored. onMessagePush accepts
 * only XTcpPush objects, and anything else is logged and dropped. Some cases pass the raw push
 * straight to listeners. Others first parse its JSON data with the shared Gson instance into an
 * entity, and three paths unwrap a MsgV2 envelope whose content holds a second JSON document.
 * Reward and gold-give pushes that arrive while Constant reports an ad showing are added to lists
 * held in Constant instead of being posted.
 */
package com.dorrotro.app.event;

import com.dorrotro.common.constant.Constant;
import com.dorrotro.common.entity.MsgReadEntity;
import com.dorrotro.common.entity.SocialGoldGivePushEntity;
import com.dorrotro.common.entity.SocialPushEntity;
import com.dorrotro.common.event.BanEvent;
import com.dorrotro.common.event.CollegeEvent;
import com.dorrotro.common.event.GardenEvent;
import com.dorrotro.common.event.HomeMarqueeViewEvent;
import com.dorrotro.common.event.HomeTrackEvent;
import com.dorrotro.common.event.LoveBankEvent;
import com.dorrotro.common.event.PushMessageEvent;
import com.dorrotro.common.event.SocialPushEvent;
import com.dorrotro.common.event.VipEvent;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.ServiceUtils;
import com.dorrotro.lib.utils.TimeUtils;
import com.ixvirio.app.classes.chat.event.FlirtEvent;
import com.ixvirio.app.data.net.nchat.entity.MsgV2;
import com.ixvirio.app.data.xtcp.XTcpPush;
import com.ixvirio.app.presentation.couplelocation.view.event.CoupleLocationEvent;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.view.PartyFloatingUtils;
import com.ixvirio.app.presentation.home.playpark.event.AssetUpdateEvent;
import com.ixvirio.app.presentation.home.view.event.ExchangeEvent;
import com.ixvirio.app.presentation.home.view.event.WealEvent;
import com.ixvirio.app.presentation.home.yiqihai.entity.AudioVoiceIllegalEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameAnswerEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameInviteEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameLogoutEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceActionEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceCallEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceSyncEntity;
import com.ixvirio.app.presentation.home.yiqihai.event.AudioPushEvent;
import com.ixvirio.app.presentation.home.yiqihai.event.AudioVideoIllegalEvent;
import com.ixvirio.app.presentation.home.yiqihai.event.AudioVoiceIllegalEvent;
import com.ixvirio.app.presentation.home.yiqihai.event.GameEvent;
import com.ixvirio.app.presentation.home.yiqihai.event.GameViolationsEvent;
import com.ixvirio.app.presentation.million.view.event.MillcpEvent;
import com.ixvirio.app.social.chat.event.SendMsgEvent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields of its own; the only shared state it writes is the two static lists in Constant.
 */
public class PushMessageEventImpl implements PushMessageEvent {

    @Override
    public void onMessagePush(Object object) {
        LogUtil.v("onMessagePush");
        // The instanceof check guards the cast below; a null argument also fails instanceof and is
        // only logged.
        if (object instanceof XTcpPush) {
            onCustomMessagePush((XTcpPush) object);
        } else {
            LogUtil.e("onMessagePush ! pushMessage instanceof XTcpPush");
        }
    }

    /**
     * 按推送路径分发长连接推送
     */
    private void onCustomMessagePush(XTcpPush pushMessage) {
        // Logs the path and the raw data string, writing "null" when the push has no message body;
        // most branches below read getPushMsg().getData() again without that check.
        LogUtil.e("onCustomMessagePush {} {}",
                pushMessage.getPath(),
                (pushMessage.getPushMsg() == null) ? "null" : pushMessage.getPushMsg().getData());

        // A switch on a String compares with equals, so paths must match exactly, including the
        // leading slash; a null path throws NullPointerException here before any case runs.
        switch (pushMessage.getPath()) {

            //item更新
            case "/couple/xpark/asset/update":

                // Signal-only event: no push data is read, only the fact of the update is passed
                // on.
                EventBus.postMain(AssetUpdateEvent.class).assetUpdate();
                break;


            //商城兑换成功
            case "/couple/gmc/asset_exchange":

                EventBus.postMain(ExchangeEvent.class).exchangeSuccess();
                break;




            //男神卡
            case "/couple/millcp/open":
                // Each millcp path maps to one parameterless MillcpEvent callback through the
                // one-line helpers below.
                onMillcpOpen();
                break;
            case "/couple/millcp/get_restart_card":
                onMillcpGetRestartCard();
                break;
            //进入男神卡  离开男神卡
            case "/couple/millcp/enter":
                onMillcpEnter();
                break;
            case "/couple/millcp/leave":
                onMillcpLeave();
                break;

            //vip状态
            case "/couple/vip/opened":
                // VIP state changes carry no data; opened and closed map to separate VipEvent
                // callbacks.
                onCoupleVipOpened();
                break;
            case "/couple/vip/closed":
                onCoupleVipClosed();
                break;

            //福利改变
            case "/couple/weal/change":
                EventBus.postMain(WealEvent.class).wealChange();
                break;

            //恋爱存钱罐开启
            case "/couple/bank/opened":
                // The bank, college, trends and marquee paths hand the whole XTcpPush to the
                // listener without parsing it here.
                onCoupleBankOpenedPush(pushMessage);
                break;

            //恋爱存钱罐 红包
            case "/couple/bank/confess":
                onCoupleBankConfessPush(pushMessage);
                break;

            //小花园推送
            case "/couple/garden/update_info":
                // Only the integer action field of the garden data is forwarded; see
                // onCoupleGardenPush for failure handling.
                onCoupleGardenPush(pushMessage);
                break;

            //学院推送
            case "/couple/college/learn/playing":
                onCoupleCollegeLearnPush(pushMessage);
                break;

            //课程动态推送
            case "/couple/college/learn/played":
                onCoupleCollegeDynamicPush(pushMessage);
                break;

            //恋爱足迹
            case "/couple/trends/add_track":
                LogUtil.e("push {}", "eeeeee");
                onCoupleTrendsTrackAddPush(pushMessage);
                break;

            //恋爱印记
            case "/couple/trends/add_reply":
                onCoupleTrendsCommentAddPush(pushMessage);
                break;

            //跑马灯通知
            case "/couple/college/learn/play":
                onCoupleCollegeLearnPlay(pushMessage);
                break;


/************************************************游戏相关************************************************/
            //音频呼叫推送
            case "/couple/gmc/audio_call":
                // Audio and video call pushes share VoiceCallEntity. The boolean tells listeners
                // which kind arrived: true for the audio path, false for the video path. Gson
                // returns null for a null data string, so a listener can receive a null entity.
                VoiceCallEntity voiceCallEntity = AppTools.getGson().fromJson(pushMessage.getPushMsg().getData(), VoiceCallEntity.class);
                EventBus.postMain(AudioPushEvent.class).onVoiceCallEvent(voiceCallEntity, true);
                LogUtil.d("【1v1用户语音呼叫推送】:PushMessageEventImpl");
                break;

            //视频呼叫推送
            case "/couple/gmc/video_call":
                VoiceCallEntity videoCallEntity = AppTools.getGson().fromJson(pushMessage.getPushMsg().getData(), VoiceCallEntity.class);
                EventBus.postMain(AudioPushEvent.class).onVoiceCallEvent(videoCallEntity, false);
                LogUtil.d("【1v1用户视频呼叫推送】:PushMessageEventImpl");
                break;

            //语音同步推送
            case "/couple/gmc/audio_sync":
                // Sync pushes follow the same flag convention as calls: true for audio_sync, false
                // for video_sync.
                VoiceSyncEntity voiceSyncEntity = AppTools.getGson().fromJson(pushMessage.getPushMsg().getData(), VoiceSyncEntity.class);
                EventBus.postMain(AudioPushEvent.class).onVoiceSyncEvent(voiceSyncEntity, true);
                LogUtil.d("【1v1用户语音状态同步】:PushMessageEventImpl");
                break;

            //视频同步推送
            case "/couple/gmc/video_sync":
                VoiceSyncEntity videoSyncEntity = AppTools.getGson().fromJson(pushMessage.getPushMsg().getData(), VoiceSyncEntity.class);
                EventBus.postMain(AudioPushEvent.class).onVoiceSyncEvent(videoSyncEntity, false);
                LogUtil.d("【1v1用户视频状态同步】:PushMessageEventImpl");
                break;

            //语音操作【行为推送】
            case "/couple/gmc/audio_act":
                // Action pushes use the same true-for-audio, false-for-video flag on
                // onVoiceActionEvent.
                LogUtil.d("【1v1用户语音操作】行为推送:PushMessageEventImpl");
                VoiceActionEntity voiceActionEntity = AppTools.getGson().fromJson(pushMessage.getPushMsg().getData(), VoiceActionEntity.class);
                EventBus.postMain(AudioPushEvent.class).onVoiceActionEvent(voiceActionEntity, true);
                break;

            //视频操作【行为推送】
            case "/couple/gmc/video_act":
                LogUtil.d("【1v1用户视频操作】行为推送:PushMessageEventImpl");
                VoiceActionEntity videoActionEntity = AppTools.getGson().fromJson(pushMessage.getPushMsg().getData(), VoiceActionEntity.class);
                EventBus.postMain(AudioPushEvent.class).onVoiceActionEvent(videoActionEntity, false);
                break;

            //非法语音推送
            case "/couple/gmc/audio_warn":
                // Audio warnings go to AudioVoiceIllegalEvent only. The video warning below uses
                // the same entity type but different events.
                AudioVoiceIllegalEntity audioVoiceIllegalEntity = AppTools.getGson().fromJson(pushMessage.getPushMsg().getData(), AudioVoiceIllegalEntity.class);
                EventBus.postMain(AudioVoiceIllegalEvent.class).onAudioVoiceIllegal(audioVoiceIllegalEntity);
                break;

            //非法视频推送
            case "/couple/gmc/video_warn":
                // The video warning is posted to two event types, GameViolationsEvent and
                // AudioVideoIllegalEvent, so both kinds of listener get the same entity instance.
                // The log line calls toString first, so a null entity throws before either post.
                AudioVoiceIllegalEntity videoVoiceIllegalEntity = AppTools.getGson().fromJson(pushMessage.getPushMsg().getData(), AudioVoiceIllegalEntity.class);
                LogUtil.e("[视频[违规]]推送$$$$$$$$$"+videoVoiceIllegalEntity.toString());
                EventBus.postMain(GameViolationsEvent.class).onVideoAudioVoiceIllegal(videoVoiceIllegalEntity);
                EventBus.postMain(AudioVideoIllegalEvent.class).onVideoAudioVoiceIllegal(videoVoiceIllegalEntity);
                break;

            //游戏邀请推送
            case "/couple/gmc/game_invite":
                LogUtil.d("gameInviteEntity游戏邀请推送");
                // The invite entity is logged through toString before posting, which needs a
                // non-null entity. The answer and logout cases below post without logging.
                GameInviteEntity gameInviteEntity = AppTools.getGson().fromJson(pushMessage.getPushMsg().getData(), GameInviteEntity.class);
                LogUtil.d("gameInviteEntity:" + gameInviteEntity.toString());
                EventBus.postMain(GameEvent.class).gameInvite(gameInviteEntity);
                break;

            //游戏响应推送
            case "/couple/gmc/game_answer":
                GameAnswerEntity gameAnswerEntity = AppTools.getGson().fromJson(pushMessage.getPushMsg().getData(), GameAnswerEntity.class);
                EventBus.postMain(GameEvent.class).gameAnswer(gameAnswerEntity);
                break;

            //游戏完结推送
            case "/couple/gmc/game_logout":
                GameLogoutEntity gameLogoutEntity = AppTools.getGson().fromJson(pushMessage.getPushMsg().getData(), GameLogoutEntity.class);
                EventBus.postMain(GameEvent.class).gameLogout(gameLogoutEntity);
                break;

            //地图变化
            case "/couple/map/update":
                // The three map paths are signal-only and go to separate CoupleLocationEvent
                // callbacks.
                EventBus.postMain(CoupleLocationEvent.class).onCoupleLocationUpdate();
                break;

            //地图权限变更
            case "/couple/map/update_power":
                EventBus.postMain(CoupleLocationEvent.class).onCoupleLocationPermissionUpdate();
                break;

            //恋人状态变更
            case "/couple/map/status/update":
                EventBus.postMain(CoupleLocationEvent.class).onLoverStatusChanged();
                break;

            //普通用户被封号
            case "/logic/room/normal_user/ban":
                // Posts the ban first. Then, only if PartyRoomService is running, it stops the
                // service and hides and removes the floating view. When the service is not
                // running, the floating view is left untouched.
                EventBus.postMain(BanEvent.class).normalUserBan();
                if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {
                    ServiceUtils.stopService(PartyRoomService.class);
                    PartyFloatingUtils.hideFloatingView();
                    PartyFloatingUtils.removeFloatingView();
                }
                break;

            //情侣游戏在线
            case "/couple/game/online":
                onCoupleGameOnline(pushMessage);
                break;

            // Flirt pushes go to FlirtEvent through onCoupleFlirt with the raw push.
            case "/couple/chat/flirt":
                onCoupleFlirt(pushMessage);
                break;

            case "/logic/party/task/reward":
                // The data is a MsgV2 envelope whose content string is parsed a second time into
                // SocialPushEntity.
                MsgV2 msgV2 = AppTools.getGson().fromJson(pushMessage.getPushMsg().getData(), MsgV2.class);
                // The list is created lazily on first use and only appended to here. A queued
                // reward fires no event from this method.
                if (Constant.isChpAdsIsShowing()) {//广告展示中，先存起来
                    if (Constant.socialTaskPushEntity == null) {
                        Constant.socialTaskPushEntity = new ArrayList<>();
                    }
                    Constant.socialTaskPushEntity.add(AppTools.getGson().fromJson(msgV2.getContent(), SocialPushEntity.class));
                } else {
                    EventBus.postMain(SocialPushEvent.class).onTaskReward(AppTools.getGson().fromJson(msgV2.getContent(), SocialPushEntity.class));
                }
                break;

            case "/logic/im/read_seq":
                // Read receipts are also wrapped in MsgV2; the content becomes a MsgReadEntity and
                // is posted through SendMsgEvent.
                MsgV2 msgV2Read = AppTools.getGson().fromJson(pushMessage.getPushMsg().getData(), MsgV2.class);
                MsgReadEntity readEntity = AppTools.getGson().fromJson(msgV2Read.getContent(), MsgReadEntity.class);
                EventBus.postMain(SendMsgEvent.class).sendMsgReadState(readEntity);
                break;

            case "/logic/gold/give":
                MsgV2 addGoldResultMsg = AppTools.getGson().fromJson(pushMessage.getPushMsg().getData(), MsgV2.class);
                // Same queue-or-post rule as the task reward, but into
                // Constant.socialGoldGivePushEntity.
                if (Constant.isChpAdsIsShowing()) {//广告展示中，先存起来
                    if (Constant.socialGoldGivePushEntity == null) {
                        Constant.socialGoldGivePushEntity = new ArrayList<>();
                    }
                    Constant.socialGoldGivePushEntity.add(AppTools.getGson().fromJson(addGoldResultMsg.getContent(), SocialGoldGivePushEntity.class));
                } else {
                    // The delivery time is captured here and passed with the entity. Queued gold
                    // pushes store only the entity, so they carry no such timestamp.
                    long nowMills = TimeUtils.getNowMills();
                    EventBus.postMain(SocialPushEvent.class).onGoldGive(AppTools.getGson().fromJson(addGoldResultMsg.getContent(), SocialGoldGivePushEntity.class), nowMills);
                }
                break;

            // Unmatched paths produce no event; only the entry log above records them.
            default:
                break;
        }
    }

    /**
     * Each private helper below wraps a single EventBus.postMain call for its path and adds no
     * logic.
     */
    private void onMillcpEnter() {
        EventBus.postMain(MillcpEvent.class).onMillcpEnter();
    }

    private void onMillcpLeave() {
        EventBus.postMain(MillcpEvent.class).onMillcpLeave();
    }

    private void onMillcpOpen() {
        EventBus.postMain(MillcpEvent.class).onMillcpOpen();
    }

    private void onMillcpGetRestartCard() {
        EventBus.postMain(MillcpEvent.class).onMillcpGetRestartCard();
    }


    private void onCoupleVipOpened() {
        EventBus.postMain(VipEvent.class).onCoupleVipOpened();
    }

    private void onCoupleVipClosed() {
        EventBus.postMain(VipEvent.class).onCoupleVipClosed();
    }

    private void onCoupleBankOpenedPush(XTcpPush pushMessage) {
        // Both bank handlers pass the push through unchanged to LoveBankEvent.
        EventBus.postMain(LoveBankEvent.class).openBankSuccess(pushMessage);
    }

    private void onCoupleBankConfessPush(XTcpPush pushMessage) {
        EventBus.postMain(LoveBankEvent.class).openConfessPacket(pushMessage);
    }

    /**
     * Parses the data string as a JSONObject and forwards its action field. Malformed JSON or a
     * missing or non-integer action raises JSONException, which is printed and swallowed, so no
     * GardenEvent is posted for that push.
     */
    private void onCoupleGardenPush(XTcpPush pushMessage) {
        try {
            String dataJson = pushMessage.getPushMsg().getData();
            JSONObject jsonObj = new JSONObject(dataJson);
            // getInt throws when the key is absent or its value cannot be read as an int.
            int action = jsonObj.getInt("action");
            EventBus.postMain(GardenEvent.class).openGardenPush(action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onCoupleCollegeLearnPush(XTcpPush pushMessage) {
        // Learn-status and dynamic pushes both go to CollegeEvent as raw pushes on separate
        // callbacks.
        EventBus.postMain(CollegeEvent.class).onPushLearnStatius(pushMessage);
    }

    private void onCoupleCollegeDynamicPush(XTcpPush pushMessage) {
        EventBus.postMain(CollegeEvent.class).onPushDynamic(pushMessage);
    }

    private void onCoupleTrendsTrackAddPush(XTcpPush pushMessage) {
        // Track and comment additions share HomeTrackEvent, distinguished only by the callback
        // called.
        EventBus.postMain(HomeTrackEvent.class).onPushAddTrack(pushMessage);
    }

    private void onCoupleTrendsCommentAddPush(XTcpPush pushMessage) {
        EventBus.postMain(HomeTrackEvent.class).onPushAddComment(pushMessage);
    }

    private void onCoupleCollegeLearnPlay(XTcpPush pushMessage) {
        // Learn-play and game-online pushes both feed HomeMarqueeViewEvent.
        EventBus.postMain(HomeMarqueeViewEvent.class).onPushCollegeLearnPlay(pushMessage);
    }


    private void onCoupleGameOnline(XTcpPush pushMessage) {
        EventBus.postMain(HomeMarqueeViewEvent.class).onCoupleGameOnline(pushMessage);
    }

    private void onCoupleFlirt(XTcpPush pushMessage) {
        // The raw push goes to FlirtEvent's onPushFlist callback.
        EventBus.postMain(FlirtEvent.class).onPushFlist(pushMessage);
    }


}
