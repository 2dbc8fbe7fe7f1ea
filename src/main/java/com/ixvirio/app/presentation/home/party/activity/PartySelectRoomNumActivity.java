/*
 * Lets the user pick a room number from a batch the presenter supplies, shows a countdown until
 * that batch is replaced, and confirms spending gold to open an advanced voice room with the
 * chosen number. The presenter's getRandomRoomId and createRoom requests come back through the
 * SelectRoomNumView callbacks, and showRoomId restarts the countdown. The Handler ticks once per
 * second and asks for a new batch when the countdown hits zero. Grid taps, callbacks and the
 * confirm flow share roomNum, second and openPrice. EventBus registration and pending ticks are
 * released in onDestroy.
 */
package com.ixvirio.app.presentation.home.party.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.adapter.GridViewRoomNumAdapter;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.entity.RandomRoomIdEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.event.FinishEvent;
import com.ixvirio.app.presentation.home.party.event.GetRoomDataEvent;
import com.ixvirio.app.presentation.home.party.event.RealNameCheckEvent;
import com.ixvirio.app.presentation.home.party.presenter.SelectRoomNumPresenter;
import com.ixvirio.app.presentation.home.party.view.SelectRoomNumView;
import com.ixvirio.app.presentation.home.view.widget.RechargeGoldDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class PartySelectRoomNumActivity extends LoveTitleBarActivity implements SelectRoomNumView , FinishEvent {

    private Button top_leftBtn;
    private Button top_rightBtn;
    private GridView gridView;
    private GridViewRoomNumAdapter adapter;
    /**
     * Backs the grid adapter; showRoomId clears and refills it in place rather than reassigning
     * it.
     */
    private List<String> list = new ArrayList<>();
    private SelectRoomNumPresenter presenter;
    private TextView tv_countDownTime;
    private TextView tv_change;

    /**
     * Message code for countdown ticks; queued ticks are removed before a new countdown starts, so
     * only one chain of ticks runs.
     */
    private final int HANDLE_COUNT_DOWN = 0;
    /**
     * Currently selected number; showRoomId resets it to empty, so the confirm button rejects
     * until a cell is tapped in the current batch.
     */
    private String roomNum;
    /**
     * Seconds left before the batch is replaced, parsed from getNextUpdateTs and decremented once
     * per tick.
     */
    private long second;
    /**
     * Gold cost quoted in the confirm dialog, replaced with each batch and null until the first
     * batch arrives.
     */
    private String openPrice;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_party_select_room_num;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.register(this);
        gridView = findViewById(R.id.gridView);
        tv_countDownTime = findViewById(R.id.tv_countDownTime);
        tv_change = findViewById(R.id.tv_change);
        adapter = new GridViewRoomNumAdapter(this, list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index the same list the adapter was built with, so the tapped cell's
                // text becomes the selection.
                roomNum = list.get(position);
                adapter.setSelectedPosition(position);
            }
        });
        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the running countdown before asking for a new batch; showRoomId starts a
                // fresh one when the batch arrives.
                if (handler.hasMessages(HANDLE_COUNT_DOWN)) {
                    handler.removeMessages(HANDLE_COUNT_DOWN);
                }
                presenter.getRandomRoomId(true);
            }
        });
        presenter = new SelectRoomNumPresenter(this);
        presenter.setView(this);
        // Initial batch request; the grid stays empty and no countdown runs until showRoomId is
        // called.
        presenter.getRandomRoomId(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
        // Drops queued ticks so the handler stops updating the views and requesting batches once
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Removes the default back button so a text cancel button can take its place.
        topBarLayout.removeAllLeftViews();
        top_leftBtn = topBarLayout.addLeftTextButton("取消", R.id.ui_topbar_item_left_back);
        top_rightBtn = topBarLayout.addRightTextButton("确定", R.id.ui_topbar_item_rgiht);
        top_rightBtn.setPadding(0, 0, SizeUtils.dp2px(16), 0);
        top_leftBtn.setPadding(SizeUtils.dp2px(16), 0, 0, 0);
        topBarLayout.setTitle("选择房间号").setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (SkinManager.getInstance().isDefaultSkin()) {
            top_rightBtn.setTextColor(Color.parseColor("#333333"));
            top_leftBtn.setTextColor(Color.parseColor("#333333"));
        }
        top_leftBtn.setOnClickListener(view -> {
            finish();
        });

        top_rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty both before the first tap and after every batch refresh, since showRoomId
                // clears the selection.
                if (TextUtils.isEmpty(roomNum)) {
                    TipsToastTools.showToast("请选择你中意的房间号");
                    return;
                }
                showOpenRoomDialog();
            }
        });
    }

    private void showOpenRoomDialog() {
        CommonCenterDialog dialog = new CommonCenterDialog(this);
        dialog.setContentGravity(0);
        dialog.setContentLeftMargin(30);
        dialog.setContentRightMargin(30);
        dialog.hasCancel(true);
        // The price comes from the most recent batch, so it matches the numbers currently shown.
        dialog.setContent("确定花费" + openPrice + "金币并选择房间号" + roomNum + "来开通高级语音房吗？");
        dialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                dialog.dismiss();
                // Accounts without certification are sent to the real-name check instead of
                // creating a room, but only when the room config requires certification for rooms.
                if (!AccountManager.getAccount().isCert() && PartyCommon.getRoomConfig().getCertCheckBean().isRoom()) {
                    EventBus.postMain(RealNameCheckEvent.class).realName();
                    return;
                }
                // The result comes back through the SelectRoomNumView callbacks below, such as
                // showCreateSuc or showRoomNumExpired.
                presenter.createRoom(1, roomNum, "", "音乐", 0, "");
            }
        });
        new XPopup.Builder(this)
                .popupWidth(SizeUtils.dp2px(315))
                .popupHeight(SizeUtils.dp2px(160))
                .shadowBgColor(Color.parseColor("#B3000000"))
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asCustom(dialog)
                .show();
    }

    private void showGoldNotEnoughDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("您的金币不足，是否前往充值？");
        dialog.hasCancelButton();
        dialog.setCancelText("关闭");
        dialog.setCancelTextColor(Color.parseColor("#007AFF"));
        dialog.setConfirmText("充值");
        dialog.setConfirmTextColor(Color.parseColor("#007AFF"));
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        RechargeGoldDialog.showDialog(PartySelectRoomNumActivity.this, new RechargeGoldDialog.PayGoldListener() {
                            @Override
                            public void paySuccess() {

                            }

                            @Override
                            public void payFail() {

                            }

                            @Override
                            public void payCancel() {

                            }
                        });
                    }
                });
        dialog.show();
    }

    /**
     * Back press and outside taps are disabled, so the user must press the ensure button, which
     * dismisses the dialog and requests a fresh batch.
     */
    private void showExpiredDialog() {
        CommonCenterDialog dialog = new CommonCenterDialog(this);
        dialog.setContent("该房间号已过期，请重新选择");
        dialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                dialog.dismiss();
                presenter.getRandomRoomId(false);
            }
        });
        new XPopup.Builder(this)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
    }

    @Override
    public void showRoomId(RandomRoomIdEntity randomRoomIdEntity) {
        // Clears the old selection because its number may not be in the new batch.
        roomNum = "";
        list.clear();
        list.addAll(randomRoomIdEntity.getList());
        adapter.setSelectedPosition(-1);
        // getNextUpdateTs is treated as whole seconds; a non-numeric value throws
        // NumberFormatException here.
        second = Long.parseLong(randomRoomIdEntity.getNextUpdateTs());
        LogUtil.d("NextUpdateTs millis2MS:{} millis2S:{}", millis2MS(second * 1000));
        // Example: 125 seconds becomes 125000 ms and shows "02:05".
        tv_countDownTime.setText(millis2MS(second * 1000));
        if (handler.hasMessages(HANDLE_COUNT_DOWN)) {
            handler.removeMessages(HANDLE_COUNT_DOWN);
        }
        // The first tick is delivered immediately and decrements at once, so 125 shows "02:05" and
        // then almost instantly "02:04".
        handler.sendEmptyMessage(HANDLE_COUNT_DOWN);
        tv_change.setText("换一批 " + randomRoomIdEntity.getChangePrice() + "金币");
        openPrice = randomRoomIdEntity.getOpenPrice();
    }

    @Override
    public void showCreateSuc(RoomInfoEntity roomInfoEntity) {
        // Posts the new room's rid on the main thread through GetRoomDataEvent.
        EventBus.postMain(GetRoomDataEvent.class).GetRoomDataEvent(roomInfoEntity.getRoomInfo().getRid(), true, true);
    }

    @Override
    public void showCreateError() {

    }

    @Override
    public void showGoldNotEnough() {
        showGoldNotEnoughDialog();
    }

    @Override
    public void showRoomNumExpired() {
        showExpiredDialog();
    }

    // Ticks once per second; fetches a new batch of room numbers when the countdown reaches zero
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == HANDLE_COUNT_DOWN) {
                // Decrements before displaying, so the label shows the seconds still remaining
                // after this tick.
                second--;
                tv_countDownTime.setText(millis2MS(second * 1000));
                // At zero the chain of ticks stops without rescheduling; the requested batch's
                // showRoomId starts the next countdown.
                if (second == 0) {
                    presenter.getRandomRoomId(false);
                    return false;
                }
                LogUtil.d("second:{}", second);
                // Schedules the next tick one second later, which keeps the countdown running.
                handler.sendEmptyMessageDelayed(HANDLE_COUNT_DOWN, 1000);
            }
            return false;
        }
    });

    /**
     * Formats milliseconds as minutes and seconds using a GMT+0 zone, so the device's offset
     * cannot shift the result. Example: 65000 gives "01:05". Only minutes past the hour appear, so
     * 3600000 gives "00:00".
     */
    private String millis2MS(long millis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return simpleDateFormat.format(millis);
    }

    /**
     * Closes the screen when called through SelectRoomNumView or FinishEvent.
     */
    @Override
    public void finishActivity() {
        finish();
    }
}
