/*
 * Runs a foreground service that downloads one file from the "url" extra and shows its progress in
 * a notification. onStartCommand accepts a new request only while no download is recorded as
 * running, sets the title and text, goes foreground and calls downFile. downFile records the task
 * tag in downloadTag and redraws the notification from the listener callbacks. Success, error and
 * cancel all cancel the notification, clear downloadTag and stop the service; success first hands
 * the file to VersionUtils.
 */
package com.ixvirio.app.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.dorrotro.common.base.BaseService;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.common.tools.UrlTools;
import com.dorrotro.lib.downloader.DownloadRequest;
import com.dorrotro.lib.downloader.DownloaderManager;
import com.dorrotro.lib.downloader.listener.DownloadListener;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.utils.VersionUtils;

import java.io.File;

public class DownloadService extends BaseService {

    public static final int REQUEST_CODE_APP_INSTALL = 0x7B;
    private Context mContext;

    private String contentTitle;
    private String contentText;

    /**
     * Tag returned by DownloaderManager for the running download; null when none has started or
     * the last one has ended.
     */
    private String downloadTag = null;

    /**
     * Highest progress shown so far, so the notification is only redrawn when the value rises.
     */
    private int lastProgress = 0;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null){
            String appName = intent.getStringExtra("app_name");
            // A second start is rejected while the recorded tag still names a live task; it gets a
            // toast instead.
            if(StringUtils.isEmpty(downloadTag) || !DownloaderManager.getInstance().hasTask(downloadTag)){
                // With no app_name extra, the app's own name is shown as an update download.
                if(StringUtils.isEmpty(appName)){
                    contentTitle = getString(R.string.app_name);
                    contentText = getString(R.string.app_name) + getString(R.string.service_update);
                }else{
                    contentTitle = getString(R.string.download);
                    contentText = getString(R.string.service_downloading, appName);
                }
                // Starts the bar at 1 of 100 so it shows a sliver rather than being empty.
                NotificationCompat.Builder builder = createBuilder(1);
                NotificationTools.notify(10001, builder);
                // Uses id 10001, the same id that later progress updates and cancels pass to
                // NotificationTools.
                startForeground(10001, builder.build());
                downFile(intent.getStringExtra("url"));
            }else{
                LogUtil.d("downloading ...");
                Toast.makeText(this, getString(R.string.service_downloading_error, appName), Toast.LENGTH_SHORT).show();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the foreground notification when the service is torn down.
        stopForeground(true);
        super.onDestroy();
    }

    private NotificationCompat.Builder createBuilder(int progress){
        Intent intent = new Intent();
        // An empty Intent, so tapping the notification has no target. Android 12 (S) and later
        // require an explicit mutability flag, hence FLAG_IMMUTABLE there.
        PendingIntent pIntent = PendingIntent.getActivity(this, 10001, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        // Create the Bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(Utils.getApp().getResources(), android.R.drawable.stat_sys_download);
        return NotificationTools.createDefaultNotificationBuilder(10001)
                .setContentIntent(pIntent)
                //设置通知标题
                .setContentTitle(contentTitle)
                //设置通知内容
                .setContentText(contentText)
                //设置通知显示的时间
                .setWhen(System.currentTimeMillis())
                .setProgress(100, progress, false)
                // 设置铃声/震动/闪光灯样式： DEFAULT_ALL, DEFAULT_SOUND/DEFAULT_LIGHTS/DEFAULT_VIBRATE, 自定义铃声/震动样式/自定义颜色
                .setDefaults(Notification.DEFAULT_LIGHTS)
                // 大图
                .setLargeIcon(bitmap)
                // 小图标
                .setSmallIcon(android.R.drawable.stat_sys_download);
    }

    private void downFile(final String url) {
        final DownloadRequest request = new DownloadRequest();
        request.setUrl(url);
        request.setOutputPath(AppTools.getDownloadPath());
        // The output file name is taken from UrlTools.getLastPath of the same url.
        request.setOutputName(UrlTools.getLastPath(url));
        // The returned tag is what onStartCommand checks to refuse duplicate starts.
        downloadTag = DownloaderManager.getInstance().download(request, new DownloadListener() {
            @Override
            public void onStart(String s) {
                LogUtil.d("onStart:{}", s);
                // Resets to 1 for each new download, so a value left by an earlier run does not
                // block updates.
                lastProgress = 1;
                NotificationTools.realNotify(10001, createBuilder(lastProgress).build());
            }

            @Override
            public void onSuccess(String s, File file) {
                LogUtil.d("onSuccess:{} {}", s, file);
                NotificationTools.cancel(10001);
                // The file is stored on VersionUtils before checkInstallApk is called.
                VersionUtils.sFile = file;
                VersionUtils.checkInstallApk();
                // Clearing the tag lets the next start command begin a new download, and stopSelf
                // leads to onDestroy.
                downloadTag = null;
                stopSelf();
            }

            @Override
            public void onError(String s, Exception e) {
                LogUtil.d("onError:{} {}", s, e.getMessage());
                NotificationTools.cancel(10001);
                downloadTag = null;
                stopSelf();
            }

            @Override
            public void onCancel(String s) {
                NotificationTools.cancel(10001);
                downloadTag = null;
                stopSelf();
            }
        }, (url1, current, total, progress) -> {
            LogUtil.d("url:{} current:{} total:{} progress:{} lastProgress:{}", url1, current, total, progress, lastProgress);
            // Redraws only on an increase; for example, 5 after 1 redraws, but a repeated 5 or a
            // drop to 3 is ignored.
            if(lastProgress < progress){
                lastProgress = progress;
                NotificationTools.realNotify(10001, createBuilder(progress).build());
            }
        });
    }

}
