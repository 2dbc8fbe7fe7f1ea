package com.ixvirio.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.repository.entity.VersionUpgradeEntity;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.service.DownloadService;

import java.io.File;

/**
 * The app's own update: the dialog that offers a new version, its download by
 * {@link DownloadService}, and the install of the downloaded file. Where the system asks first for
 * the right to install apps, the screen in {@link #mContext} opens its page (request code 123) and
 * calls {@link #checkInstallApk()} again when it comes back.
 */
public class VersionUtils {

    private static final int REQUEST_CODE_INSTALL_PERMISSION = 123;
    private static final String FILE_PROVIDER_AUTHORITY = "com.ixvirio.app.fileprovider";

    /** The screen that started the download, to ask for the install right from. */
    public static Context mContext;
    /** The downloaded file, once the download is done. */
    public static File sFile;

    /**
     * Offers the new version: the update downloads it; a forced update has no "later".
     */
    public static void showUpdateDialog(final Activity activity, String content, String newVer, final String url, int code, boolean force) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitle(newVer);
        dialog.setMessage(content);
        if (!force) {
            dialog.hasCancelButton();
        }
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog d) {
                d.dismiss();
            }

            @Override
            public void onConfirm(Dialog d) {
                d.dismiss();
                mContext = activity;
                startDownloadService(url);
            }
        });
        dialog.show();
    }

    /**
     * Asks the server whether a newer version is out and, when one is and context is a screen,
     * offers it there.
     */
    public static void whetherCheckUpdateVer(final Context context) {
        new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource())
                .checkVersionUpgrade(new DefaultSubscriber<VersionUpgradeEntity>() {
                    @Override
                    public void onNext(VersionUpgradeEntity entity) {
                        super.onNext(entity);
                        if (entity.is_update && context instanceof Activity) {
                            showUpdateDialog((Activity) context, entity.content, entity.new_ver, entity.url, entity.code, false);
                        }
                    }
                });
    }

    public static void startDownloadService(String url) {
        Context context = mContext != null ? mContext : Utils.getApp();
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url", url);
        context.startService(intent);
    }

    /**
     * Installs the downloaded file; first asks for the right to install apps where it is missing.
     */
    public static void checkInstallApk() {
        if (sFile == null || !sFile.exists()) {
            return;
        }
        Context context = mContext != null ? mContext : Utils.getApp();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
            Intent settings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(settings, REQUEST_CODE_INSTALL_PERMISSION);
            } else {
                settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(settings);
            }
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, sFile), "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }
}
