/*
 * Collects a pass code in a dialog, sends it to a MillionCoupleMainPresenter, and reacts to the
 * presenter through the MillionCoupleMainView methods it implements. The presenter gets this
 * dialog as its view when the window attaches and null when it detaches. On a successful coin
 * activation this dialog dismisses and opens MillionPassCodeResultDialog; on a failed one it
 * offers a recharge through a confirm dialog. Dismissing hides the keyboard, clears the static
 * instance and posts onCheckState on MillcpMainEvent to the main thread. Most other view methods
 * have empty bodies.
 */
package com.ixvirio.app.presentation.million.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.dorrotro.lib.utils.KeyboardUtils;
import com.dorrotro.lib.utils.ScreenUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.view.widget.RechargeCoinDialog;
import com.ixvirio.app.presentation.million.presenter.MillionCoupleMainPresenter;
import com.ixvirio.app.presentation.million.view.MillionCoupleMainView;
import com.ixvirio.app.presentation.million.view.event.MillcpMainEvent;

/**
 * Y值输入框
 */

public class MillionPassCodeInputDialog extends UIDialog implements MillionCoupleMainView {
    //自身单例管理dialog
    static MillionPassCodeInputDialog dialog;

    //控制器
    MillionCoupleMainPresenter millionCouplePresenter = new MillionCoupleMainPresenter();

    View mRootView;

    TextView tv_ok;
    //输入用户的Y值
    EditText tv_input;
    //y值输入错误的提示
    TextView tv_passcode_tip;

    private ImageView iv_avatar;
    private ImageView iv_lover_avatar;
    private LinearLayout mLinearLayout;
    /**
     * The activity the dialog was built for. show compares it to decide whether to reuse the held
     * dialog, and the recharge dialog opens on it.
     */
    private Activity mActivity;

    public MillionPassCodeInputDialog(Activity context) {
        super(context);
        mActivity = context;
        mRootView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_million_couple_passcode_input, null);
        // An optional tip text from app preferences replaces the layout's tip, but only when it is
        // non-null and non-empty.
        String tips = SPTools.getAppSP().getString("millcp_invite_tips");
        if (tips != null && tips.length() > 0) {
            TextView tv_tip = mRootView.findViewById(R.id.tv_tips);
            tv_tip.setText(tips);
        }
        mLinearLayout = mRootView.findViewById(R.id.le);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLinearLayout.getLayoutParams();
        // Sets the container to 85 percent of the screen width and centers it. For example, a 1080
        // px screen gives (int) 918.0 = 918 px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.85D);
        layoutParams.gravity = Gravity.CENTER;
        mLinearLayout.setLayoutParams(layoutParams);
        tv_ok = mRootView.findViewById(R.id.tv_ok);

        tv_input = mRootView.findViewById(R.id.tv_input);
        tv_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the input also clears the error tip. The tip view is looked up a few
                // lines below, but this watcher only runs on later edits, so the field is set by
                // then.
                if ("".equals(s.toString())) {
                    tv_passcode_tip.setText("");
                }
            }
        });

        tv_passcode_tip = mRootView.findViewById(R.id.tv_passcode_tip);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = tv_input.getText().toString();
                // An empty input is ignored and nothing is sent to the presenter.
                if (s == null || s.length() <= 0) {
                    return;
                }
                //验证y值
                millionCouplePresenter.submitMillcpV1PassCode(s);
            }
        });

        iv_avatar = mRootView.findViewById(R.id.iv_avatar);
        iv_lover_avatar = mRootView.findViewById(R.id.iv_lover_avatar);

        mRootView.findViewById(R.id.fl_enai_coin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the submit above, this presenter call carries no input text.
                millionCouplePresenter.activateMillcpV1PassCode();
            }
        });


        setContentView(mRootView);

        // Both avatars load a URL built from ImageTools, circle-cropped to 60 dp. The couple
        // info's avatar, or the lover's avatar, is passed to defaultOptions.
        GlideApp.with(iv_avatar.getContext()).load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build()).circleCrop(SizeUtils.dp2px(60)).defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar()).into(iv_avatar);
        GlideApp.with(iv_lover_avatar.getContext()).load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build()).circleCrop(SizeUtils.dp2px(60)).defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar()).into(iv_lover_avatar);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding on attach and unbinding on detach ties the presenter's view reference to the
        // lifetime of the dialog window.
        millionCouplePresenter.setView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        millionCouplePresenter.setView(null);
    }

    @Override
    public void dismiss() {
        //dismiss时 往前一个dialog发event
        KeyboardUtils.hideSoftInput(tv_input);

        super.dismiss();

        // Clearing the field lets the next show build a new dialog. The event posted next tells
        // MillcpMainEvent listeners to check state again.
        dialog = null;

        EventBus.postMain(MillcpMainEvent.class).onCheckState();
    }


    private void showTip(String msg) {
        // Sets the error tip and makes it visible. The text watcher empties it again when the
        // input is cleared.
        tv_passcode_tip.setText(msg);
        tv_passcode_tip.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();

        //软键盘弹出
        AppTools.mainHandler().postDelayed(() -> {
            // Runs on the main handler 100 ms after start, then focuses the input and opens the
            // soft keyboard for it.
            tv_input.requestFocus();
            KeyboardUtils.showSoftInput(tv_input);
        }, 100);
    }

    public static void show(Activity activity) {
        // Reuses the held dialog only for the same activity. A different activity gets a fresh
        // dialog, which replaces the static reference.
        if (dialog == null || dialog.mActivity != activity) {
            dialog = new MillionPassCodeInputDialog(activity);
        }
        dialog.show();
    }

    public static void closeDialog() {
        // Does nothing when no instance is held or the held one is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void setTip(String msg) {
        if (dialog != null) {
            // Ignored when no dialog is held, for example after dismiss has cleared the field.
            dialog.showTip(msg);
        }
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

    }

    @Override
    public void success_enai_coin_activate_passcode() {
        //成功后 弹出结果提示dialog
        show_million_passcode_result_dialog();
    }

    @Override
    public void fail_enai_coin_activate_passcode() {
        KeyboardUtils.hideSoftInput(tv_input);
        // This local variable shadows the static field of the same name. It builds a separate
        // confirm dialog and leaves the held instance untouched.
        ConfirmDialog dialog = new ConfirmDialog(this.getContext());
        dialog.setTitle("温馨提示");
        dialog.setMessage("您的恩爱币不足，是否前往充值？");
        dialog.hasCancelButton();
        dialog.setCancelText("取消");
        dialog.setConfirmText("充值");
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // Closes the confirm dialog first, then opens the recharge dialog on the host
                // activity with a listener whose callbacks do nothing.
                RechargeCoinDialog.showDialog(mActivity, new RechargeCoinDialog.PayCoinListener() {
                    public void paySuccess() {
                    }

                    public void payCancel() {
                    }

                    public void payFail() {
                    }
                });

            }
        });
        dialog.show();
    }

    @Override
    public void show_million_passcode_result_dialog() {
        // dismiss clears the static field first, so the closeDialog call inside
        // MillionPassCodeResultDialog.show finds no instance and does nothing.
        dismiss();
        MillionPassCodeResultDialog.show(getContext());
    }

    @Override
    public void updateBanner() {
    }

    @Override
    public void initBanner() {
    }

    @Override
    public boolean isNeedPassCode() {
        return false;
    }

    @Override
    public void update_million_account_balance(String balance) {

    }

    @Override
    public void update_million_rebirth_card(String numbers) {

    }

    @Override
    public void update_million_account_make_money(String goldNew, String goldHis) {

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
