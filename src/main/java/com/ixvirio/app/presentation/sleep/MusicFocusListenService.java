/*
 * Service that, while alive, logs each audio-focus change reported by the StarrySky player.
 * onCreate tries to move the service to the foreground, then observes the focus LiveData with the
 * service as lifecycle owner, so the observer is removed when the service is destroyed. start
 * launches it only while the app is in the foreground. isServiceExisted checks the running-service
 * list by class name.
 */
package com.ixvirio.app.presentation.sleep;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.Observer;

import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.playback.FocusInfo;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;

import java.util.List;

public class MusicFocusListenService extends LifecycleService {

    @Override
    public void onCreate() {
        super.onCreate();
        // Uses notification id 0; the helper below acts only on releases older than Android 8.0.
        startForeground(this, 0);
        LogUtil.d("MusicFocusListenService register");
        StarrySky.with().focusStateChange().observe(this, new Observer<FocusInfo>() {
            @Override
            public void onChanged(FocusInfo focusInfo) {
                LogUtil.d("MusicFocusListenService focusStateChange callback state-> {}, command-> {}", focusInfo.getAudioFocusState(), focusInfo.getPlayerCommand());
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, START_STICKY, startId);
    }

    /**
     * 在应用处于前台时进行启动
     */
    public static void start(Context context) {
        if (AppUtils.isAppForeground()) {
            context.startService(new Intent(context, MusicFocusListenService.class));
        }
    }

    public static boolean isServiceExisted(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);

        // An empty list means no running services were reported, so the loop is skipped.
        if (serviceList.size() <= 0) {
            return false;
        }
        // Fully qualified name held as a literal, so moving or renaming this class requires
        // updating this string.
        String className = "com.ixvirio.app.presentation.sleep.MusicFocusListenService";
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将服务置于前台，仅在8.0以下生效
     */
    public static void startForeground(LifecycleService service, int notifyId) {
        LogUtil.d("startForeground service:{} notifyId:{}", service, notifyId);
        // Any exception from startForeground is printed and swallowed, so service creation
        // continues.
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                service.startForeground(notifyId, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
