/*
 * Shows the app version and checks the server for an upgrade as soon as the screen is created,
 * reporting the result in a status label. When an upgrade exists, the update dialog is shown, the
 * download URL is kept, and the label becomes a tap target that starts the download service with
 * that URL. Downloading sets VersionUtils' static context to this activity, and onDestroy clears
 * it only if it still points here. A result with request code 123 triggers the install check, and
 * a separate button opens the official site.
 */
package com.ixvirio.app.classes.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.repository.entity.VersionUpgradeEntity;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.utils.VersionUtils;

/**
 * 关于
 */
public class UpdateActivity extends LoveTitleBarActivity {
    private String updateUrl = "";
    private TextView textView_update;
    /**
     * Static, so one repository is shared by all instances of this activity.
     */
    static AccountRepository accountRepository = new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindListener();
        doAIUpdateCheck();
    }

    public void bindListener() {
        TextView textView_version = findViewById(R.id.textView_version);
        // The label is the version prefix string followed by the installed version name.
        textView_version.setText(getString(R.string.about_version) + AppUtils.getAppVersionName());

        textView_update = findViewById(R.id.textView_version_update);
        textView_update.setText(getString(R.string.about_update_app1));

        findViewById(R.id.imageButton_go_web).setOnClickListener(listener);
    }

    private void checkNewVersion(){
        accountRepository.checkVersionUpgradeWithManual(new DefaultSubscriber<VersionUpgradeEntity>(){
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the label shows the check-failed text and gets no click listener, so
                // no download can start.
                textView_update.setText(R.string.about_check_failed);
            }

            @Override
            public void onNext(VersionUpgradeEntity versionUpgradeEntity) {
                super.onNext(versionUpgradeEntity);
                // With no update the label only shows a message; otherwise the URL is stored
                // before the label becomes clickable, so a tap always downloads the URL from this
                // response.
                if(!versionUpgradeEntity.is_update){
                    textView_update.setText(getString(R.string.about_update_app3));
                }else {
                    updateUrl = versionUpgradeEntity.url;
                    VersionUtils.showUpdateDialog(UpdateActivity.this, versionUpgradeEntity.content, versionUpgradeEntity.new_ver, versionUpgradeEntity.url, versionUpgradeEntity.code, false);
                    textView_update.setText(getString(R.string.about_update_app2));
                    textView_update.setOnClickListener(listener);
                }
            }
        });
    }

    private void startDownload(String url){
        // The static context must be set before the service starts; onDestroy clears it again.
        VersionUtils.mContext = this;
        VersionUtils.startDownloadService(url);
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.imageButton_go_web) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // NEW_TASK is set on the view intent; any exception while starting it, such as
                    // no app handling the URL, is printed and the screen stays open.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    String url = AppTools.getOfficialUrl();
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(v.getId() == R.id.textView_version_update){
                // 确认就启动更新服务
                TipsToastTools.showLongToast(R.string.downloading);
                startDownload(updateUrl);
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back finishes with the reverse slide animation and consumes the key so the
                // default back handling does not run.
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * 应用更新检查
     */
    private void doAIUpdateCheck() {
        LogUtil.d("doAIUpdateCheck {}", AppTools.getFlavor());
        checkNewVersion();
    }


    @Override
    public int getContentLayout() {
        return R.layout.settings_update;
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points to this activity, so a reference set by another
        // instance is kept.
        if (VersionUtils.mContext == this) {
            VersionUtils.mContext = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("应用安装返回结果：{}", requestCode);
        if (requestCode == 123){
            LogUtil.d("应用安装");
            // Request code 123 triggers the install check; other codes are only logged.
            VersionUtils.checkInstallApk();
        }
    }
}
