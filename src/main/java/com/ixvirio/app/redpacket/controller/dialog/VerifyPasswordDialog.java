/*
 * Asks for the password, runs VerifyPasswordTask with it and reports the outcome to an optional
 * VerifyListener. The dialog closes as soon as the sure button is tapped, so the waiting hint and
 * any error hint appear on the activity passed in. The listener gets true only when the task
 * succeeds and returns true. A wrong password or an EXCEPTION gives false. Input under six
 * characters, cancel, or a tap on the root layout never calls the listener.
 */
package com.ixvirio.app.redpacket.controller.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.shizhefei.task.Code;
import com.shizhefei.task.TaskHelper;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.redpacket.R;
import com.ixvirio.app.redpacket.model.task.redpacket.VerifyPasswordTask;
import com.ixvirio.app.redpacket.view.BaseRedPacketCallback;
import com.ixvirio.app.ui.dialog.BaseDialog;
import com.ixvirio.app.ui.dialog.HintDialog;

public class VerifyPasswordDialog extends BaseDialog {
    /**
     * Passed into each VerifyPasswordTask; this dialog does not use it otherwise.
     */
    private final UseCase verifyPasswordUseCase;
    private final EditText passwordEdiText;
    private final View rootLayout;
    private final Button cancelButton;
    private final Button sureButton;
    /**
     * Kept separate from getContext so the callback can show hints after this dialog is dismissed.
     */
    private final Activity activity;
    /**
     * May be null, and every call site checks for that. The callback reads this field only when
     * the task finishes, so any listener set before then is used.
     */
    private VerifyListener verifyListener;

    public VerifyPasswordDialog(Activity activity, UseCase verifyPasswordUseCase) {
        super(activity, R.style.CommonDialog);
        this.verifyPasswordUseCase = verifyPasswordUseCase;
        this.activity = activity;
        setContentView(R.layout.dialog_varifypassword);
        passwordEdiText = findViewById(R.id.dialog_redpacket_verify_password_editText);
        rootLayout = findViewById(R.id.dialog_redpacket_verify_root_layout);
        cancelButton = findViewById(R.id.dialog_redpacket_verify_cancel_button);
        sureButton = findViewById(R.id.dialog_redpacket_verify_sure_button);

        cancelButton.setOnClickListener(onClickListener);
        sureButton.setOnClickListener(onClickListener);
        rootLayout.setOnClickListener(onClickListener);
    }

    public void setVerifyListener(VerifyListener verifyListener) {
        this.verifyListener = verifyListener;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == sureButton) {
                // Counts the characters in the field; a five-character entry, for example, shows
                // the length error and closes the dialog without running the task.
                if (passwordEdiText.getText().length() < 6) {
                    HintDialog.showError(getContext(), R.string.redpacket_verify_intput_password_length, 1500);
                    dismiss();
                } else {
                    String password = passwordEdiText.getText().toString();
                    // createExecutor runs this one task on its own, without a shared TaskHelper.
                    TaskHelper.createExecutor(new VerifyPasswordTask(password, verifyPasswordUseCase), new VerifyPasswordCallBack()).execute();
                    dismiss();
                }
            } else if (v == cancelButton) {
                dismiss();
            } else if (v == rootLayout) {
                dismiss();
            }

        }
    };

    /**
     * Receives the verification outcome from the task callback.
     */
    public interface VerifyListener {
        void onVerifyFinished(boolean success);
    }

    private class VerifyPasswordCallBack extends BaseRedPacketCallback<Boolean> {
        public HintDialog dialog;

        @Override
        public void onPreExecute(Object object) {
            super.onPreExecute(object);
            dialog = HintDialog.showWaiting(activity);
            dialog.show();
        }

        @Override
        public void onPostExecute(Object object, Code code, Exception exception, Boolean aBoolean) {
            super.onPostExecute(object, code, exception, aBoolean);
            // The waiting hint is closed before the listener runs, whatever the result code.
            dialog.dismiss();
            switch (code) {
                case SUCCESS:
                    if (aBoolean) {
                        if (verifyListener != null) {
                            verifyListener.onVerifyFinished(true);
                        }
                    } else {
                        // The listener hears false before the wrong-password hint appears.
                        if (verifyListener != null) {
                            verifyListener.onVerifyFinished(false);
                        }
                        HintDialog.showError(activity, R.string.redpacket_verify_intput_password_error, 1000);
                    }
                    break;
                // Other result codes are not handled, so the listener is not called for them.
                case EXCEPTION:
                    if (verifyListener != null) {
                        verifyListener.onVerifyFinished(false);
                    }
                    HintDialog.showError(activity, R.string.network_error, 1000);
                    break;
            }
        }
    }
}
