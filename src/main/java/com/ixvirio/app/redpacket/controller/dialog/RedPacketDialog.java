/*
 * Shows a red packet card with the sender's avatar and name. When the unpack button is tapped, it
 * spins the button and then looks up the user's linked Ali account. A found account opens the
 * receive screen for this packet. An empty result asks the user to bind an account, optionally
 * behind password verification, and then runs the bind task. The two constructors set up the same
 * layout either as an openable packet or as an error card with no unpack action. Both tasks run
 * through the shared taskHelper, and their callbacks report through baseActivity because this
 * dialog is already dismissed when they fire.
 */
package com.ixvirio.app.redpacket.controller.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shizhefei.task.Code;
import com.shizhefei.task.TaskHelper;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.redpacket.AccountUtils;
import com.ixvirio.app.redpacket.R;
import com.ixvirio.app.redpacket.model.task.ralnebex.BindAliAccountTask;
import com.ixvirio.app.redpacket.model.task.ralnebex.GetAliUserInfoTask;
import com.ixvirio.app.redpacket.view.BaseRedPacketCallback;
import com.ixvirio.app.redpacket.view.anim.Rotatable;
import com.ixvirio.app.ui.dialog.BaseDialog;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.router.Router;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

public class RedPacketDialog extends BaseDialog {

    private View rootLayout;
    private View unpackView;// 拆开红包按钮
    private ImageView ownerIconImageView;// 发送红包的人的封面
    private TextView ownerNameTextView;// 发送红包的人的名字
    private TextView errorInfoTextView;// 错误的消息
    private TextView infoTextView;//恭喜发财信息
    private View closeView;// 关闭按钮
    private View bottomIconView;// 底部两个小人的view

    /**
     * Kept for the task callbacks, which show hints, dialogs and the next screen on the activity
     * after this dialog is gone.
     */
    private BaseActivity baseActivity;
    private UserConfigRepository userConfigRepository;

    /**
     * Passed unchanged to the receive screen once an Ali account is found.
     */
    private RedPacketInfo redPacketInfo;
    /**
     * Handed to VerifyPasswordDialog when a password has to be checked before binding.
     */
    private UseCase verifyPasswordUseCase;

    /**
     * Runs both the account lookup and the bind task; only the openable-packet constructor creates
     * it.
     */
    private TaskHelper<Object> taskHelper;

    /**
     * Builds the openable variant: shows the greeting, avatar, unpack button and bottom icons, and
     * wires the unpack click that starts the lookup.
     */
    public RedPacketDialog(BaseActivity baseActivity, RedPacketInfo redPacketInfo, UseCase verifyPasswordUseCase) {
        super(baseActivity, R.style.CommonDialog);
        this.baseActivity = baseActivity;
        this.redPacketInfo = redPacketInfo;
        this.verifyPasswordUseCase = verifyPasswordUseCase;

        // The layout must be set before initViews, since findViewById only searches the current
        // content view.
        setContentView(R.layout.dialog_redpacket);
        initViews();
        userConfigRepository = baseActivity.getComponent().userConfigRepository();

        // Visibility is set explicitly for every state-dependent view because the error
        // constructor uses the same layout with the opposite settings.
        errorInfoTextView.setVisibility(View.GONE);
        infoTextView.setVisibility(View.VISIBLE);
        ownerIconImageView.setVisibility(View.VISIBLE);
        unpackView.setVisibility(View.VISIBLE);
        bottomIconView.setVisibility(View.VISIBLE);

        ImageDisplayUtils.showImage(ownerIconImageView, redPacketInfo.logoURL, null);
        ownerNameTextView.setText(redPacketInfo.ownerName);
        rootLayout.setOnClickListener(onClickListener);
        unpackView.setOnClickListener(onClickListener);
        closeView.setOnClickListener(onClickListener);

        taskHelper = new TaskHelper<>();
    }

