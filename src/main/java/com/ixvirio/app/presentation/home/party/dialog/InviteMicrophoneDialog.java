/*
 * An invitation popup asking the user to take a microphone seat in room rid, with a
 * once-per-second countdown on the refuse button. The countdown starts from the shared
 * PartyConstant.SP_INVITE_TIME and writes each remaining value back to it. Agreeing zeroes the
 * shared value, stops the timer and answers the invite with 1. After that it either reloads data
 * for the room already running in PartyRoomService or posts an enter-room check. Refusing, or
 * letting the timer run out, answers with 2. While shown, the dialog is registered on the EventBus
 * and receives getSeatDataFinish, which opens the party room screen.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.core.PositionPopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.EnterRoomCheckEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.ServiceUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.event.GetRoomDataEvent;
import com.ixvirio.app.presentation.home.party.event.InviteMicrophoneEvent;
import com.ixvirio.app.presentation.home.party.event.RealNameCheckEvent;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.yiqihai.utils.MyStatusBarUtil;

public class InviteMicrophoneDialog extends PositionPopupView implements InviteMicrophoneEvent {

    private PartyMixerRepository roomRepository;
    private Context context;
    private TextView tv_agree, tv_refuse, tv_msg;
    private int rid;
    private int user_id;
    private int index;
    private int countDownTime = 0;
    private String msg;
    private final int HANDLER_COUNT_DOWN = 0;


    public InviteMicrophoneDialog(Context context, int rid, int user_id, int index, String msg) {
        super(context);
        this.context = context;
        this.rid = rid;
        this.user_id = user_id;
        this.index = index;
        this.msg = msg;
        // Each dialog builds its own repository chain for the invite response calls.
        roomRepository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_invite;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Seeded from the shared static, so a dialog created later starts from the seconds left by
        // an earlier countdown.
        countDownTime = PartyConstant.SP_INVITE_TIME;
        LogUtil.d("countTime:{}", countDownTime);
        EventBus.register(this);
        View statusBar = findViewById(R.id.statusBar);
        int statusHeight = MyStatusBarUtil.getStatusBarHeight(getContext());
        // Sets the placeholder view's height to the device status bar height, which keeps the
        // content clear of the status bar.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) statusBar.getLayoutParams();
        params.height = statusHeight;
        statusBar.setLayoutParams(params);
        tv_msg = findViewById(R.id.tv_msg);
        tv_agree = findViewById(R.id.tv_agree);
        tv_refuse = findViewById(R.id.tv_refuse);
        tv_refuse.setText("拒绝(" + PartyConstant.SP_INVITE_TIME + "s)");
        tv_msg.setText(msg);
        tv_agree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PartyConstant.SP_INVITE_TIME = 0;
                handler.removeCallbacksAndMessages(null);
                // If the account is not certified and the room config's mike switch is on, a
                // real-name check is requested instead of answering. The timer is already stopped
                // at this point.
                if (!AccountManager.getAccount().isCert()
                && PartyCommon.getRoomConfig()
                    .getCertCheckBean()
                    .isMike()){//实名认证开关
                    EventBus.postMain(RealNameCheckEvent.class).realName();
                    return;
                }
                roomRepository.respondInvite(rid, index, user_id, 1, new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String oD) {
                        super.onNext(oD);
                        // Treats the service as holding this room only when it is running and its
                        // running_rid equals rid. If any of the three cached room entities is
                        // missing, a data reload is posted, whose completion reaches
                        // getSeatDataFinish.
                        if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {
                            LogUtil.d("PartyRoomService clicking:{} {}",
                                    PartyConstant.running_rid, rid);
                            if (PartyConstant.running_rid == rid) {
                                if (PartyConstant.roomInfoEntity == null || PartyConstant.roomSettingsInfoEntity == null
                                        || PartyConstant.seatsEntity == null) {
                                    EventBus.postMain(GetRoomDataEvent.class).GetRoomDataEvent(rid, false,false);
                                }
                                dismiss();
                                return;
                            }
                        }
                        EventBus.postMain(EnterRoomCheckEvent.class).enterRoomCheckEvent(true, rid);
                        dismiss();
                    }
                });
            }
        });
        tv_refuse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacksAndMessages(null);
                PartyConstant.SP_INVITE_TIME = 0;
                roomRepository.respondInvite(rid, index, user_id, 2, new DefaultSubscriber<>());
                dismiss();
            }
        });
        // The first tick is scheduled one second after creation; each tick schedules the next.
        handler.sendEmptyMessageDelayed(HANDLER_COUNT_DOWN, 1000);


    }

    /**
     * Bound to the looper of the thread that constructs the dialog. For example, starting at 10,
     * ticks show 9, 8 and so on; the tick that reaches 1 sends the refusal (type 2) and dismisses
     * the dialog.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == HANDLER_COUNT_DOWN) {
                countDownTime--;
                PartyConstant.SP_INVITE_TIME = countDownTime;
                if (countDownTime <= 1) {
                    handler.removeMessages(HANDLER_COUNT_DOWN);
                    roomRepository.respondInvite(rid, index, user_id, 2, new DefaultSubscriber<>());
                    dismiss();
                }
                tv_refuse.setText("拒绝("+countDownTime+"s)");
                handler.sendEmptyMessageDelayed(HANDLER_COUNT_DOWN, 1000);
            }
            return false;
        }
    });

    /**
     * Unregisters from the EventBus and drops pending ticks, so no countdown or event callbacks
     * reach a dismissed dialog.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        LogUtil.d("countTime onDismiss");
        EventBus.unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Serializes the cached room info, settings and seats to JSON with the app's Gson. It starts
     * the party room activity from the application context with those values and the room's rid,
     * type and background, marked as not a first entry.
     */
    @Override
    public void getSeatDataFinish() {
        String roomInfoStr = AppTools.getGson().toJson(PartyConstant.roomInfoEntity);
        String roomSettingStr = AppTools.getGson().toJson(PartyConstant.roomSettingsInfoEntity);
        String seatInfoStr = AppTools.getGson().toJson(PartyConstant.seatsEntity);
        LogUtil.d("seatInfoStr:{}", seatInfoStr);
        Router.Party
                .createPartyRoomActivityStation()
                .setRid(PartyConstant.getRoomRid())
                .setRoomType(PartyConstant.getRoomType())
                .setBackground(PartyConstant.getBackgroundId())
                .setIsFirstIn(false)
                .setRoomInfo(roomInfoStr)
                .setRoomSettingInfo(roomSettingStr)
                .setSeatInfo(seatInfoStr)
                .start(Utils.getApp());
        dismiss();
    }
}
