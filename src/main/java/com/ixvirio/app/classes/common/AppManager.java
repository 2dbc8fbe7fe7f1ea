/*
 * Static facade for tracking activities. Every query and finish call looks up the application
 * component again and passes the call to its appManager(), so this class holds no activity state
 * of its own. AppExit works in two steps. First it clears stored ids, finishes all activities and
 * tells analytics the process is ending. It then posts a task to the main handler that stops
 * services and ends the process.
 */
package com.ixvirio.app.classes.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.service.DownloadService;
import com.ixvirio.app.model.AppSettings;
import com.ixvirio.app.service.MessageService;
import com.ixvirio.app.service.ProtectService;

/**
 * Activity管理类
 *
 */
public class AppManager {
    /**
     * Created lazily on the first getInstance() call; it has no fields, so it only serves as an
     * entry point.
     */
    private static AppManager instance = null;

    private AppManager() {
    }

    /**
     * 单例获取activity管理器
     *
     * @return activity管理器
     */
    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                instance = new AppManager();
            }
        }
        return instance;
    }

    /**
     * 获取当前堆栈中的activity个数
     *
     * @return 当前堆栈中的activity个数
     */
    public int size() {
        // The tracker is fetched through the component on every call rather than cached, so each
        // result reflects the component's current state.
        return Ixvirio.getInstance().getComponent().appManager().activityCount();
    }

    /**
     * 获取当前堆栈顶部的activity
     *
     * @return 当前堆栈顶部的activity
     */
    public Activity currentActivity() {
        return Ixvirio.getInstance().getComponent().appManager().currentActivity();
    }

    /**
     * 移除指定的Activity: it is no longer counted among the open ones.
     */
    public void removeActivity(Activity activity) {
        Ixvirio.getInstance().getComponent().appManager().removeActivity(activity);
    }

    /**
     * 销毁指定的Activity
     *
     * @param clazz 指定需要销毁的Activiy
     */
    public void finishActivity(Class<?> clazz) {
        Ixvirio.getInstance().getComponent().appManager().finishActivity(clazz);
    }

    /**
     * 获取指定的activity
     *
     * @param clazz 获取指定的activity
     * @return 指定的activity
     */
    public Activity getActivity(Class<?> clazz) {
        return Ixvirio.getInstance().getComponent().appManager().getActivity(clazz);
    }

    /**
     * 是否存在指定的activity
     *
     * @param clazz 指定的Activity
     * @return true or false
     */
    public boolean existsActivity(Class<?> clazz) {
        return Ixvirio.getInstance().getComponent().appManager().existsActivity(clazz);
    }

    /**
     * 销毁所有的Activity
     */
    public void finishAllActivity() {
        Ixvirio.getInstance().getComponent().appManager().finishAllActivity();
    }

    /**
     * 销毁除指定的activity外，全部销毁
     *
     * @param cls 指定的activity
     */
    public void finishOtherActivities(Activity cls) {
        Ixvirio.getInstance().getComponent().appManager().finishOtherActivities(cls);
    }

    /**
     * 退出APP
     *
     * @param context 上下文
     */
    public void AppExit(final Context context) {
        try {
            // Both stored ids are reset to 0 before anything is torn down, so the cleared values
            // are written even if a later step throws.
            AppSettings.setInt("app_id", 0);
            AppSettings.setInt("daemon_id", 0);
            // These calls run synchronously. Stopping services and killing the process are posted
            // below, so they run only after AppExit returns and the main thread reaches that
            // message.
            finishAllActivity();
            MobclickAgent.onKillProcess(context);
            Ixvirio.getInstance().getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    context.stopService(new Intent(context, MessageService.class));
                    context.stopService(new Intent(context, DownloadService.class));
                    ActivityManager am = (ActivityManager) context
                            .getSystemService(Context.ACTIVITY_SERVICE);
                    context.stopService(new Intent(context, ProtectService.class));
                    // Kills only the background process named with the ":daemon" suffix; Android
                    // requires the KILL_BACKGROUND_PROCESSES permission for this call.
                    am.killBackgroundProcesses("com.ixvirio.app:daemon");
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            });
        } catch (Exception e) {
            // Only exceptions from the synchronous steps land here. The posted Runnable runs
            // later, outside this try block.
            e.printStackTrace();
        }
    }
}
