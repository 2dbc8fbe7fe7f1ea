/*
 * Lets the user enter a new password twice, then posts it as onCompleteNewPassword on the
 * activity's event bus once both entries match and are at least six characters long. One shared
 * text watcher keeps the complete button enabled only while both fields hold text. The click
 * listener performs the match and length checks. Leaving this step, by the title bar's back button
 * or the back key, goes through backConfirm, which asks for confirmation before calling the base
 * class's backPreStep.
 */
package com.ixvirio.app.account.controller;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.base.MoreStepFragment;
import com.ixvirio.app.account.view.SimpleTextWatcher;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.extras.ViewUtils;

public class FindBackPasswordResetPasswordFragment extends MoreStepFragment {

    private View view;
    private EditText password1EditText;
    private EditText password2EditText;
    private Button completeButton;
    private TitleBarView titleBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.account_fragment_findbackpasswordresetpassword, container, false);
        password1EditText = view.findViewById(R.id.findbackpasswordresetpassword_password1_editText);
        password2EditText = view.findViewById(R.id.findbackpasswordresetpassword_password2_editText);
        completeButton = view.findViewById(R.id.findbackpasswordresetpassword_complete_button);
        titleBar = view.findViewById(R.id.titleBar);
        titleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                backConfirm();
            }
        });
        completeButton.setOnClickListener(onClickListener);
        completeButton.setEnabled(false);

        password1EditText.addTextChangedListener(password1TextWatcher);
        // Both fields share the same watcher because the button depends on both: each change
        // re-reads both lengths, whichever field changed.
        password2EditText.addTextChangedListener(password1TextWatcher);
        return view;
    }

    private TextWatcher password1TextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // For example, "a" in the first field and nothing in the second gives lengths 1 and 0,
            // so the button stays disabled.
            completeButton.setEnabled(password1EditText.length() > 0 && password2EditText.length() > 0);
        }
    };

    private View.OnClickListener onClickListener = new ViewUtils.NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            if (v == completeButton) {
                String password1 = password1EditText.getText().toString();
                String password2 = password2EditText.getText().toString();
                // The match is checked first, so two different short passwords report the
                // mismatch, not the length.
                if (!password1.equals(password2)) {
                    HintDialog.showError(getContext(), R.string.account_twice_password_difference, 1000L);
                } else {
                    // The length is that of the already-matched value: "abc12" (5) is rejected and
                    // "abc123" (6) passes.
                    if(password1.length() < 6) {
                        // Clearing both fields fires the shared watcher, which disables the
                        // complete button until both fields are filled again.
                        password1EditText.setText("");
                        password2EditText.setText("");
                        HintDialog.showError(getContext(), R.string.account_input_new_password_less_than_six, 1000L);
                    } else {
                        EventBus.withActivity(getActivity()).post(FindBackPasswordResetPasswordEvent.class).onCompleteNewPassword(password1);
                    }
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a two-button dialog: cancel only dismisses it and keeps the user on this step, while
     * confirm dismisses it and then steps back through backPreStep.
     */
    private void backConfirm() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setTitle(getString(R.string.account_resetpassowrd_back_confirm));
        confirmDialog.setCancelButton(getString(R.string.cancel), new TipDialog.OnTipDialogClickListener() {

            @Override
            public void onClick(TipDialog dialog, View v) {
                dialog.dismiss();
            }
        });
        confirmDialog.setConfirmButton(R.string.account_sure, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View v) {
                dialog.dismiss();
                backPreStep();
            }
        });
        // A ConfirmDialog that is an android Dialog is passed to VdsAgent.showDialog; otherwise
        // show() is called on it directly.
        if (!(confirmDialog instanceof Dialog)) {
            confirmDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) confirmDialog);
        }
    }
}
