/*
 * Keeps the app's message service running: each start command, a two-minute timer cycle and
 * service destruction all try to start MessageService, which only happens while a user is logged
 * in. onStartCommand also puts the service in the foreground on API levels up to N and schedules a
 * repeating five-minute wake-up broadcast through AlarmManager. onCreate wires a main-thread
 * Handler and a CheckThread that pass control back and forth. The thread posts a delayed message
 * and waits; the handler starts the message service, then wakes the thread so it posts the next
 * message.
 */
package com.ixvirio.app.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.common.base.BaseService;

public class ProtectService extends BaseService {

    // 保活服务闹钟请求码，用来区分
    private static final int WAKE_REQUEST_CODE = 6001;
    /**
     * Shared by this service and InnerService, so both call startForeground with the same
     * notification id, and that same id is cancelled when a foreground call fails.
     */
    private static final int GRAY_SERVICE_ID = 1001;
    /*** 闹钟间隔 */
    private static final int ALARM_INTERVAL = 300 * 1000;

    /**
     * Posts the timed message and blocks between rounds; it is created after mHandler so that its
     * loop sees a non-null handler.
     */
    private CheckThread mCheckThread;

    /**
     * Set to null in onDestroy, which also tells the CheckThread loop to end if it is still
     * running.
     */
    private Handler mHandler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        notifyProcessDied(new Binder());
        // Built without a Looper argument, so it binds to the thread that runs onCreate, which is
        // the main thread, and handleMessage runs there rather than on CheckThread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Message 1 only comes from CheckThread; waking the waiting thread makes it
                    // schedule the next message, so the check repeats about every two minutes.
                    case 1:
                        startMessageService(ProtectService.this);
                        mCheckThread.doNotify();
                        break;
                }
            }
        };
        // Must start after mHandler is assigned, because run reads mHandler first and would stop
        // at once if it were still null.
        mCheckThread = new CheckThread();
        mCheckThread.start();
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startMessageService(this);
        // The intent can be null when the system restarts a sticky service, hence the check before
        // reading the extra.
        if (intent != null && intent.getBooleanExtra("adjustTime", false)) {
            AppTools.sendBroadcast(false, new Intent("com.ixvirio.mall.service.TIME_UPDATE"));
        }
        /**
         * 提升Service优先级，启动前台Service
         */
        try {
            // Below API 18 only startForeground runs; from 18 through 24 InnerService is also
            // started; above 24 neither branch runs, and the service is not moved to the
            // foreground here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                startForeground(GRAY_SERVICE_ID, new Notification());
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                // 同时启动 InnerService
                startService(new Intent(this, InnerService.class));
                startForeground(GRAY_SERVICE_ID, new Notification());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If either foreground attempt throws, any notification posted under the shared id is
            // removed.
            NotificationTools.cancel(GRAY_SERVICE_ID); //取消通知
        }


        int anHour = ALARM_INTERVAL; // 五分钟的毫秒数
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent wakeIntent = new Intent();
        wakeIntent.setAction("com.ixvirio.app.wakeup");
        int pendingFlags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        } else {
            pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // A fixed request code with FLAG_UPDATE_CURRENT gives the same PendingIntent on every
        // start, so each call replaces the earlier alarm instead of adding another; FLAG_MUTABLE
        // is added only on API 31 and up, where a mutability flag must be given.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, WAKE_REQUEST_CODE, wakeIntent, pendingFlags);
        // First fires at the current wall-clock time, then about every 300000 ms; the inexact
        // variant lets the system batch delivery.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), anHour, pendingIntent);
        return super.onStartCommand(intent, START_STICKY, startId);
    }

    /**
     * Does nothing while no user is logged in, so every caller in this class depends on login
     * state.
     */
    public void startMessageService(Context context) {
        if (AccountManager.isLogin()) {
            Intent mIntent = new Intent();
            mIntent.setClass(context, MessageService.class);
            AppTools.startService(mIntent);
        }
    }

    /**
     * Unlike startMessageService, this stops the service whatever the login state.
     */
    public void stopMessageService(Context context) {
        Intent mIntent = new Intent();
        mIntent.setClass(context, MessageService.class);
        context.stopService(mIntent);
    }

    @Override
    public void onDestroy() {
        startMessageService(this);
        // Interrupting the thread ends its wait; removing message 1 afterwards keeps a pending
        // callback from notifying a thread that has finished.
        mCheckThread.stopThread();
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
        mHandler = null;
        super.onDestroy();
    }

    /**
     * Service进程死亡监听器
     */
    private class MyServiceDeathHandler implements IBinder.DeathRecipient {
        private IBinder mCb;

        public MyServiceDeathHandler(IBinder Cb) {
            this.mCb = Cb;
        }

        public IBinder getBinder() {
            return mCb;
        }

        @Override
        public void binderDied() {
        }
    }

    /**
     * <p>内置Service，启动前台通知后立即停止自身</p>
     */
    public static class InnerService extends Service {

        @Override
        public void onCreate() {
            super.onCreate();
            LogUtil.i("InnerService -> onCreate");
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            LogUtil.i("InnerService -> onStartCommand");
            try {
                // Uses the outer service's notification id and then stops right away; each call
                // has its own try block, so a failure in startForeground does not skip stopSelf.
                startForeground(GRAY_SERVICE_ID, new Notification());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                stopSelf();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public void onDestroy() {
            LogUtil.i("InnerService -> onDestroy");
            super.onDestroy();
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    /**
     * Exceptions from linkToDeath are only logged, so the result is true in every case and does
     * not show whether the link was made.
     */
    public boolean notifyProcessDied(IBinder cb) {
        // 监听binder进程死亡事件
        MyServiceDeathHandler deathHandler = new MyServiceDeathHandler(cb);
        try {
            cb.linkToDeath(deathHandler, 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    class CheckThread extends Thread {
        /**
         * Cleared by stopThread or when mHandler is found null; the loop checks it once per round.
         */
        private boolean isRun = true;

        public void stopThread() {
            isRun = false;
            // The interrupt breaks wait, and doWait catches the InterruptedException, so the loop
            // re-reads isRun and exits.
            interrupt();
        }

        @Override
        public void run() {
            while (isRun) {
                if (mHandler != null) {
                    Message msg = mHandler.obtainMessage();
                    if (msg != null) {
                        msg.what = 1;
                        // 2 * 60000 = 120000 ms, so the handler fires two minutes after each round
                        // begins.
                        mHandler.sendMessageDelayed(msg, 2 * 60000);
                    }
                    doWait();
                } else {
                    isRun = false;
                }
            }
        }

        /**
         * Blocks on this thread object's monitor until doNotify or an interrupt; wait and notify
         * must hold the same monitor, which the synchronized modifiers provide.
         */
        public synchronized void doWait() {
            try {
                wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        public synchronized void doNotify() {
            notify();
        }
    }
}
