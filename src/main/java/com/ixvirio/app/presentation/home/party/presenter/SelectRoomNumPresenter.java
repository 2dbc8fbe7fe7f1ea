/*
 * Backs the room-creation screen: it fetches a random room number and creates rooms through
 * PartyMixerRepository, passing results to SelectRoomNumView. Failures that arrive as BizException
 * carry a numeric code, and each method maps particular codes to a view call or a dialog.
 * createRoom also reads the error message as JSON to get the text it displays.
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
import com.ixvirio.app.presentation.home.party.entity.RandomRoomIdEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.view.SelectRoomNumView;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectRoomNumPresenter {

    private final PartyMixerRepository repository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));

    private SelectRoomNumView mView;

    public void setView(SelectRoomNumView view) {
        mView = view;
    }

    private Context context;

    public SelectRoomNumPresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取随机房间号
     */
    public void getRandomRoomId(boolean isPay) {
        repository.getRandomRoomId(isPay, new DefaultSubscriber<RandomRoomIdEntity>() {
            @Override
            public void onNext(RandomRoomIdEntity entity) {
                super.onNext(entity);
                mView.showRoomId(entity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Business errors with any other code show nothing here; only errors that are not
                // BizException get the generic network tip.
                if (e instanceof BizException) {
                    BizErrorData errorBean = ((BizException) e).getErrorBean();
                    int code = errorBean.getCode();
                    // 663803 金币不足
                    if (code == 663803) {
                        mView.showGoldNotEnough();
                    }
                } else {
                    TipDialogTools.showError(context, "网络不给力，请稍后再试");
                }
            }
        });
    }

    /**
     * 创建房间
     * //663803 金币不足
     * //663901 房间号过期
     */
    private String content;

    public void createRoom(int room_type, String room_id, String room_name, String labelName, int backGround, String notice) {
        repository.createRoom(room_type, room_id, room_name, labelName, backGround, notice, new DefaultSubscriber<RoomInfoEntity>() {
            @Override
            public void onNext(RoomInfoEntity roomInfoEntity) {
                super.onNext(roomInfoEntity);
                mView.showCreateSuc(roomInfoEntity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof BizException) {
                    BizErrorData errorBean = ((BizException) e).getErrorBean();
                    int code = errorBean.getCode();
                    String message = errorBean.getMessage();
                    // A message such as {"content":"x"} displays "x", and a message that is not
                    // JSON is displayed as is. Every later branch that shows content also requires
                    // a non-empty message, so content is only displayed after this block has set
                    // it.
                    if (!TextUtils.isEmpty(message)) {
                        // A message that is not valid JSON is logged and shown as is.
                        try {
                            JSONObject jo = new JSONObject(message);
                            content = jo.optString("content");
                        } catch (JSONException ex) {
                            content = message;
                            ex.printStackTrace();
                        }
                    }
                    // Codes are checked in order. 664004 opens showForbidForeverDialog and 664005
                    // opens showForbidTempDialog on the current activity. Any other code with a
                    // message shows content in an error dialog, and errors that are not
                    // BizException show nothing.
                    if (code == 663803) {
                        mView.showGoldNotEnough();
                    } else if (code == 663901) {
                        mView.showRoomNumExpired();
                    } else if (code == 664004 && !TextUtils.isEmpty(message)) {
                        ForbidDialogUtils.showForbidForeverDialog(AppUtils.currentActivity(), content);
                    } else if (code == 664005 && !TextUtils.isEmpty(message)) {
                        ForbidDialogUtils.showForbidTempDialog(AppUtils.currentActivity(), content);
                    } else if (!TextUtils.isEmpty(message)) {
                        TipDialogTools.showError(AppUtils.currentActivity(), content);
                    }
                }
            }
        });
    }
}
