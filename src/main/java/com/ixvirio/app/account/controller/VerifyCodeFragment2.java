/*
 * Drives a phone-verification screen: the user enters a formatted phone number, asks for a code to
 * be sent, and submits the number together with the code. Text watchers decide when the request
 * and submit buttons are enabled. A request first shows a confirmation dialog, then runs a
 * RequestCodeTask through taskHelper, and its callback starts a 60-second countdown that blocks
 * further requests. Results leave the fragment as VerifyCodeEvent calls posted on the activity's
 * event bus, and an EventReceiver registered in onCreateView clears the code field when it
 * receives VerifyCodeCleanEvent. onCreateView must run before any listener fires, and
 * onDestroyView undoes the task helper, the countdown and the registration.
 */
package com.ixvirio.app.account.controller;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotro.lib.eventbus.EventBus;
import com.shizhefei.task.Code;
import com.shizhefei.task.TaskHelper;
import com.shizhefei.task.imp.SimpleCallback;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.base.MoreStepFragment;
import com.ixvirio.app.account.di.components.DaggerAccountFragmentComponent;
import com.ixvirio.app.account.model.RequestCodeTask;
import com.ixvirio.app.account.utils.ExceptionDialogUtils;
import com.ixvirio.app.account.utils.PhoneEditTextFormatUtil;
import com.ixvirio.app.account.view.SimpleTextWatcher;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;

import javax.inject.Inject;

public class VerifyCodeFragment2 extends MoreStepFragment {

    private TitleBarView titleBar;
    private EditText phoneEditText;
    private EditText codeEditText;
    private Button commitButton;
    private Button requestCodeButton;
    private View zoneView;
    private TextView noCommitView;
    private View view;
    /**
     * Created in onCreateView; its time field also acts as the lock that stops a second request
     * while a countdown is running.
     */
    private CountDownHandler countDownHandler;
    /**
     * Read from the arguments and passed unchanged to each RequestCodeTask.
     */
    private int requestCodeType;

    @Inject
    protected AccountRepository accountApi;
    private TaskHelper<Object> taskHelper;
    /**
     * Set only after a successful request; once true, backConfirm asks the user before leaving.
     */
    private boolean hasSendCode;
    /**
     * Defaults to true; when false, both the title-bar back button and the hardware back key are
     * ignored.
     */
    private boolean canBack;
    /**
     * When non-empty, codes can only be requested for this exact number, compared with what
     * PhoneEditTextFormatUtil.getText returns.
     */
    private String mVerifyComparePhone;

