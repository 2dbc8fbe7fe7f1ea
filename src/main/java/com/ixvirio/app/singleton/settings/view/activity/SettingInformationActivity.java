/*
 * Edits the user's nickname and birthday, seeded from a router station read from the launching
 * intent. onCreate binds views, reads the station in initData, then initView fills the fields and
 * builds the birthday dialog, whose listener callback records a picked date. Leaving through back
 * compares the current values with the originals: if nothing changed it simply goes back, while
 * changes go to the presenter when opened from settings or back to the caller as result extras
 * when opened from profile editing. Sex is shown but cannot be edited here.
 */
package com.ixvirio.app.singleton.settings.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.singleton.settings.internal.di.components.DaggerSingleSettingActivityComponent;
import com.ixvirio.app.singleton.settings.presenter.SettingInformationPresenter;
import com.ixvirio.app.singleton.settings.view.SettingInformationView;
import com.ixvirio.app.singleton.settings.view.SingleSettingBaseActivity;
import com.ixvirio.app.singleton.settings.view.widget.SelectBirthdayDialog;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.router.Router;
import com.ixvirio.router.singleton.SettingInformationStation;

import javax.inject.Inject;

public class SettingInformationActivity extends SingleSettingBaseActivity implements SettingInformationView, SelectBirthdayDialog.OnSelectedBirthdayListener {

    @Inject
    protected SettingInformationPresenter presenter;

    @BindView(R.id.edt_nickname)
    EditText edtNickname;

    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    @BindView(R.id.tv_sex)
    TextView tvSex;

    private SelectBirthdayDialog mSelectBirthdayDialog;

    /**
     * Birthday picked in the dialog; it starts equal to birthdayTs, so an untouched dialog counts
     * as unchanged in back.
     */
    private long newBirthdayTs;

