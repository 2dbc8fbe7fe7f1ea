/*
 * Builds the settings screen for the single-mode home page, with a top bar back button, a logout
 * button and three grouped list sections whose items open the account, feedback and about pages or
 * offer to clear the cache. onCreate sets the layout and lets initView look up and fill the views
 * before wiring the back button. Clearing starts only after the user confirms, and then posts
 * cache events on the main and background threads.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.CacheEvent;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.ui.widget.grouplist.UIGroupListView;
import com.ixvirio.app.singleton.home.LogoutDialogUtil;
import com.ixvirio.app.singleton.home.R;

/**
 * 单身模式主页的设置页面
 */
public class SingleSettingActivity extends BaseCompatActivity {

    private TopBarLayout tlTopbar;
    private UIGroupListView glvSettings;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_setting);

        initView();
        // This must come after initView, because tlTopbar stays null until initView assigns it.
        tlTopbar.addLeftBackImageButton().setOnClickListener(v -> SingleSettingActivity.this.onBackPressed());
    }

    private void initView() {
        tlTopbar = findViewById(R.id.tl_topbar);
        glvSettings = findViewById(R.id.glv_settings);

        // Confirming and carrying out the logout are handled by LogoutDialogUtil, which is given
        // this activity.
        findViewById(R.id.btn_logout).setOnClickListener(v -> LogoutDialogUtil.showLogoutDialog(SingleSettingActivity.this));

        // Each newSection call builds one group, and addTo appends it to glvSettings, so the
        // groups appear in the order they are added: account, then feedback, then about and clear
        // cache.
        UIGroupListView.newSection(this)
                .addItemView(
                        glvSettings.createSimpleItemView(getString(R.string.btn_single_search_setting_account), null, 1, 1),
                        v -> Router.Settings.createSettingAccountStation().start(SingleSettingActivity.this))
                .setUseTitleViewForSectionSpace(false)
                .addTo(glvSettings);

        UIGroupListView.newSection(this)
                .addItemView(
                        glvSettings.createSimpleItemView(getString(R.string.btn_single_search_setting_feedback), null, 1, 1),
                        v -> Router.Settings.createSettingFeedbackStation().setLeftButtonType(1).start(SingleSettingActivity.this))
                .addTo(glvSettings);

        UIGroupListView.newSection(this)
                .addItemView(
                        glvSettings.createSimpleItemView(getString(R.string.btn_single_search_setting_about), null, 1, 1),
                        v -> Router.Settings.createAboutStation().setLeftButtonType(1).start(SingleSettingActivity.this))
                .addItemView(
                        glvSettings.createSimpleItemView(getString(R.string.btn_single_search_setting_clear), null, 1, 1),
                        v -> showClearConfirmDialog())
                .addTo(glvSettings);
    }

    /**
     * Cancel only dismisses the dialog, while confirm dismisses it and then starts clearCache.
     */
    private void showClearConfirmDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(R.string.setting_clearcache_tips);
        dialog.hasCancelButton();
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                clearCache();
            }
        });
        dialog.show();
    }

    private void clearCache() {
        // The blocking loading view is shown before either cache event is posted.
        showBlockLoading();
        // Memory clearing is posted on the main thread and disk clearing is posted asynchronously
        // so that file work stays off the UI thread, and both pass this activity to the CacheEvent
        // handlers.
        EventBus.postMain(CacheEvent.class).onClearMemory(SingleSettingActivity.this);
        EventBus.postAsync(CacheEvent.class).onClearDisk(SingleSettingActivity.this);
    }
}