    private View.OnClickListener onClickBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            backConfirm();
        }
    };

    /**
     * Wired up only when the canSkip argument is true; it posts the same skip event as the
     * no-commit view.
     */
    private View.OnClickListener onClickSkipListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventBus.withActivity(getActivity())
                    .post(VerifyCodeEvent.class)
                    .skipVerifyCode();
        }
    };

    private TextWatcher phoneTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Editing the phone can re-enable this button during a countdown, but the
            // isCountDownIng check in the click handler still stops a second request.
            requestCodeButton.setEnabled(PhoneEditTextFormatUtil.isFormatPhoneLength(phoneEditText));
            updateCommitButtonEnableState();
        }
    };

    private TextWatcher codeTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            updateCommitButtonEnableState();
        }
    };


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == commitButton) {
                // The commit button is only enabled once updateCommitButtonEnableState has
                // accepted both fields, so both values are present here.
                String verifyCode = codeEditText.getText().toString();
                String number = PhoneEditTextFormatUtil.getText(phoneEditText);
                EventBus.withActivity(getActivity())
                        .post(VerifyCodeEvent.class)
                        .onCompleteVerifyCode(number, verifyCode);
            } else if (v == requestCodeButton) {
                // Clicks while a countdown runs, including its final second when time is -1, are
                // ignored without any message.
                if (!countDownHandler.isCountDownIng()) {
                    final String number = PhoneEditTextFormatUtil.getText(phoneEditText);
                    //防止注册的手机号和验证的手机号不一
                    if (!TextUtils.isEmpty(mVerifyComparePhone) && !number.equals(mVerifyComparePhone)) {
                        HintDialog.show(getActivity(), R.string.account_findback_phone_wrong, 1000L);
                        return;
                    }
                    // The request is sent only after the user confirms the number in this dialog;
                    // cancelling sends nothing.
                    final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                    confirmDialog.setTitle(getString(R.string.account_confirm_phone_number));
                    confirmDialog.setMessage(getString(R.string.account_send_phone_code_message) + number);
                    confirmDialog.setConfirmButton(getString(R.string.account_ok), new TipDialog.OnTipDialogClickListener() {
                        @Override
                        public void onClick(TipDialog tipDialog, View v) {
                            tipDialog.dismiss();
                            // Focus moves to the code field before the task starts, so the code
                            // can be typed next.
                            codeEditText.requestFocus();
                            // A new callback for each request gives each request its own waiting
                            // dialog.
                            taskHelper.execute(new RequestCodeTask(accountApi, number, requestCodeType), new RequestVerifyCodeCallback());
                        }
                    });
                    confirmDialog.setCancelButton(getString(R.string.account_cancel), new TipDialog.OnTipDialogClickListener() {
                        @Override
                        public void onClick(TipDialog tipDialog, View v) {
                            tipDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                }
            } else if (v == zoneView) {
                HintDialog.show(getContext(), R.string.account_only_support_china_zone, 1000L);
            } else if (v == noCommitView) {
                EventBus.withActivity(getActivity())
                        .post(VerifyCodeEvent.class)
                        .skipVerifyCode();
            }
        }
    };

    /**
     * Reports the outcome of one RequestCodeTask; the waiting dialog is made non-cancelable, so it
     * stays until onPostExecute dismisses it.
     */
    private class RequestVerifyCodeCallback extends SimpleCallback<Long> {

        private Dialog dialog;

        @Override
        public void onPreExecute(Object o) {
            dialog = HintDialog.showWaiting(getActivity());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        public void onPostExecute(Object o, Code code, Exception ex, Long _uid) {
            dialog.dismiss();
            // Any code other than SUCCESS or EXCEPTION only closes the dialog, leaving hasSendCode
            // and the button unchanged.
            switch (code) {
                case SUCCESS:
                    hasSendCode = true;
                    countDownHandler.startCountDown();
                    break;
                case EXCEPTION:
                    ExceptionDialogUtils.show(getActivity(), ex);
                    break;
            }
        }
    }

    /**
     * Runs on the main looper once per second and rewrites the request button label; time is 0
     * when idle, positive while counting, and -1 during the final second.
     */
    private class CountDownHandler implements Runnable {

        private Handler handler;
        private int time;

        public CountDownHandler() {
            handler = new Handler(Looper.getMainLooper());
        }

        private void startCountDown() {
            // Removing any pending run first keeps a restart from leaving two chains of callbacks
            // ticking at once.
            handler.removeCallbacks(this);
            time = 60;
            // Worked example: the first run shows 60, then 59 a second later, down to 1 at about
            // 59 seconds; the next run finds -1 and calls showRetryText, so the button stays
            // locked for roughly 60 seconds.
            handler.post(this);
            requestCodeButton.setEnabled(false);
        }

        /**
         * Clearing time makes isCountDownIng report false once the pending callbacks are removed.
         */
        public void destroy() {
            time = 0;
            handler.removeCallbacks(this);
        }

        private void showRetryText() {
            time = 0;
            requestCodeButton.setEnabled(true);
            requestCodeButton.setText(R.string.account_request_verify_code_retry);
        }

        public boolean isCountDownIng() {
            return time != 0;
        }

        @Override
        public void run() {
            if (time > 0) {
                String text = time + getString(R.string.account_retry_request_verify_code);
                requestCodeButton.setText(text);
                // After the last label, time stays non-zero until showRetryText resets it.
                time = time > 1 ? time - 1 : -1;
                handler.postDelayed(this, 1000L);
            } else {
                showRetryText();
            }
        }
    }

    private class EventReceiver implements VerifyCodeCleanEvent {
        @Override
        public void cleanCode() {
            codeEditText.setText("");
            codeEditText.requestFocus();
        }
    }

    private EventReceiver eventReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new helper each time the view is created, matching the destroy call in onDestroyView.
        taskHelper = new TaskHelper<>();

        Bundle bundle = getArguments();
        // getArguments must not be null here; a missing title, commit text or hint leaves the
        // layout's own text in place.
        String title = bundle.getString("extra_string_title", null);
        CharSequence hintMessage = bundle.getCharSequence("extra_charsequence_hint_message", null);
        requestCodeType = bundle.getInt("EXTRA_int_request_code_type");
        mVerifyComparePhone = bundle.getString("extra_string_phone");
        String commitButtonText = bundle.getString("extra_string_commit_button_text");
        boolean canSkip = bundle.getBoolean("extra_boolean_can_skip", false);
        canBack = bundle.getBoolean("extra_boolean_can_back", true);
        String noCommitButtonText = bundle.getString("extra_string_no_commit_text");

        view = inflater.inflate(R.layout.account_fragment_verifycode2, container, false);
        TextView hintMessageTextView = view.findViewById(R.id.verifycode2_hintMessage_textView);
        titleBar = view.findViewById(R.id.titleBar);
        phoneEditText = view.findViewById(R.id.verifycode2_phone_editText);
        codeEditText = view.findViewById(R.id.verifycode2_code_editText);
        commitButton = view.findViewById(R.id.verifycode2_commit_button);
        requestCodeButton = view.findViewById(R.id.verifycode2_requestCode_button);
        zoneView = view.findViewById(R.id.verifycode2_zone_view);
        noCommitView = view.findViewById(R.id.verifycode2_no_commit_button);
        titleBar.getRightTextView().setTextColor(ContextCompat.getColor(getContext(), R.color.account_titlebar_button_text));

        PhoneEditTextFormatUtil.setFormatter(phoneEditText);
        phoneEditText.addTextChangedListener(phoneTextWatcher);
        codeEditText.addTextChangedListener(codeTextWatcher);
        commitButton.setOnClickListener(onClickListener);
        noCommitView.setOnClickListener(onClickListener);
        requestCodeButton.setOnClickListener(onClickListener);
        zoneView.setOnClickListener(onClickListener);


        // Both buttons start disabled, and the text watchers enable them once the fields hold
        // valid input.
        requestCodeButton.setEnabled(false);
        commitButton.setEnabled(false);

        if (!TextUtils.isEmpty(noCommitButtonText)) {
            noCommitView.setVisibility(View.VISIBLE);
            noCommitView.setText(noCommitButtonText);
        } else {
            noCommitView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }

        if (!TextUtils.isEmpty(commitButtonText)) {
            commitButton.setText(commitButtonText);
        }

        if (canSkip) {
            titleBar.setRight(0, R.string.account_skip);
            titleBar.setRightButtonClickListener(onClickSkipListener);
        }

        if (canBack) {
            titleBar.setLeftButtonClickListener(onClickBackListener);
        } else {
            // Without back permission, the left title-bar button is blanked and its listener
            // removed.
            titleBar.setLeft(null, "");
            titleBar.setLeftButtonClickListener(null);
        }

        if (!TextUtils.isEmpty(hintMessage)) {
            hintMessageTextView.setText(hintMessage);
        }

        countDownHandler = new CountDownHandler();

        // The receiver is kept in a field so that onDestroyView can unregister the same instance.
        EventBus.withActivity(getActivity()).register(eventReceiver = new EventReceiver());

        return view;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the account fragment component and injects this fragment through it; accountApi
        // must be set before any RequestCodeTask is created.
        DaggerAccountFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .fragmentModule(getFragmentModule())
                .build().inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so when canBack is false the key does nothing instead of
        // falling through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (canBack) {
                backConfirm();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        taskHelper.destroy();
        // Stopping the countdown keeps the runnable from touching requestCodeButton after the view
        // is gone.
        countDownHandler.destroy();
        EventBus.withActivity(getActivity()).unregister(eventReceiver);
    }

    private void backConfirm() {
        // Before any code has been sent, back goes straight to backPreStep without a dialog.
        if (hasSendCode) {
            ConfirmDialog dialog = new ConfirmDialog(getActivity());
            dialog.setTitle(R.string.account_verifycode_back_confirm);
            dialog.setCancelButton(R.string.account_wait, new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog tipDialog, View v) {
                    tipDialog.dismiss();
                }
            });
            dialog.setConfirmButton(R.string.back, new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog tipDialog, View v) {
                    tipDialog.dismiss();
                    backPreStep();
                }
            });
            dialog.show();
        } else {
            backPreStep();
        }
    }

    private void updateCommitButtonEnableState() {
        // Worked example: a complete phone number with an empty code field leaves the button
        // disabled, and typing one character of code enables it, because any non-empty code
        // counts.
        commitButton.setEnabled(PhoneEditTextFormatUtil.isFormatPhoneLength(phoneEditText) && codeEditText.getText().length() > 0);
    }
}
