/*
 * Lets the user edit their nickname and save it through UpdatePresenter. The field is prefilled
 * from the current account's couple info, unless that value is empty once all whitespace is
 * removed. The save button is enabled only while the text still holds a non-whitespace character.
 * The presenter drives showLoading, hideLoading and success, and success shows a tip and finishes
 * when the tip dismisses.
 */
package com.dorrotro.feature.account.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.widget.CleanableEditText;
import com.dorrotro.common.widget.text.SimpleTextWatcher;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.presenter.UpdatePresenter;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.view.SuccessView;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.dorrotro.lib.utils.KeyboardUtils;
import com.dorrotro.lib.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateNicknameActivity extends BaseCompatActivity implements SuccessView {

    private TopBarLayout topBarLayout;
    private CleanableEditText editNickname;
    private Button btnSave;
    private ProgressBar progressContinue;
    private UpdatePresenter presenter;

    private String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_edit_nickname);
        initView();
        presenter = new UpdatePresenter(this, new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource()));
    }

    private void initView() {
        topBarLayout = findViewById(R.id.tl_topbar);
        editNickname = findViewById(R.id.edit_nickname);
        btnSave = findViewById(R.id.btn_save);
        progressContinue = findViewById(R.id.progress_continue);

        StatusBarHelper.setStatusBarLightMode(this);

        topBarLayout.setTitleTextColor(Color.BLACK);
        topBarLayout.addLeftImageButton(R.drawable.black_back, R.id.ui_topbar_item_left_back).setOnClickListener(customClickListener);
        btnSave.setOnClickListener(customClickListener);
        editNickname.addTextChangedListener(nicknameTextWatcher);
        // Prefill only when the stored nickname has visible characters; a null or whitespace-only
        // value is not copied in. The cursor is then moved to the end of the text.
        nickname = AccountManager.getAccount().getCoupleInfo().getNickname();
        if (!StringUtils.isEmpty(replaceBlank(nickname))) {
            editNickname.setText(nickname);
            editNickname.setSelection(editNickname.getText().toString().length());
        }
    }

    /**
     * 去掉用户输入中的空格和回车
     * 去掉最前面和最后面的空格要使用trim (这里只需要去空格和回车)
     */
    public String replaceBlank(String str) {
        // Returns the empty string for null, so callers can take length() without a null check.
        String dest = "";
        if (str != null) {
            // Every whitespace character is removed, not only the ends, so " a b\n" becomes "ab".
            // The \s* alternative also matches empty runs, which are replaced by nothing and leave
            // the text unchanged.
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ui_topbar_item_left_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_save) {
            KeyboardUtils.hideSoftInput(this);
            // The raw text is sent as typed, with inner and outer spaces included. Blank-stripping
            // is used only for the enable check and the prefill.
            String name = editNickname.getText().toString();
            if (!StringUtils.isEmpty(name)) {
                presenter.updateNickname(name);
            }

        }
    }


    @Override
    public void showLoading() {
        progressContinue.setVisibility(View.VISIBLE);
        btnSave.setText("");
    }

    @Override
    public void hideLoading() {
        progressContinue.setVisibility(View.GONE);
        btnSave.setText(R.string.save);
    }

    @Override
    public void success() {
        TipDialog tipDialog = new TipDialog.Builder(this)
                .setTipWord(getString(R.string.account_edit_nickname_save_success))
                .setIconType(TipDialog.ICON_TYPE_SUCCESS)
                .create();
        // Finishing on dismiss keeps the screen open until the 1500 ms tip has gone.
        tipDialog.setOnDismissListener(dialog -> finish());
        tipDialog.showAutoDismiss(1500);
    }

    private TextWatcher nicknameTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // Example: "   " strips to length 0 and disables the button, while " Al " strips to
            // "Al" and enables it.
            btnSave.setEnabled(replaceBlank(editNickname.getFormatText()).length() > 0);
        }
    };
}
