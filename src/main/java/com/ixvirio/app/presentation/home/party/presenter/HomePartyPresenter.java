/*
 * Backs the party home screen. It loads room tabs, refreshes the room config cached in
 * PartyCommon, checks the user's status before an action, and sends stat events. Every request
 * goes through one PartyMixerRepository, and results reach the view set through setView without
 * null checks, so setView must come first. The tabs response is compared with the last one shown,
 * as Gson JSON, so the view is redrawn only on change. Status-check failures are turned into
 * forbid or error dialogs by error code, except that code 664004 counts as a pass when the message
 * button started the check.
 */
package com.ixvirio.app.presentation.home.party.presenter;

import android.text.TextUtils;

import com.dorrotro.common.app.dialog.ForbidDialogUtils;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomTabsEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomConfigEntity;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.view.HomePartyView;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePartyPresenter {
    private PartyMixerRepository roomRepository;
    private HomePartyView mView;
    /**
     * Gson JSON of the last tabs shown. It starts empty, so the first response always differs and
     * is shown.
     */
    private String oldJson = "";
    private String content;
    public HomePartyPresenter() {
        roomRepository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
    }

    public void setView(HomePartyView view) {
        mView = view;
    }

    public void getRoomTabs() {
        roomRepository.getRoomTabs(new DefaultSubscriber<PartyRoomTabsEntity>() {
            @Override
            public void onNext(PartyRoomTabsEntity tabsEntity) {
                super.onNext(tabsEntity);
                String json = AppTools.getGson().toJson(tabsEntity);
                // A repeat poll that returns identical tabs serialises to the same string and
                // skips showTabs. Any changed field triggers a redraw.
                if (!oldJson.equals(json)) {
                    oldJson = json;
                    mView.showTabs(tabsEntity);
                }
            }
        });
    }

    public void getRoomConfig() {
        roomRepository.getGeneralRoomConfig(new DefaultSubscriber<RoomConfigEntity>() {
            @Override
            public void onNext(RoomConfigEntity resp) {
                super.onNext(resp);
                // A null response leaves the previously saved config in place, and
                // CreateRoomPresenter.getGeneralRoomConfig reads that saved config.
                if (resp != null) {
                    PartyCommon.saveRoomConfig(resp);
                }
            }
        });
    }

    public void userCheckStatus(boolean isCreateRoom, boolean isMsgBtn) {
        roomRepository.userCheckStatus(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String resp) {
                super.onNext(resp);
                // isCreateRoom is passed back so the view knows which action the check was started
                // for.
                mView.userCheckPast(isCreateRoom);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof BizException) {
                    BizErrorData err = ((BizException) e).getErrorBean();
                    int code = err.getCode();
                    String msg = err.getMessage();
                    // Parses the message the same way as CreateRoomPresenter: the JSON "content"
                    // field, or the raw message if it is not JSON.
                    if (!TextUtils.isEmpty(msg)) {
                        try {
                            JSONObject json = new JSONObject(msg);
                            content = json.optString("content");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                            content = msg;
                        }
                    }
                    // Code 664004 is let through as a pass when isMsgBtn is true. When it is
                    // false, the permanent forbid dialog is shown instead. Errors that are not
                    // BizException show nothing and do not reach the view.
                    if (code == 664004 && !TextUtils.isEmpty(msg)) {
                        if (isMsgBtn) {
                            mView.userCheckPast(isCreateRoom);
                        } else {
                            ForbidDialogUtils.showForbidForeverDialog(AppUtils.currentActivity(), content);
                        }
                    } else if (code == 664005 && !TextUtils.isEmpty(msg)) {
                        ForbidDialogUtils.showForbidTempDialog(AppUtils.currentActivity(), content);
                    } else if (!TextUtils.isEmpty(msg)) {
                        TipDialogTools.showError(AppUtils.currentActivity(), content);
                    }
                }
            }
        });
    }

    public void doStat(String event_key, int tab_id) {
        // Only the event key and the tab id vary. The two middle arguments are fixed at 0, and the
        // plain subscriber ignores the result.
        roomRepository.doStat(event_key, 0, 0, tab_id, new DefaultSubscriber<>());
    }
}
