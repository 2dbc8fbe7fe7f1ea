/*
 * Collects an account name for password recovery. One input field gates the next-step button, and
 * tapping it posts the typed name as onCompleteUserName on the activity's event bus. The fragment
 * keeps no state beyond its views. The watcher and click listener are field initialisers, so they
 * exist before onCreateView assigns the views they read. The title bar's back button calls the
 * base class's backPreStep.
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.base.MoreStepFragment;
import com.ixvirio.app.account.view.SimpleTextWatcher;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.utils.extras.ViewUtils;

public class FindBackPasswordInputAccountFragment extends MoreStepFragment {

    private View view;

    private Button nextStepButton;
    private EditText usernameEditText;
    private TitleBarView titleBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.account_fragment_findbackpasswordinputaccount, container, false);
        nextStepButton = view.findViewById(R.id.findbackpasswordinputaccount_nextStep_button);
        usernameEditText = view.findViewById(R.id.findbackpasswordinputaccount_username_editText);
        titleBar = view.findViewById(R.id.titleBar);
        titleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                backPreStep();
            }
        });

        usernameEditText.addTextChangedListener(textWatcher);
        nextStepButton.setOnClickListener(onClickListener);
        // The button is disabled after the listeners are attached because the field starts empty;
        // a non-empty text change turns it on.
        nextStepButton.setEnabled(false);

        return view;
    }

    private TextWatcher textWatcher = new SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Any text enables the button, even spaces only; this length check is the whole
            // validation before posting.
            nextStepButton.setEnabled(usernameEditText.getText().length() > 0);
        }
    };

    private View.OnClickListener onClickListener = new ViewUtils.NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            if(v == nextStepButton) {
                String username = usernameEditText.getText().toString();
                // The name is posted exactly as typed, without trimming; what follows depends on
                // the FindBackInputAccountEvent listener registered with this activity's bus.
                EventBus.withActivity(getActivity()).post(FindBackInputAccountEvent.class).onCompleteUserName(username);
            }
        }
    };
}
