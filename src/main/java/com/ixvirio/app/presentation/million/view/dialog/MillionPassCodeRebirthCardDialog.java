/*
 * Shows a non-cancelable dialog for drawing a rebirth card. It displays a card count, and its
 * confirm button sends the stored card id to a MillionCoupleMainPresenter. The presenter gets this
 * dialog as its view while the window is attached and null after it detaches. When
 * update_million_rebirth_card_draw_success is called, the dialog dismisses itself and then signals
 * the stored callback with null. A static field holds the current instance; dismiss clears it and
 * posts onCheckState on MillcpMainEvent to the main thread.
 */
package com.ixvirio.app.presentation.million.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;

import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.million.presenter.MillionCoupleMainPresenter;
import com.ixvirio.app.presentation.million.view.MillionCoupleMainView;
import com.ixvirio.app.presentation.million.view.event.MillcpMainEvent;

/**
 * 抽中复活卡
 */

public class MillionPassCodeRebirthCardDialog extends UIDialog implements MillionCoupleMainView {

    //自身单例管理dialog
    static MillionPassCodeRebirthCardDialog dialog;

    //控制器
    MillionCoupleMainPresenter millionCouplePresenter = new MillionCoupleMainPresenter();

    View mRootView;

    TextView tv_ok;
    TextView tv_birth_card_numbers;

    /**
     * Set by show on a new instance and read by the confirm button. It stays 0 until show sets it.
     */
    int birthCardId;

    /**
     * The context passed at construction. show compares it by reference to decide whether the held
     * instance can be reused.
     */
    private final Context mHostContext;

    public MillionPassCodeRebirthCardDialog(Context context) {
        super(context);
        mHostContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_million_couple_rebirth_card, null);

        tv_ok = mRootView.findViewById(R.id.tv_ok);

        tv_birth_card_numbers = mRootView.findViewById(R.id.tv_birth_card_numbers);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the id stored by show. For a reused instance, this is the id from the call
                // that built it.
                millionCouplePresenter.drawMillcpV1RestartCardDraw(birthCardId);
            }
        });

        setContentView(mRootView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        millionCouplePresenter.setView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        millionCouplePresenter.setView(null);
    }

    @Override
    public void dismiss() {

        super.dismiss();

        // Clearing the field makes the next show build a new instance with a fresh id, count and
        // callback.
        dialog = null;

        EventBus.postMain(MillcpMainEvent.class).onCheckState();
    }


    private void setNumbers(String numbers) {
        //当前复活卡数量
        tv_birth_card_numbers.setText(numbers);
    }

    /**
     * A raw ValueCallback that is only ever called with null, so the call itself is the signal and
     * the value carries no data.
     */
    ValueCallback callback;

    private void setCallback(ValueCallback callback) {
        this.callback = callback;
    }

    private void setBirthCardId(int birthCardId) {
        //当前复活卡id
        this.birthCardId = birthCardId;
    }

    @Override
    protected void onStart() {
        super.onStart();
        setCanceledOnTouchOutside(false);
        // Back presses and taps outside the dialog do not close it.
        setCancelable(false);
    }

    public static void show(Context context, int birthCardId, String birthCardNumbers, ValueCallback callback) {
        // Id, count and callback are set only when a new instance is made. A call while one exists
        // for the same screen keeps the first values.
        if (dialog == null || dialog.mHostContext != context) {
            dialog = new MillionPassCodeRebirthCardDialog(context);
            dialog.setBirthCardId(birthCardId);
            dialog.setNumbers(birthCardNumbers);
            dialog.setCallback(callback);
        }
        dialog.show();
    }


    @Override
    public void updateBanner() {

    }

    @Override
    public void success_enai_coin_activate_passcode() {

    }

    @Override
    public void fail_enai_coin_activate_passcode() {

    }

    @Override
    public void update_million_rebirth_card(String numbers) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void update_million_lover_ver_low_status(boolean status, String cardNo) {

    }

    @Override
    public void show_million_rebirth_card_dialog(int id, String numbers) {

    }

    @Override
    public void update_million_rebirth_card_draw_success() {
        //成功后 关闭并通知上游
        dismiss();
        // Runs after dismiss, so the static field is already null and the onCheckState event has
        // already been posted when the callback fires.
        callback.onReceiveValue(null);
    }

    @Override
    public void show_million_passcode_result_dialog() {

    }

    @Override
    public void initBanner() {

    }

    @Override
    public boolean isNeedPassCode() {
        return false;
    }

    @Override
    public void update_million_account_balance(String money) {

    }

    @Override
    public void update_million_account_make_money(String money, String income) {

    }

    @Override
    public void update_million_account_rank(String rank) {

    }

    @Override
    public void update_million_activity(boolean isLeagueOver) {

    }

    @Override
    public void initAvatar() {

    }
}
