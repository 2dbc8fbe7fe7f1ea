/*
 * Tracks whether this process's app is in the foreground by watching activity resumes and pauses,
 * and tells registered AppLifecycleWatcher listeners when that changes. A pause schedules a
 * background check 800 ms later on the main thread, and a resume within that window cancels it, so
 * moving between activities does not count as leaving. Screen-off broadcasts record whether the
 * app was foreground when the screen went off. The main process and sub processes broadcast to
 * each other on every resume, so a resume in one keeps the other marked foreground.
 */
package com.ixvirio.app.common.application.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.ixvirio.app.utils.extras.ProcessUtils;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.ArrayList;

import javax.inject.Singleton;

@Singleton
public class AppLifecycleManager implements Application.ActivityLifecycleCallbacks {

    private boolean                                mForeground                = false;
    private boolean                                mPaused                    = true;
    /**
     * Set at screen-off to whether the app was then foreground; handed to the next onAppForeground
     * call and cleared after it.
     */
    private boolean                                mIsCauseScreenOff          = false;
    private boolean                                mIsSubProcess              = false;
    /**
     * elapsedRealtime when the app last went to background; it is 0 until the first such change,
     * so the main process's first resume reports the whole time since boot.
     */
    private long                                   mEnterBackgroundTime;
    private Context                                mContext;
    private final ArrayList<AppLifecycleWatcher>   mForegroundChangedListeners = new ArrayList<>();
    private       Handler                          mHandler                   = new Handler(Looper.getMainLooper());
    /**
     * The pending background check, kept so a resume, a later pause or setForeground can cancel
     * it.
     */
    private       Runnable                         mEnterBackgroundRunnable;


    public AppLifecycleManager(Application application) {
        this.mContext = application;
        String processName = ProcessUtils.getProcessName(android.os.Process.myPid());
        String mainProcessName = application.getPackageName();
        // A process whose name differs from the package name counts as a sub process.
        mIsSubProcess = !mainProcessName.equals(processName);

        // Sub processes start foreground, so their first resume fires no onAppForeground; the main
        // process starts in background.
        mForeground = mIsSubProcess;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);

        // Each side listens for what the other sends on resume: a sub process hears the main
        // process, and the main process hears a sub process.
        if (mIsSubProcess) {
            filter.addAction("app.example.mutilprocess.ENTER_MAIN_PROCESS");
        } else {
            filter.addAction("app.example.mutilprocess.ENTER_SUB_PROCESS");
        }

        ScreenLockAndMultiProcessReceiver mReceiver = new ScreenLockAndMultiProcessReceiver();

        application.registerReceiver(mReceiver, filter);

        application.registerActivityLifecycleCallbacks(this);
    }

    class ScreenLockAndMultiProcessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case Intent.ACTION_SCREEN_OFF:
                    mIsCauseScreenOff = isForeground();
                    LogUtil.d("Screen Off");
                    break;
                case "app.example.mutilprocess.ENTER_MAIN_PROCESS":
                case "app.example.mutilprocess.ENTER_SUB_PROCESS":
                    // Another process resumed an activity, so this one is marked foreground and
                    // its pending background check is dropped.
                    setForeground();
                    break;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(final Activity activity) {
        mPaused = false;
        // Read before the flag is set, so listeners fire only on a background-to-foreground
        // change.
        boolean wasBackground = !mForeground;
        mForeground = true;

        // Example: a pause at 0 ms and a resume at 300 ms in the next activity remove the check
        // before it runs at 800 ms, so no listener hears anything.
        if (mEnterBackgroundRunnable != null) {
            mHandler.removeCallbacks(mEnterBackgroundRunnable);
        }

        if (wasBackground) {
            long enterForegroundTime = SystemClock.elapsedRealtime();
            // Example: background entered at 10,000 ms and resume at 25,000 ms gives 15,000.
            long inBackgroundTime = enterForegroundTime - mEnterBackgroundTime;
            LogUtil.d("App enter foreground , in background time = {}", inBackgroundTime);
            for (AppLifecycleWatcher callback : mForegroundChangedListeners) {
                // A listener's exception is logged and skipped, so later listeners still get the
                // event.
                try {
                    callback.onAppForeground(activity, inBackgroundTime, mIsCauseScreenOff);
                } catch (Exception e) {
                    LogUtil.d("AppLifecycleWatcher throw exception {}", e.toString());
                }
            }
            mIsCauseScreenOff = false;
        }

        // Sent on every resume, not only on a change.
        if (mIsSubProcess) {
            sendAction("app.example.mutilprocess.ENTER_SUB_PROCESS");
        } else {
            sendAction("app.example.mutilprocess.ENTER_MAIN_PROCESS");
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        mPaused = true;


        // Only the latest pause keeps a scheduled check.
        if (mEnterBackgroundRunnable != null) {
            mHandler.removeCallbacks(mEnterBackgroundRunnable);
        }
        mHandler.postDelayed(mEnterBackgroundRunnable = new Runnable() {
            @Override
            public void run() {
                // Acts only if no resume came after the pause and the app is still foreground, so
                // listeners get one background event per foreground stay.
                if (mForeground && mPaused) {
                    mForeground = false;
                    mEnterBackgroundTime = SystemClock.elapsedRealtime();
                    LogUtil.d("App enter background");
                    for (AppLifecycleWatcher callback : mForegroundChangedListeners) {
                        try {
                            callback.onAppBackground();
                        } catch (Exception e) {
                            LogUtil.d("AppLifecycleWatcher throw exception {}", e.toString());
                        }
                    }
                }
            }
        }, 800);

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Duplicates are kept, so a listener added twice gets each event twice.
     */
    public void addListener(@NonNull AppLifecycleWatcher listener) {
        synchronized (mForegroundChangedListeners) {
            mForegroundChangedListeners.add(listener);
        }
    }


    public boolean isForeground() {
        return mForeground;
    }

    public boolean isBackground() {
        return !mForeground;
    }

    public boolean isMainProcess() {
        return !mIsSubProcess;
    }

    private void sendAction(String action) {
        Intent intent = new Intent(action);
        mContext.sendBroadcast(intent);
    }

    /**
     * Marks this process foreground and cancels the pending check, but tells no listener and
     * leaves mPaused unchanged.
     */
    public void setForeground() {
        if (mEnterBackgroundRunnable != null) {
            mHandler.removeCallbacks(mEnterBackgroundRunnable);
        }
        mForeground = true;
    }

    public interface AppLifecycleWatcher {

        void onAppForeground(Activity activity, long inBackgroundTime, boolean isCauseScreenOff);

        void onAppBackground();

    }

}
