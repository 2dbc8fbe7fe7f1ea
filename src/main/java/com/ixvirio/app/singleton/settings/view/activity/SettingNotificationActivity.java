/*
 * Shows six notification toggles and keeps the four that belong to a SettingToggle in sync with
 * the presenter. On create, the views are bound and this screen is registered with the presenter.
 * The stored values are then loaded into the toggles, and only after that is the shared listener
 * attached. Each later toggle change edits the single mSettingToggle instance and sends the whole
 * object through updateNotificationSetting, while audio and vibration go straight to presenter
 * setters. The presenter can call back resetShieldingToggle or showPermissionDialog. A granted
 * READ_CONTACTS request, or any activity result with request code 1, sends the settings again with
 * the upload flag set.
 */
package com.ixvirio.app.singleton.settings.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.domain.model.single.SettingToggle;
import com.ixvirio.app.singleton.settings.R;
import com.ixvirio.app.singleton.settings.internal.di.components.DaggerSingleSettingActivityComponent;
import com.ixvirio.app.singleton.settings.presenter.SettingNotificationPresenter;
import com.ixvirio.app.singleton.settings.view.SettingNotificationView;
import com.ixvirio.app.singleton.settings.view.SingleSettingBaseActivity;
import com.ixvirio.app.ui.dialog.TipDialog;

import javax.inject.Inject;

public class SettingNotificationActivity extends SingleSettingBaseActivity implements SettingNotificationView {
    /**
     * Requested from showPermissionDialog with request code 1, which onRequestPermissionsResult
     * matches. The array holds a single permission, so only the first grant result is checked.
     */
    private static String[] PERMISSIONS_CONTACT = {
            Manifest.permission.READ_CONTACTS,
    };
    @Inject
    protected SettingNotificationPresenter mPresenter;

    //  消息提醒相关按钮
    @BindView(R.id.tgb_shielding)
    ToggleButton tgbShielding;
    @BindView(R.id.tgb_news)
    ToggleButton tgbNews;
    @BindView(R.id.tgb_notification_detail)
    ToggleButton tgbNotificationDetail;
    @BindView(R.id.tbg_no_disturbing)
    ToggleButton tbgNoDisturbing;
    @BindView(R.id.tgb_audio)
    ToggleButton tgbAudio;
    @BindView(R.id.tgb_vibration)
    ToggleButton tgbVibration;
    @BindView(R.id.ll_notification_setting)
    LinearLayout notificationSettingLinearLayout;


