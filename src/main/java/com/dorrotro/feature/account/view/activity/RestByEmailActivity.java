/*
 * Asks for an account email and has ResetPresenter send a password-reset message to it. A watcher
 * enables the find button only while the field has text. A tap hides the keyboard, rejects empty
 * input and checks the address format, then either calls sendEmail or shows a failure tip. The
 * presenter drives showLoading, hideLoading and success, and success shows a message dialog whose
 * acknowledge action goes back.
 */
package com.dorrotro.feature.account.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.widget.CleanableEditText;
import com.dorrotro.common.widget.text.SimpleTextWatcher;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.presenter.ResetPresenter;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.view.SuccessView;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.dorrotro.lib.utils.KeyboardUtils;
import com.dorrotro.lib.utils.RegexUtils;
import com.dorrotro.lib.utils.StringUtils;

public class RestByEmailActivity extends BaseCompatActivity implements SuccessView {


    private TopBarLayout topBarLayout;
    private CleanableEditText editEmail;
    private Button btnFind;
    private ProgressBar progressContinue;
    private ResetPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_reset_by_email);
        initView();
        presenter = new ResetPresenter(this, new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource()));
    }

    private void initView() {
        topBarLayout = findViewById(R.id.tl_topbar);
        topBarLayout.setTitleTextColor(Color.BLACK);
        StatusBarHelper.setStatusBarLightMode(this);
        editEmail = findViewById(R.id.edit_email);
        btnFind = findViewById(R.id.btn_find);
        progressContinue = findViewById(R.id.progress_continue);

        // The close icon reuses the shared back id, which onClick maps to onBackPressed.
        View leftCancelBtn = topBarLayout.addLeftImageButton(R.drawable.title_bar_icon_close_black, R.id.ui_topbar_item_left_back);
        leftCancelBtn.setOnClickListener(customClickListener);
        btnFind.setOnClickListener(customClickListener);

        editEmail.addTextChangedListener(editEmailTextWatcher);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ui_topbar_item_left_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_find) {
            KeyboardUtils.hideSoftInput(this);
            // Reads the raw text, while the watcher measures getFormatText(). Empty input returns
            // without any message.
            String email = editEmail.getText().toString();
            if (StringUtils.isEmpty(email)) {
                return;
            }
            // Only a string accepted by RegexUtils.isEmail reaches the presenter. Anything else
            // shows a failure tip that dismisses itself after 1500 ms, and nothing is sent.
            if (RegexUtils.isEmail(email)) {
                presenter.sendEmail(email);
            } else {
                new TipDialog.Builder(this)
                        .setIconType(TipDialog.ICON_TYPE_FAIL)
                        .setTipWord(getString(R.string.account_reset_by_email_enter_correct_email))
                        .create()
                        .showAutoDismiss(1500);
            }
        }
    }


    @Override
    public void showLoading() {
        progressContinue.setVisibility(View.VISIBLE);
        btnFind.setText("");
    }

    @Override
    public void hideLoading() {
        progressContinue.setVisibility(View.GONE);
        btnFind.setText(R.string.account_find_password);
    }

    @Override
    public void success() {
        // Wrapped in runOnUiThread so the dialog is created on the main thread, whichever thread
        // calls success.
        runOnUiThread(() -> new UIDialog.MessageDialogBuilder(this)
                .setMessage(R.string.account_reset_by_email_success)
                .addAction(R.string.know, (dialog, index) -> {
                    dialog.dismiss();
                    onBackPressed();
                })
                .show());
    }

    private TextWatcher editEmailTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // Runs on every edit, so clearing the field disables the button again. A length of
            // zero is the only case that disables it.
            btnFind.setEnabled(editEmail.getFormatText().length() > 0);
        }
    };
}
