/*
 * Shows the user's bound email with part of it masked, and asks them to type the full address. The
 * address comes from the fragment arguments. The text watcher keeps the complete button enabled
 * only while the input is not empty. The click listener compares the input with the stored
 * address: on a mismatch it shows an error, and on a match it posts onCompleteEmail through the
 * activity's event bus. The title bar's left button steps back through the base class's
 * backPreStep.
 */
package com.ixvirio.app.account.controller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.base.MoreStepFragment;
import com.ixvirio.app.account.view.SimpleTextWatcher;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.extras.ViewUtils;

public class FindBackPasswordByEmailFragment extends MoreStepFragment {

    private View view;

    private String mEmail;

    private TextView messageTextView;
    private EditText emailEditText;
    private Button completeButton;
    private TitleBarView titleBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.account_fragment_findbackpasswordbyemail, container, false);
        // The arguments must hold this key before the view is created. A null getArguments()
        // throws here, and a missing value leaves mEmail null, which throws at the indexOf call
        // below.
        mEmail = getArguments().getString("extra_String_email");
        messageTextView = view.findViewById(R.id.findbackpasswordbyemail_message_textView);
        emailEditText = view.findViewById(R.id.findbackpasswordbyemail_email_editText);
        completeButton = view.findViewById(R.id.findbackpasswordbyemail_complete_button);
        titleBar = view.findViewById(R.id.titleBar);
        titleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                backPreStep();
            }
        });

        // The button starts disabled because the field is empty; the watcher below enables it once
        // text is typed.
        completeButton.setEnabled(false);

        // Mask the part of the bound email before the "@"
        int index = mEmail.indexOf("@");
        String email;
        if(index > 3) {
            email = new StringBuilder(mEmail).replace(3, index, getString(R.string.account_email_hide_text)).toString();
        } else {
            email = new StringBuilder(mEmail).insert(index, getString(R.string.account_email_hide_text)).toString();
        }
        String message = getString(R.string.account_bind_email_hint) + email;
        messageTextView.setText(message);
        emailEditText.addTextChangedListener(textWatcher);
        completeButton.setOnClickListener(onClickListener);

        return view;
    }

    private TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            completeButton.setEnabled(emailEditText.getText().length() > 0);
        }
    };

    private View.OnClickListener onClickListener = new ViewUtils.NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            if(v == completeButton) {
                String email = emailEditText.getText().toString();
                // The match is exact and case-sensitive with no trimming, so different case or a
                // trailing space counts as a mismatch.
                if (!email.equals(mEmail)) {
                    HintDialog.showError(getContext(), getString((R.string.account_email_wrong)), 1000L);
                } else {
                    // post returns an implementation of the event interface, so this call reaches
                    // the FindBackPasswordByEmailEvent listeners registered with this activity's
                    // bus.
                    EventBus.withActivity(getActivity()).post(FindBackPasswordByEmailEvent.class).onCompleteEmail(email);
                }
            }
        }
    };
}