    /**
     * Builds the error variant: shows errorText instead of the greeting, hides the unpack button
     * and bottom icons, and registers no unpack listener, so nothing in this variant can start a
     * task.
     */
    public RedPacketDialog(BaseActivity baseActivity, String logoURL, String ownerName, String errorText) {
        super(baseActivity, R.style.CommonDialog);
        setContentView(R.layout.dialog_redpacket);
        initViews();
        userConfigRepository = baseActivity.getComponent().userConfigRepository();

        errorInfoTextView.setVisibility(View.VISIBLE);
        infoTextView.setVisibility(View.GONE);
        // An empty or null logoURL leaves the avatar INVISIBLE rather than GONE, so it still takes
        // its space in the layout.
        if (!TextUtils.isEmpty(logoURL)) {
            ownerIconImageView.setVisibility(View.VISIBLE);
            ImageDisplayUtils.showImage(ownerIconImageView, logoURL, null);
        } else {
            ownerIconImageView.setVisibility(View.INVISIBLE);
        }
        unpackView.setVisibility(View.GONE);
        bottomIconView.setVisibility(View.GONE);

        // Here the sender name goes through a format string resource, while the other constructor
        // shows it raw.
        String nameFormatText = baseActivity.getString(R.string.redpack_name_format);
        ownerNameTextView.setText(String.format(nameFormatText, ownerName));
        errorInfoTextView.setText(errorText);

        rootLayout.setOnClickListener(onClickListener);
        closeView.setOnClickListener(onClickListener);
    }

    /**
     * Resolves every view field from the content view; both constructors call it right after
     * setContentView.
     */
    private void initViews() {
        rootLayout = findViewById(R.id.dialog_redpacket_root_layout);
        unpackView = findViewById(R.id.dialog_redpacket_unpack_button);
        ownerIconImageView = findViewById(R.id.dialog_redpacket_ownerIcon_imageView);
        ownerNameTextView = findViewById(R.id.dialog_redpacket_ownerName_textView);
        errorInfoTextView = findViewById(R.id.dialog_redpacket_errorInfo_textView);
        infoTextView = findViewById(R.id.dialog_redpacket_info_textView);
        closeView = findViewById(R.id.dialog_redpacket_close_view);
        bottomIconView = findViewById(R.id.dialog_redpacket_bottomIcon_view);
    }


    /**
     * One listener serves all clickable views and tells them apart by object identity.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == rootLayout) {
                dismiss();
            } else if (v == unpackView) {
                unpackView.setEnabled(false);// 动画结束之前，禁用按钮
                // The lookup starts only from the animation's end callback, so it never runs
                // before the spin finishes.
                new Rotatable.Builder(v)
                        .direction(0)
                        .rotationCount(3)
                        .listener(new Rotatable.RotationListener() {
                            @Override
                            public void onRotationChanged(float pitch, float yaw) {
                            }

                            @Override
                            public void onAnimalEnd() {
                                // If the user closed the dialog during the spin, isShowing is
                                // false and no lookup is started.
                                if (isShowing()) {
                                    // The task is started before dismiss, and its callback reports
                                    // through baseActivity, so the result still appears after the
                                    // card is gone.
                                    taskHelper.execute(new GetAliUserInfoTask(), new AliUserInfoCallBack());
                                    dismiss();
                                }
                            }
                        })
                        .build()
                        .rotate(Rotatable.ROTATE_BOTH, 360, 1000);
            } else if (v == closeView) {
                dismiss();
            }
        }
    };


    /**
     * Handles the Ali account lookup: shows a waiting hint while it runs, then picks the next step
     * from the result code and the returned account text.
     */
    private class AliUserInfoCallBack extends BaseRedPacketCallback<String> {
        private HintDialog dialog;

        @Override
        public void onPreExecute(Object object) {
            super.onPreExecute(object);
            dialog = HintDialog.showWaiting(baseActivity);
            dialog.show();
        }