    //更新前参数数据
    private int sex;
    private String nickname;
    private long birthdayTs = 0;
    /**
     * Kept for its source value, which is read again when saving to choose how changes leave the
     * screen.
     */
    private SettingInformationStation mStation;

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerSingleSettingActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayout() {
        return com.ixvirio.app.singleton.settings.R.layout.activity_setting_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initView writes to them, and initData must run first because
        // initView reads sex, nickname and birthdayTs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Attaches this view to the presenter, prefills a non-empty nickname, labels sex 0 as female
     * and any other value as male, then builds the date picker.
     */
    private void initView() {
        presenter.setView(this);
        if (!TextUtils.isEmpty(nickname)) {
            edtNickname.setText(nickname);
            // Moves the cursor to the end of the prefilled nickname.
            edtNickname.setSelection(nickname.length());
        }

        //设置性别
        tvSex.setText(sex == 0 ? com.ixvirio.app.singleton.settings.R.string.female
                : com.ixvirio.app.singleton.settings.R.string.male);

        initDatePicker();
    }

    private void initData() {
        mStation = Router.Singleton.getSettingInformationStation(getIntent());
        sex = mStation.getSex();
        nickname = mStation.getNickname();
        birthdayTs = mStation.getBirthday();
        newBirthdayTs = birthdayTs;

        // For edit_profile the title bar's left icon becomes the grey back drawable; settings and
        // unknown sources keep the default.
        switch (mStation.getFrom()) {
            case "setting":
                //setting来源
                break;
            case "edit_profile":
                //编辑资料过来
                mTitleBar.setLeft(com.ixvirio.app.singleton.settings.R.drawable.title_bar_icon_back_grey, 0);
                break;
            default:
                break;
        }
    }

    @OnClick({2131624120, 2131624117})
    public void onViewClicked(View view) {
        int i = view.getId();
        // The birthday row opens the date dialog and takes focus and the keyboard away from the
        // nickname field, while the sex row only shows a tip dialog; any other id does nothing.
        if (i == com.ixvirio.app.singleton.settings.R.id.rl_birthday) {
            VdsAgent.showDialog(mSelectBirthdayDialog);
            edtNickname.clearFocus();
            ScreenUtils.hideIme(this);
        } else if (i == com.ixvirio.app.singleton.settings.R.id.rl_sex) {
            showSexTip();
        }
    }

    @Override
    public void back() {
        String newNickname = edtNickname.getText().toString();
        // An empty nickname blocks leaving with an error dialog; TextUtils.isEmpty treats only
        // null or zero length as empty, so a nickname made of spaces passes.
        if (TextUtils.isEmpty(newNickname)) {
            showErrorDialog(
                    getString(com.ixvirio.app.singleton.settings.R.string.settings_information_error_title),
                    getString(com.ixvirio.app.singleton.settings.R.string.settings_information_error_nickname_empty));

        } else {
            // For example, an unchanged nickname with no birthday picked leaves both comparisons
            // equal, so the screen just goes back without saving.
            if (!newNickname.equals(nickname) || birthdayTs != newBirthdayTs) {
                updateInformation(newNickname, newBirthdayTs);
            } else {
                super.back();
            }
        }
    }


    private void updateInformation(String nickname, long birthday) {
        switch (mStation.getFrom()) {
            case "setting":
                // The screen stays open here; on this path it finishes only once showUpdateResult
                // is called.
                presenter.updateInformation(nickname, birthday);
                break;
            case "edit_profile":
                Intent intent = new Intent();
                // Coming from back the nickname is already non-empty; a birthday of 0 is left out
                // of the result extras.
                if (!TextUtils.isEmpty(nickname)) {
                    intent.putExtra("nickname", nickname);
                }
                if (birthday != 0) {
                    intent.putExtra("birthday", birthday);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void initDatePicker() {
        mSelectBirthdayDialog = new SelectBirthdayDialog(this);
        mSelectBirthdayDialog.setListener(this);
        mSelectBirthdayDialog.initDatePicker(birthdayTs);
        // The dialog starts at the original birthday, and the label shows the dialog's formatted
        // date.
        tvBirthday.setText(mSelectBirthdayDialog.getCurrentDate());
    }

    private void updateBirthday() {
        // Timestamp and label are both read from the dialog so they stay in step; back compares
        // this timestamp with birthdayTs.
        newBirthdayTs = mSelectBirthdayDialog.getCurrentbirthdayTs();
        tvBirthday.setText(mSelectBirthdayDialog.getCurrentDate());
    }

    /**
     * 性别提示
     */
    private void showSexTip() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setText(com.ixvirio.app.singleton.settings.R.string.settings_information_sex_tips);
        dialog.setConfirmButton(com.ixvirio.app.singleton.settings.R.string.know, (dialog12, view) -> dialog.dismiss());
        VdsAgent.showDialog(dialog);
    }


    private void showErrorDialog(String title, String message) {
        TipDialog dialog = new TipDialog(this);
        dialog.setType(TipDialog.TYPE_TEXT_NORMAL);
        dialog.setRightButtonTextColor(TipDialog.CONFIRM_COLOR);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setRightButton(com.ixvirio.app.singleton.settings.R.string.know,
                (dialog1, view) -> dialog1.dismiss());
        VdsAgent.showDialog(dialog);
    }


    @Override
    public void showUpdateResult(boolean isSuccess) {
        // Both outcomes close the screen: success after an OK hint given 500, whose callback
        // finishes, and failure after a finish delayed by 300 ms.
        if (isSuccess)
            HintDialog.showOk(this, com.ixvirio.app.singleton.settings.R.string.settings_information_successfully, 500, dialog -> finish());
        else
            new Handler().postDelayed(() -> finish(), 300);

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * Birthday dialog callback: marks user_age_modified in the user cache store before copying the
     * picked date into newBirthdayTs and the label.
     */
    @Override
    public void setBirthday() {
        CacheManager.getUserCacheStore().save("user_age_modified", true);
        updateBirthday();
    }

}
