/*
 * Runs a four-box verification-code entry screen. It reads the phone number, button label and
 * request type from the fragment arguments, and shows a message with a 60-second countdown that
 * turns into a clickable retry link. Text watchers and a key listener keep one character per box
 * and move focus forward on input and back on delete. A full code is posted with the phone number
 * on an activity-scoped EventBus, either automatically when the last box fills or from the
 * complete button. A retry tap runs RequestCodeTask through taskHelper, and success restarts the
 * countdown. The countdown and bus registration end in onDestroyView, while taskHelper ends in
 * onDestroy.
 */
package com.ixvirio.app.account.controller;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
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
import com.ixvirio.app.utils.extras.KeyboardUtils;
import com.ixvirio.app.utils.extras.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Uses backPreStep, getActivityComponent and getFragmentModule, which are inherited rather than
 * declared here.
 */
public class VerifyCodeFragment extends MoreStepFragment {
    private TitleBarView titleBar;
    private TextView timeTextView;
    private EditText code1EditText;
    private EditText code2EditText;
    private EditText code3EditText;
    private EditText code4EditText;
    /**
     * Ordered list of the four boxes; a box's position in it is the index used for moving focus
     * forward and back.
     */
    private List<EditText> editTexts;
    private Button completeButton;
    /**
     * preText is the colored "sent" message plus the formatted phone and a space; countDownText is
     * the number followed by countDownEndText and is edited in place on every tick.
     */
    private SpannableStringBuilder preText;
    private SpannableStringBuilder countDownText;
    private SpannableString retryText;
    private String countDownEndText;
    /**
     * One span instance, removed and re-added on each tick so it covers only the number part of
     * countDownText.
     */
    private ForegroundColorSpan retryColorSpan;
    private CountDownHandler countDownHandler;
    /**
     * Created in onCreate and destroyed in onDestroy, so it is not rebuilt when the view is
     * recreated.
     */
    private TaskHelper<Object> taskHelper;
    @Inject
    protected AccountRepository accountApi;
    private int requestCodeType;
    private String buttonText;
    private String phone;
    private EventReceiver eventReceiver;
    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskHelper = new TaskHelper<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The key strings must match the ones the caller used when building the arguments.
        Bundle bundle = getArguments();
        phone = bundle.getString("extra_string_phone_number");
        buttonText = bundle.getString("extra_String_complete_button_text");
        requestCodeType = bundle.getInt("EXTRA_int_request_code_type");
        view = inflater.inflate(R.layout.account_fragment_verifycode, container, false);
        titleBar = view.findViewById(R.id.titleBar);
        timeTextView = view.findViewById(R.id.verifycode_time_textView);
        completeButton = view.findViewById(R.id.verifycode_complete_button);
        code1EditText = view.findViewById(R.id.verifycode_code1_editText);
        code2EditText = view.findViewById(R.id.verifycode_code2_editText);
        code3EditText = view.findViewById(R.id.verifycode_code3_editText);
        code4EditText = view.findViewById(R.id.verifycode_code4_editText);

        editTexts = new ArrayList<>();
        editTexts.add(code1EditText);
        editTexts.add(code2EditText);
        editTexts.add(code3EditText);
        editTexts.add(code4EditText);

        // Stays disabled until every box holds a character; the watchers switch it on and off.
        completeButton.setEnabled(false);

        // LinkMovementMethod lets the ClickableSpan in retryText receive taps, and a highlight
        // color of 0 removes the colored background flash on tap.
        timeTextView.setMovementMethod(LinkMovementMethod.getInstance());
        timeTextView.setHighlightColor(0);

