/*
 * Screen that takes an email address and submits it through AccountApi.sendEMail. onCreate reads
 * the routing station from the intent. For the reset action it prefills the field with the
 * station's email; otherwise it focuses the empty field and disables the save button. Typing
 * toggles the button, and both the button and the keyboard's done action run doSendAction.
 * doSendAction validates the address before resetPassword subscribes to the send call. On success
 * a non-cancelable confirmation appears, and its OK button leaves the screen.
 */
package com.ixvirio.app.classes.settings.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.ixvirio.router.Router;
import com.ixvirio.router.home.ResetByEmailStation;
import com.dorrotro.common.widget.CleanableEditText;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TitleBarActivity;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.ValidatorUtils;
import com.ixvirio.app.utils.extras.UiUtils;

import rx.Subscriber;

public class ResetByEmailActivity extends TitleBarActivity {

    /**
     * Action value that makes onCreate prefill the field from the station's email instead of
     * starting empty.
     */
    public static final String RESETPWDACTION = "resetPwdAction";
    private CleanableEditText editText = null;
    private Button saveBtn;
    private AccountApi accountApi;

    @Override
    public int getContentLayout() {
        return R.layout.login_password_resetbyemail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        ResetByEmailStation byEmailRouter = Router.Home.getResetByEmailStation(getIntent());
        String action = byEmailRouter.getActionType();
        // Only an exact match prefills the field; a null or different action leaves it empty and
        // keeps the save button disabled until text is typed.
        if (action != null && action.equals(RESETPWDACTION)) {
            String email = byEmailRouter.getEmail();
            editText.setText(email);
            // Places the cursor after the last character of the prefilled address.
            editText.setSelection(editText.getText().length());
        } else {
            // The focus request is posted to the view's queue and runs 300 ms later, not during
            // onCreate.
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    editText.requestFocus();
                }
            }, 300);
            UiUtils.setBtnUnClick(saveBtn);
        }
        String from = byEmailRouter.getFrom();
        // Clears the inherited hasAuthFailDialog flag when the screen was opened with from equal
        // to "resetpassword".
        if (from != null && from.equals("resetpassword")) {
            hasAuthFailDialog = false;
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitleBar.setLeft(R.drawable.title_bar_icon_back, R.string.setting_person_title);

        // This reads the inherited baseStation, not the station parsed in onCreate, to pick the
        // title bar's left item.
        String from = baseStation.getFrom();
        if (from != null && from.equals("resetpassword")) {
            mTitleBar.setLeft(0, R.string.cancel);
        }
    }

    private void initView() {
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled as soon as the formatted text is non-empty and disabled
                // again once it is emptied.
                if (editText.getFormatText().length() > 0 && editText.getFormatText().length() > 0) {
                    UiUtils.setBtnCanClick(saveBtn);
                } else {
                    UiUtils.setBtnUnClick(saveBtn);
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        };

        editText = findViewById(R.id.et_chat_input);
        editText.addTextChangedListener(mTextWatcher);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doSendAction();
                }
                // Returning false does not consume the action, so the editor's default handling
                // for it still runs after the send.
                return false;
            }
        });
        saveBtn = findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                doSendAction();
            }
        });
    }

    @Override protected void onResume() {
        hasAuthFailDialog = false;
        super.onResume();
    }

    private void doSendAction() {
        // Input is trimmed first, so whitespace-only text such as "   " becomes "" and the method
        // returns without sending or showing any error.
        String email = editText.getText().toString().trim();
        if (null != email && email.length() > 0) {
            ValidatorUtils.ValidationResult result = ValidatorUtils.validEmail(email);
            if (!result.success) {
                // An invalid address shows the validator's message as a 1500 ms error hint and
                // stops before any request is made.
                showAlertDialog(result.message, false);
                return;
            }
            resetPassword(email);
        }
    }

    /**
     * With isComfirm false, a transient error hint is shown; with true, a dialog that cannot be
     * cancelled is shown, and its OK button dismisses it and calls back().
     */
    private void showAlertDialog(String message, boolean isComfirm) {
        if (!isComfirm) {
            HintDialog.showError(this, message, 1500);
        } else {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setCancelable(false);
            dialog.setText(message);
            dialog.setConfirmButton(R.string.ok, new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog dialog, View view) {
                    dialog.dismiss();
                    back();
                }
            });
            dialog.show();
        }
    }

    private void resetPassword(final String email) {
        // The API object is created on the first send and reused for later ones.
        if (accountApi == null) {
            accountApi = new AccountApi();
        }
        accountApi.sendEMail(email).subscribe(new Subscriber<Void>() {

            @Override
            public void onStart() {
                super.onStart();
                // onStart runs before the request is issued, so the waiting indicator covers the
                // whole call.
                showWaiting(null, false);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure, only the indicator is hidden and nothing is shown to the user.
                hideWaiting();
            }

            @Override
            public void onNext(Void aVoid) {
                hideWaiting();
                // The address is substituted into the success string's format, and the
                // confirmation path returns from the screen once OK is tapped.
                showAlertDialog(String.format(getString(R.string.login_password_send_email_success), email), true);
            }
        });
    }

}
