/*
 * Checks whether the user may enter a room already known by id: an eligibility gate, a server
 * user-status check and, when requested, a room entry check. The loading dialog is shown through
 * EventBus before the first request. The status check's onNext starts the room check, so the two
 * requests always run in that order. The room check either opens a password dialog or posts the
 * events that load the room, and its errors map business codes to dialogs. There is no real-name
 * step and no match request; rid comes straight from the caller.
 */
package com.ixvirio.app.presentation.home.party.event;

import android.graphics.Color;
import android.text.TextUtils;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.app.dialog.ForbidDialogUtils;
import com.dorrotro.common.event.EnterRoomCheckEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ServiceUtils;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.dialog.PartyRoomPasswordDialog;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterRoomCheckEventImpl implements EnterRoomCheckEvent {

    private PartyMixerRepository roomRepository;
    /**
     * Text for the user-check error dialogs; it is set in onError and read within that same call.
     */
    private String content;

    /**
     * The repository and its data source are built here, one chain per instance.
     */
    public EnterRoomCheckEventImpl() {
        roomRepository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
    }

    /**
     * With isCheckRoom false, a passing user check only closes the loading dialog, and the room
     * check and its dialogs are skipped.
     */
    @Override
    public void enterRoomCheckEvent(boolean isCheckRoom ,int rid) {

        // Returns before the loading dialog is shown when party joining is not allowed, so nothing
        // needs dismissing.
        if (!PartyCommon.isCanJoinParty()) {
            return;
        }

        // Shown once here; the error callbacks, the isCheckRoom false path and the password case
        // dismiss it.
        EventBus.postMain(EnterRoomLoadDialogEvent.class).showLoadDialog();
        roomRepository.userCheckStatus(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (isCheckRoom) {
                    roomEnterCheck(rid);
                } else {
                    EventBus.postMain(EnterRoomLoadDialogEvent.class).dismissLoadDialog();
                }
            }

            // Dismisses first, then handles BizException itself without super.onError; other error
            // types use DefaultSubscriber's default handling.
            @Override
            public void onError(Throwable e) {
                EventBus.postMain(EnterRoomLoadDialogEvent.class).dismissLoadDialog();
                if (e instanceof BizException) {
                    BizErrorData errorBean = ((BizException) e).getErrorBean();
                    int code = errorBean.getCode();
                    String message = errorBean.getMessage();

                    // The message may be JSON or plain text. {"content":"x"} gives content "x"
                    // (empty when the key is absent), while a plain "abc" fails to parse and
                    // content becomes "abc".
                    if (!TextUtils.isEmpty(message)) {
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            content = jsonObject.optString("content");
                        } catch (JSONException e1) {
                            content = message;
                            e1.printStackTrace();
                        }
                    }

                    // All branches require a non-empty message, so an empty one shows nothing.
                    // 664004 opens the forever forbid dialog, 664005 the temporary one, and any
                    // other code an error tip.
                    if (code == 664004 && !TextUtils.isEmpty(message)) {
                        ForbidDialogUtils.showForbidForeverDialog(AppUtils.currentActivity(), content);
                    } else if (code == 664005 && !TextUtils.isEmpty(message)) {
                        ForbidDialogUtils.showForbidTempDialog(AppUtils.currentActivity(), content);
                    } else if (!TextUtils.isEmpty(message)) {
                        TipDialogTools.showError(AppUtils.currentActivity(), content);
                    }
                } else {
                    super.onError(e);
                }
            }
        });
    }

    /**
     * Reads "is_password" and "is_follow" from the JSON reply; missing keys read as false.
     */
    private void roomEnterCheck(int rid) {

        roomRepository.roomEnterCheck(rid, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String str) {
                super.onNext(str);
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    boolean isPassword = jsonObject.optBoolean("is_password");
                    // Only the password case closes the loading dialog here; the direct-entry
                    // branch leaves it open.
                    if (isPassword) {
                        EventBus.postMain(EnterRoomLoadDialogEvent.class).dismissLoadDialog();
                    }
                    boolean isFollow = jsonObject.optBoolean("is_follow");
                    // optInt gives 0 when "back_ground" is missing or not a number, so both
                    // branches below still run.
                    jsonObject.optInt("back_ground");

                    // The password dialog receives rid and isFollow, and no room data is requested
                    // from this branch.
                    if (isPassword) {
                        new XPopup.Builder(AppUtils.currentActivity())
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(true)
                                .autoOpenSoftInput(true)
                                .hasShadowBg(true)
                                .hasStatusBarShadow(false)
                                .isLightStatusBar(true)
                                .asCustom(new PartyRoomPasswordDialog(AppUtils.currentActivity(), rid, isFollow))
                                .show();
                    } else {
                        // userKick is posted only while PartyRoomService is running, and ahead of
                        // the GetRoomDataEvent post for this rid.
                        if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {
                            EventBus.postMain(PartyRoomEvent.class).userKick();
                        }
                        
                        EventBus.postMain(GetRoomDataEvent.class).GetRoomDataEvent(rid,false,true);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Default handling and loading dismissal run for every error, before the dialog choice
            // below.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.postMain(EnterRoomLoadDialogEvent.class).dismissLoadDialog();
                LogUtil.d("你已被此房间 msg:{}", e.getMessage());
                if (e instanceof BizException) {
                    BizErrorData errorBean = ((BizException) e).getErrorBean();
                    // 663909 gets a two-button dialog. Cancel sends the follow action for this rid
                    // with the fixed arguments shown and shows a success tip when it completes;
                    // ensure only closes the dialog.
                    if (errorBean.getCode() == 663909) {
                        CommonCenterDialog centerDialog = new CommonCenterDialog(AppUtils.currentActivity());
                        centerDialog.setContent("你已被此房间/房主拉入黑名单，无法进入此房间");
                        centerDialog.setContentLeftMargin(21f);
                        centerDialog.setContentRightMargin(21f);
                        centerDialog.hasCancel(true);
                        centerDialog.setCancelText("取消关注");
                        centerDialog.setEnsureText("我知道了");
                        centerDialog.setOnClickListener(new CommonCenterDialog.OnClickListener() {
                            @Override
                            public void cancelClick(CommonCenterDialog dialog) {
                                dialog.dismiss();

                                // 取消关注
                                roomRepository.doFollowAction(0, rid, 2, "", new DefaultSubscriber<Void>() {
                                    @Override
                                    public void onNext(Void object) {
                                        super.onNext(object);

                                        TipDialogTools.showOk(AppUtils.currentActivity(), "取消关注成功");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });
                            }

                            @Override
                            public void ensureClick(CommonCenterDialog dialog) {
                                dialog.dismiss();
                            }
                        });

                        // Alpha 0xB3 is 179 of 255, about 70% black. Touch outside and back are
                        // disabled, so only the buttons close the dialog.
                        new XPopup.Builder(AppUtils.currentActivity())
                                .shadowBgColor(Color.parseColor("#B3000000"))
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .hasStatusBarShadow(false)
                                .isLightStatusBar(true)
                                .asCustom(centerDialog)
                                .show();
                    } else {
                        // Other codes show the JSON message's "content"; a non-JSON message is
                        // only printed, so no tip appears.
                        String message = errorBean.getMessage();
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            TipDialogTools.showError(AppUtils.currentActivity(), jsonObject.optString("content"));
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                } else {
                    // Any error that is not a BizException gets a fixed network error tip.
                    TipDialogTools.showError(AppUtils.currentActivity(), "网络不给力，请稍后再试");
                }

            }
        });
    }
}
