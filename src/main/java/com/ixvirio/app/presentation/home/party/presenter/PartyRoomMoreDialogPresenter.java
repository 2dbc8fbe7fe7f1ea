/*
 * Backs the room's more-actions dialog. It checks an invitation target, saves follow-call
 * settings, uses a recommend card and calls fans, each with its own repository request. Results go
 * to two views that are set separately: inviteView for the invite check and roomView for the rest,
 * so the matching setter must run before each call. updateFollowSetting and callFans share one
 * error pattern. A non-business error gets a generic network tip, a BizException has the content
 * field of its JSON message shown, and a message that cannot be parsed is only logged.
 */
package com.ixvirio.app.presentation.home.party.presenter;

import android.content.Context;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.presentation.home.party.entity.InviteCheckLoverVerEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyFollowUpdateSettingEntity;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.view.PartyRoomMoreDialogView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomMoreInviteView;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyRoomMoreDialogPresenter {
    private final PartyMixerRepository roomRepository;
    private PartyRoomMoreDialogView roomView;
    private PartyRoomMoreInviteView inviteView;
    private Context context;

    public PartyRoomMoreDialogPresenter(Context context) {
        this.context = context;
        this.roomRepository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
    }

    public void setRoomView(PartyRoomMoreDialogView roomView) {
        this.roomView = roomView;
    }

    public void setInviteView(PartyRoomMoreInviteView inviteView) {
        this.inviteView = inviteView;
    }

    public void inviteCheck(long voiceTargetUid, int roomId) {
        // The repository takes the subscriber first and the ids after it. voiceTargetUid is also
        // handed back to the view so the result can be tied to the checked user. Errors go only to
        // the base subscriber.
        roomRepository.inviteCheck(new DefaultSubscriber<InviteCheckLoverVerEntity>() {
            @Override
            public void onNext(InviteCheckLoverVerEntity inviteCheckLoverVerEntity) {
                super.onNext(inviteCheckLoverVerEntity);
                inviteView.inviteCheckSuccess(inviteCheckLoverVerEntity, voiceTargetUid);
            }
        }, voiceTargetUid, roomId);
    }

    public void updateFollowSetting(PartyFollowUpdateSettingEntity followUpdateSettingEntity) {
        roomRepository.updateFollowSetting(followUpdateSettingEntity, new DefaultSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                // The view gets is_call from the entity that was sent, because the Void response
                // carries nothing to read.
                roomView.updateCallSettingSuccess(followUpdateSettingEntity.getIs_call());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!(e instanceof BizException)) {
                    TipDialogTools.showError(AppUtils.currentActivity(), "网络不给力，请稍后再试");
                    return;
                }
                BizException bizEx = (BizException) e;
                BizErrorData errorBean = bizEx.getErrorBean();
                String message = errorBean.getMessage();
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String codeMessage = jsonObject.optString("content");
                    TipDialogTools.showError(AppUtils.currentActivity(), codeMessage);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * The reply is JSON with a left_cnt key, which optInt turns into 0 when it is missing. Errors
     * go only to the base subscriber, unlike callFans.
     */
    public void userRecommendCard(int roomId) {
        roomRepository.userRecommendCard(roomId, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int left_cnt = jsonObject.optInt("left_cnt");
                    roomView.userRecommendCardSuccess(left_cnt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * left_cnt is parsed the same way as in userRecommendCard, and a response that is not JSON is
     * only logged without reaching the view.
     */
    public void callFans(int roomId) {
        roomRepository.callFans(roomId, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int left_cnt = jsonObject.optInt("left_cnt");
                    roomView.callFansSuccess(left_cnt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!(e instanceof BizException)) {
                    TipDialogTools.showError(AppUtils.currentActivity(), "网络不给力，请稍后再试");
                    return;
                }
                BizException bizEx = (BizException) e;
                BizErrorData errorBean = bizEx.getErrorBean();
                String message = errorBean.getMessage();
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String codeMessage = jsonObject.optString("content");
                    TipDialogTools.showError(AppUtils.currentActivity(), codeMessage);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }
}