        countDownHandler = new CountDownHandler();
        retryColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.account_retry));
        preText = new SpannableStringBuilder(getString(R.string.account_verify_code_has_send));
        // The span ends exclusively at the current length, so the phone text appended next keeps
        // the default color.
        preText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.account_verify_code_send)), 0, preText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        preText.append(PhoneEditTextFormatUtil.formatPhoneText(phone)).append(" ");
        retryText = new SpannableString(getString(R.string.account_verify_code_retry));
        retryText.setSpan(new RetrySpan(), 0, retryText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        countDownEndText = getString(R.string.account_verify_code_count_down_end_text);
        // "60" is two characters, matching the span range 0 to 2; the first tick rewrites it
        // anyway.
        countDownText = new SpannableStringBuilder("60");
        countDownText.append(countDownEndText);
        countDownText.setSpan(retryColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Posts the first tick at once, so the text shows 60 before any delay.
        countDownHandler.startCountDown();

        completeButton.setText(buttonText);

        titleBar.setLeftButtonClickListener(onClickBackListener);
        completeButton.setOnClickListener(onClickListener);

        for (int i = 0; i < editTexts.size(); i++) {
            EditText et = editTexts.get(i);
            et.setOnKeyListener(onKeyListener);
            // Each watcher is told its box's index so it knows which box comes next and whether it
            // is the last one.
            et.addTextChangedListener(new EditSimpleTextWatcher(et, i));
        }

        code1EditText.requestFocus();
        // Posting defers opening the keyboard until the view has been laid out and attached.
        code1EditText.post(
                new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.openSoftKeyboard(code1EditText);
                    }
                }
        );

        // The receiver is kept in a field so onDestroyView can unregister the same instance.
        EventBus.withActivity(getActivity()).register(eventReceiver = new EventReceiver());
        return view;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the Dagger component from the activity component and fragment module, then
        // injects accountApi.
        DaggerAccountFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .fragmentModule(getFragmentModule())
                .build()
                .inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always opens the confirmation dialog and consumes the key, so leaving happens only
        // through its confirm button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes pending ticks so run never updates timeTextView after the view is gone.
        countDownHandler.destroy();
        EventBus.withActivity(getActivity()).unregister(eventReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        taskHelper.destroy();
    }

    private View.OnClickListener onClickBackListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            backConfirm();
        }
    };

    /**
     * NoDoubleClickListener filters rapid repeat taps before onNoDoubleClick is called.
     */
    private View.OnClickListener onClickListener = new ViewUtils.NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            if (v == completeButton) {
                register();
            }
        }
    };

    // Backspace clears the current box and moves focus to the previous one
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only ACTION_DOWN of DEL is consumed; other keys and the DEL key-up return false so
            // normal typing still reaches the box.
            boolean process = false;
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    EditText et = (EditText) v;
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        int index = editTexts.indexOf(et);
                        // Clears the box even if it is already empty; for example, DEL in the
                        // third box (index 2) empties it and moves focus to index 1, while on the
                        // first box focus stays put.
                        et.setText("");
                        if (index > 0) {
                            EditText pre = editTexts.get(index - 1);
                            pre.requestFocus();
                        }
                        process = true;
                    }
                    break;
            }
            return process;
        }
    };


    private void register() {
        String code1 = code1EditText.getText().toString();
        String code2 = code2EditText.getText().toString();
        String code3 = code3EditText.getText().toString();
        String code4 = code4EditText.getText().toString();
        // Empty boxes add nothing, so "1", "2", "", "4" would give "124".
        String verifyCode = code1 + code2 + code3 + code4;
        // Every VerifyCodeEvent listener on this activity's bus receives the phone and code.
        EventBus.withActivity(getActivity()).post(VerifyCodeEvent.class).onCompleteVerifyCode(phone, verifyCode);
    }

    private void backConfirm() {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setTitle(getString(R.string.account_verifycode_back_confirm));
        dialog.setCancelButton(getString(R.string.account_wait), new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View v) {
                dialog.dismiss();
            }
        });
        // Dismisses the dialog first and then returns to the previous step.
        dialog.setConfirmButton(R.string.back, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View v) {
                dialog.dismiss();
                backPreStep();
            }
        });
        // ConfirmDialog is checked against Dialog so that, when it is one, it is shown through
        // VdsAgent.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    private class CountDownHandler implements Runnable {
        /**
         * Bound to the main looper so each tick runs on the UI thread and may touch views.
         */
        private Handler handler;
        private int time;

        public CountDownHandler() {
            handler = new Handler(Looper.getMainLooper());
        }

        private void startCountDown() {
            // Removing pending callbacks first keeps a restart from running two tick chains at
            // once.
            handler.removeCallbacks(this);
            time = 60;
            handler.post(this);
        }

        public void destroy() {
            handler.removeCallbacks(this);
        }

        private void showRetryText() {
            // Copies preText so the shared builder is not changed; the retry link replaces the
            // parenthesized countdown.
            timeTextView.setText(new SpannableStringBuilder(preText).append(retryText));
        }

        @Override
        public void run() {
            // The span is removed before the replace and re-set afterwards so its range fits the
            // new digit count; for example, going from 10 to 9 gives a span of 0 to 1.
            countDownText.removeSpan(retryColorSpan);
            String timeText = String.valueOf(time);
            // Replace only the leading number, keeping the trailing end text
            countDownText.replace(0, countDownText.length() - countDownEndText.length(), timeText);
            countDownText.setSpan(retryColorSpan, 0, timeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            timeTextView.setText(new SpannableStringBuilder(preText).append("(").append(countDownText).append(")"));
            // time runs from 60 down to 0; at 0 the countdown text is set and then replaced by the
            // retry text in the same run.
            if (time > 0) {
                --time;
                handler.postDelayed(this, 1000);
            } else {
                showRetryText();
            }
        }
    }

    private class RetrySpan extends ClickableSpan {
        @Override
        @Instrumented
        public void onClick(View widget) {
            VdsAgent.onClick(this, widget);
            // Each tap starts a new request with its own callback; the waiting dialog in the
            // callback blocks outside taps while it runs.
            taskHelper.execute(
                    new RequestCodeTask(accountApi, phone, requestCodeType),
                    new RequestVerifyCodeCallback()
            );
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Overrides the ClickableSpan defaults so the link draws in the retry color with no
            // underline or shadow.
            ds.setColor(ContextCompat.getColor(getContext(), R.color.account_retry));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }


    private class RequestVerifyCodeCallback extends SimpleCallback<Long> {
        private HintDialog dialog;

        public RequestVerifyCodeCallback() {
        }

        @Override
        public void onPreExecute(Object param) {
            dialog = HintDialog.showWaiting(getActivity());
            // Touching outside does not close the waiting dialog; only onPostExecute dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            HintDialog waitingDialog = dialog;
            if (!(waitingDialog instanceof Dialog)) {
                waitingDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) waitingDialog);
            }
        }

        @Override
        public void onPostExecute(Object param, Code code, Exception e, Long aLong) {
            // Dismissed for every result; SUCCESS restarts the countdown, EXCEPTION shows the
            // error, and any other code only closes the dialog.
            dialog.dismiss();
            switch (code) {
                case SUCCESS:
                    countDownHandler.startCountDown();
                    break;
                case EXCEPTION:
                    ExceptionDialogUtils.show(getActivity(), e);
                    break;
            }
        }
    }


    private class EditSimpleTextWatcher extends SimpleTextWatcher {
        private final int index;
        private EditText editText;
        /**
         * Holds the first character typed in the current edit, or null when the edit only deleted
         * text.
         */
        private CharSequence changeText;

        public EditSimpleTextWatcher(EditText editText, int index) {
            this.editText = editText;
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
            // Reset before each change so a deletion does not reuse the character from an earlier
            // edit.
            changeText = null;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            if (count > 0) {
                // Keeps only the first inserted character; pasting "5678" into a box leaves just
                // "5" there.
                changeText = s.subSequence(start, start + 1);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            EditText next = null;
            if (index + 1 < editTexts.size()) {
                next = editTexts.get(index + 1);
            }
            // Keep a single character per box and advance to the next one
            if (changeText != null) {
                // The listener is detached during setText, which would otherwise call this watcher
                // again from inside itself.
                editText.removeTextChangedListener(this);
                editText.setText(changeText);
                editText.addTextChangedListener(this);
                if (next != null) {
                    next.requestFocus();
                    KeyboardUtils.openSoftKeyboard(next);
                }
            }

            // When the last box changes and all four are filled, the keyboard closes and the code
            // is sent without a tap on the button.
            if (index == editTexts.size() - 1) {
                if (isCodeFull()) {
                    KeyboardUtils.closeSoftKeyboard(code4EditText);
                    register();
                    completeButton.setEnabled(true);
                } else {
                    completeButton.setEnabled(false);
                }
            } else {
                // For the first three boxes the button only tracks whether all boxes are filled.
                completeButton.setEnabled(isCodeFull());
            }
        }

        /**
         * Returns false as soon as any box is empty, so it is true only when all four hold text.
         */
        private boolean isCodeFull() {
            for (EditText et : editTexts) {
                if (et.length() == 0) {
                    return false;
                }
            }
            return true;
        }
    }

    private class EventReceiver implements VerifyCodeCleanEvent {
        @Override
        public void cleanCode() {
            // Each setText("") runs the box's watcher, which disables the complete button again.
            for (EditText et : editTexts) {
                et.setText("");
            }
            // Focus goes back to the first box so entry starts over from the beginning.
            code1EditText.requestFocus();
        }
    }

}
