/*
 * Asks the logged-in user to confirm their password before a later account step. The check button
 * is enabled only when the formatted input has at least six characters. A click sends that text to
 * CheckPresenter unless the progress bar shows a request already running. On success it opens the
 * account flow at the phone action with verity_type 610 and the account's phone number, then
 * finishes. In AccountActivity that value makes PhoneVerifyFragment's step simply close the flow.
 */
package com.dorrotro.feature.account.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.widget.CleanableEditText;
import com.dorrotro.common.widget.text.SimpleTextWatcher;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.presenter.CheckPresenter;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.view.SuccessView;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.utils.KeyboardUtils;

public class CheckPasswdActivity extends BaseCompatActivity implements SuccessView {

    private CleanableEditText editPasswd;
    private Button btnCheck;
    private ProgressBar progressBar;
    private CheckPresenter presenter;

    private TextWatcher passwdTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // Re-evaluated after every edit. For example, five characters leave the button
            // disabled and a sixth enables it; deleting back to five disables it again.
            btnCheck.setEnabled(editPasswd.getFormatText().length() >= 6);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_check_passwd);
        TopBarLayout topBarLayout = findViewById(R.id.tl_topbar);
        topBarLayout.addLeftBackImageButton().setOnClickListener(customClickListener);
        topBarLayout.setTitle(R.string.account_check_passwd);

        editPasswd = findViewById(R.id.edit_passwd);
        btnCheck = findViewById(R.id.btn_check);
        progressBar = findViewById(R.id.progress_continue);
        editPasswd.addTextChangedListener(passwdTextWatcher);
        btnCheck.setOnClickListener(customClickListener);

        presenter = new CheckPresenter(this, new AccountRepository(
                new RemoteDatasource(new AccountApi()),
                new LocalDatasource()));
    }

    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
        editPasswd.requestFocus();
        KeyboardUtils.showSoftInput(editPasswd);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back button and the check button share customClickListener, so both land here and
        // are told apart by view id.
        if (v.getId() == R.id.ui_topbar_item_left_back) {
            finish();
        } else if (v.getId() == R.id.btn_check) {
            // The visible progress bar serves as an in-flight guard, so repeat taps during a
            // request are ignored.
            if (progressBar.getVisibility() != View.VISIBLE) {
                presenter.onClick(editPasswd.getFormatText());
            }
        }
    }

    @Override
    public void showLoading() {
        // The label is cleared while the spinner shows. hideLoading then sets the account_continue
        // string on the button.
        progressBar.setVisibility(View.VISIBLE);
        btnCheck.setText("");
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        btnCheck.setText(R.string.account_continue);
    }

    @Override
    public void success() {
        Bundle bundle = new Bundle();
        // Both the bundle and setVerifyType carry 610. AccountActivity overwrites the bundle's
        // verity_type with the station's verify type, so the station's value is the one that wins.
        bundle.putString("phone", AccountManager.getAccount().getPhone());
        bundle.putInt("verity_type", 610);
        Router.Account.createAccountStation()
                .setAction("phone")
                .setArgs(bundle)
                .setVerifyType(610)
                .start(this);
        finish();
    }
}