    /**
     * Shared state: set in setData, changed by the listener and resetShieldingToggle, and passed
     * whole to every presenter update. It is null until initData runs, so the listener must not
     * fire before then.
     */
    private SettingToggle mSettingToggle;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_setting_notification;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initData, which reads and writes the bound toggles.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerSingleSettingActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * 刷新 notification setting 界面的item
     */
    private void refreshItemVisible(boolean visible) {
        // GONE removes the block from layout rather than leaving blank space, so the screen
        // collapses when notifications are off.
        if (visible) {
            notificationSettingLinearLayout.setVisibility(View.VISIBLE);
        } else {
            notificationSettingLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        mPresenter.setView(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // All checked states are set before any listener is attached. If the listener were
        // attached first, each setChecked that changed a state would fire onCheckedChanged and
        // push an update, and the shielding toggle would ask for a contact upload.
        setData(mPresenter.getSettings());
        tgbAudio.setChecked(mPresenter.getAudio());
        tgbVibration.setChecked(mPresenter.getVibration());
        tgbShielding.setOnCheckedChangeListener(checkedChangeListener);
        tgbNews.setOnCheckedChangeListener(checkedChangeListener);
        tgbNotificationDetail.setOnCheckedChangeListener(checkedChangeListener);
        tbgNoDisturbing.setOnCheckedChangeListener(checkedChangeListener);
        tgbAudio.setOnCheckedChangeListener(checkedChangeListener);
        tgbVibration.setOnCheckedChangeListener(checkedChangeListener);

    }

    /**
     * set data
     */
    private void setData(SettingToggle settingToggle) {
        mSettingToggle = settingToggle;
        tgbShielding.setChecked(mSettingToggle.isIsShieldContact());
        tgbNotificationDetail.setChecked(mSettingToggle.isIsShowNotificationDetail());
        tgbNews.setChecked(mSettingToggle.isIsReceiveNotification());
        tbgNoDisturbing.setChecked(mSettingToggle.isIsNoDisturbing());
        // The sub-settings block follows the receive-notification flag, so it starts hidden when
        // that flag is false.
        refreshItemVisible(mSettingToggle.isIsReceiveNotification());
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public Context context() {
        return this;
    }


    /**
     * 更新设置
     */
    private void updateSetting(boolean isUploadContact) {
        // The full SettingToggle is sent each time, not just the changed field. Only the shielding
        // toggle passes true for isUploadContact.
        mPresenter.updateNotificationSetting(mSettingToggle, isUploadContact);
    }

    /**
     * 强制还原屏蔽栏位
     */
    @Override
    public void resetShieldingToggle() {
        mSettingToggle.setIsShieldContact(false);
        // The listener is detached around setChecked so the forced change does not fire
        // onCheckedChanged, which would save shielding as false and call updateSetting(true)
        // again. The state is then saved explicitly with the upload flag false.
        tgbShielding.setOnCheckedChangeListener(null);
        tgbShielding.setChecked(mSettingToggle.isIsShieldContact());
        tgbShielding.setOnCheckedChangeListener(checkedChangeListener);
        mPresenter.updateNotificationSetting(mSettingToggle, false);
    }

    /**
     * 权限提示框
     */
    @Override
    public void showPermissionDialog() {
        TipDialog dialog = new TipDialog(this);
        dialog.setType(TipDialog.TYPE_TEXT_NORMAL);
        dialog.setRightButtonTextColor(TipDialog.CONFIRM_COLOR);
        dialog.setTitle(R.string.setting_notification_read_contact_permission_title);
        dialog.setMessage(R.string.setting_notification_read_contact_permission_message);
        dialog.setRightButton(R.string.know, (clickDialog, view) -> {
            // The finally block dismisses the dialog even if requestPermissions throws. The left
            // button only dismisses, so choosing it sends no update.
            try {
                ActivityCompat.requestPermissions(this, PERMISSIONS_CONTACT, 1);
            } finally {
                clickDialog.dismiss();
            }
        });
        dialog.setLeftButton(R.string.later, (clickDialog, view) -> clickDialog.dismiss());
        dialog.show();
    }


    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Dispatches on the view id. The four SettingToggle fields are written and then saved
            // through updateSetting; audio and vibration bypass mSettingToggle entirely. For
            // example, switching news off hides the sub-settings block, sets receive-notification
            // to false, and saves with isUploadContact false.
            int id = compoundButton.getId();
            if (id == R.id.tgb_shielding) {
                mSettingToggle.setIsShieldContact(isChecked);
                updateSetting(true);
            } else if (id == R.id.tgb_news) {
                refreshItemVisible(isChecked);
                mSettingToggle.setIsReceiveNotification(isChecked);
                updateSetting(false);
            } else if (id == R.id.tgb_notification_detail) {
                mSettingToggle.setIsShowNotificationDetail(isChecked);
                updateSetting(false);
            } else if (id == R.id.tbg_no_disturbing) {
                mSettingToggle.setIsNoDisturbing(isChecked);
                updateSetting(false);
            }else if(id == R.id.tgb_audio){
                mPresenter.setAudio(isChecked);
            }else if(id == R.id.tgb_vibration){
                mPresenter.setVibration(isChecked);
            }
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial or an empty result array, as when the request is interrupted, sends nothing, so
        // the settings already saved stay as they are.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //上传联系人
            mPresenter.updateNotificationSetting(mSettingToggle, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1 the upload is sent without checking resultCode or data. Any other
        // request code is ignored.
        switch (requestCode) {
            case 1:
                //上传联系人
                mPresenter.updateNotificationSetting(mSettingToggle, true);
                break;
        }
    }
}