        @Override
        public void onPostExecute(Object object, Code code, Exception exception, String aliUserInfo) {
            super.onPostExecute(object, code, exception, aliUserInfo);
            // The waiting hint is closed first, whatever the result code.
            dialog.dismiss();
            switch (code) {
                case SUCCESS:
                    // A non-empty value means an account is already linked; an empty or null value
                    // leads to the bind prompt.
                    if (!TextUtils.isEmpty(aliUserInfo)) {
                        // Request code 1000 lets baseActivity recognise the receive screen's
                        // result.
                        Router.RedPacket.createReceiveRedPacketActivityStation()
                                .setRedPacketInfo(redPacketInfo)
                                .startForResult(baseActivity, 1000);
                    } else {
                        ConfirmDialog confirmDialog = new ConfirmDialog(baseActivity);
                        confirmDialog.setMessage(R.string.redpacket_bind_dialog_message);
                        confirmDialog.setTitle(R.string.redpacket_bind_dialog_title);
                        confirmDialog.setRightButtonTextColor(TipDialog.CONFIRM_COLOR);
                        confirmDialog.setCancelButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
                            @Override
                            public void onClick(TipDialog dialog, View view) {
                                dialog.dismiss();
                            }
                        });
                        confirmDialog.setConfirmButton(R.string.redpacket_bind_dialog_sure, new TipDialog.OnTipDialogClickListener() {
                            @Override
                            public void onClick(TipDialog dialog, View view) {
                                dialog.dismiss();
                                // When a password is set, binding waits for VerifyPasswordDialog
                                // to report success; a false result, or closing that dialog
                                // without a check, starts nothing. Without a password the bind
                                // task runs at once.
                                if (AccountUtils.passwordExist(baseActivity)) {
                                    VerifyPasswordDialog verifyPasswordDialog = new VerifyPasswordDialog(baseActivity, verifyPasswordUseCase);
                                    verifyPasswordDialog.setVerifyListener(new VerifyPasswordDialog.VerifyListener() {
                                        @Override
                                        public void onVerifyFinished(boolean success) {
                                            if (success) {
                                                taskHelper.execute(new BindAliAccountTask(baseActivity), new BindAliAccountCallBack());
                                            }
                                        }
                                    });
                                    verifyPasswordDialog.show();
                                } else {
                                    taskHelper.execute(new BindAliAccountTask(baseActivity), new BindAliAccountCallBack());
                                }
                            }
                        });
                        confirmDialog.show();
                    }
                    break;
                // Only SUCCESS and EXCEPTION are handled; any other code just closes the waiting
                // hint.
                case EXCEPTION:
                    HintDialog.showOk(baseActivity, R.string.network_error, 1000);
                    break;
            }
        }
    }

    /**
     * Handles the bind task: shows a waiting hint, then either a success confirmation with a
     * single button or an error hint on EXCEPTION; other codes only close the hint.
     */
    private class BindAliAccountCallBack extends BaseRedPacketCallback<Void> {

        private HintDialog dialog;


        @Override
        public void onPreExecute(Object object) {
            super.onPreExecute(object);
            dialog = HintDialog.showWaiting(baseActivity);
            dialog.show();
        }

        @Override
        public void onPostExecute(Object object, Code code, Exception exception, Void aVoid) {
            super.onPostExecute(object, code, exception, aVoid);
            dialog.dismiss();
            switch (code) {
                case SUCCESS:
                    // Declared final so the button's listener can dismiss this exact dialog.
                    final ConfirmDialog confirmDialog = new ConfirmDialog(baseActivity);
                    confirmDialog.setTitle(R.string.redpacketrecord_bind_success_title);
                    confirmDialog.setMessage(R.string.redpacketrecord_bind_success_message);
                    confirmDialog.setRightButtonTextColor(TipDialog.CONFIRM_COLOR);
                    confirmDialog.setRightButton(R.string.redpacketrecord_bind_success_button, new TipDialog.OnTipDialogClickListener() {
                        @Override
                        public void onClick(TipDialog dialog, View view) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                    break;
                case EXCEPTION:
                    HintDialog.showError(baseActivity, R.string.redpacketrecord_bind_fail, 1000);
                    break;
            }
        }
    }
}
