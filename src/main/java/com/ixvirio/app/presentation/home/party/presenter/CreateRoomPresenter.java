/*
 * Drives the create-room screen by filling the view with the room config cached in PartyCommon and
 * by sending create requests through a PartyMixerRepository built in the constructor. The view is
 * set through setCreateRoomView. getGeneralRoomConfig calls the view without a null check, so the
 * view must be set before it runs. The createRoom callbacks do check for null. When creation fails
 * with a BizException, the error message is turned into display text and a dialog is chosen by
 * error code, and then the view still receives the error.
 */
package com.ixvirio.app.presentation.home.party.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dorrotro.common.app.dialog.ForbidDialogUtils;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.entity.RoomConfigEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.view.CreateGeneralRoomView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateRoomPresenter {
    private CreateGeneralRoomView generalRoomView;
    private Context context;
    private final PartyMixerRepository repository;
    /**
     * Display text for the error dialogs. It is set only when the error message is non-empty.
     * Because it is a field, it keeps the text from an earlier failure.
     */
    private String content;
    public CreateRoomPresenter(Context context) {
        this.context = context;
        repository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
    }
    public void setCreateRoomView(CreateGeneralRoomView generalRoomView) {
        this.generalRoomView = generalRoomView;
    }

    public void getGeneralRoomConfig() {
        RoomConfigEntity config = PartyCommon.getRoomConfig();
        // With no cached config, the view is left untouched. HomePartyPresenter.getRoomConfig is
        // one place that fills this cache.
        if (config != null) {
            List<RoomConfigEntity.RoomLabels> labelList = config.getRoomLabels();
            List<String> nameList = config.getRoomNames();
            generalRoomView.showName(nameList, false);
            generalRoomView.showLabel(labelList);
            // Senior rooms are offered only when the config's seniorRid is exactly 0.
            generalRoomView.isAllowSenior(config.getSeniorRid() == 0);
        }
    }

    public void createRoom(int room_type, String room_id, String room_name, String labelName, int backGround, String notice) {
        repository.createRoom(room_type, room_id, room_name, labelName, backGround, notice, new DefaultSubscriber<RoomInfoEntity>() {
            @Override
            public void onNext(RoomInfoEntity resp) {
                super.onNext(resp);
                if (generalRoomView != null) {
                    generalRoomView.showCreateSuc(resp);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof BizException) {
                    BizErrorData err = ((BizException) e).getErrorBean();
                    int code = err.getCode();
                    String msg = err.getMessage();
                    if (!TextUtils.isEmpty(msg)) {
                        try {
                            // The message may be JSON or plain text. For example,
                            // {"content":"Banned"} gives "Banned", and "Server busy" throws
                            // JSONException and is used as is. JSON without a content key gives
                            // "".
                            JSONObject json = new JSONObject(msg);
                            content = json.optString("content");
                        } catch (JSONException jsonException) {
                            content = msg;
                            e.printStackTrace();
                        }
                    }
                    // Every dialog branch needs a non-empty message. Code 664004 opens the
                    // permanent forbid dialog, 664005 opens the temporary one, and any other code
                    // opens a generic error tip.
                    if (code == 664004 && !TextUtils.isEmpty(msg)) {
                        ForbidDialogUtils.showForbidForeverDialog(AppUtils.currentActivity(), content);
                    } else if (code == 664005 && !TextUtils.isEmpty(msg)) {
                        ForbidDialogUtils.showForbidTempDialog(AppUtils.currentActivity(), content);
                    } else if (!TextUtils.isEmpty(msg)) {
                        TipDialogTools.showError(AppUtils.currentActivity(), content);
                    }
                }
                // The view hears about every failure, including errors that are not BizException
                // and show no dialog.
                if (generalRoomView != null) {
                    generalRoomView.showCreateError(e);
                }
            }
        });
    }
}
