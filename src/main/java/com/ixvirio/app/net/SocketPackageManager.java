/*
 * Queues socket packages in SocketQueueDB and sends them one at a time while the socket connection
 * status is 2. push stores a package and calls doWork. doWork reads the next row, sends it, and on
 * success deletes that row before sending the next. On error it waits five seconds, then tries
 * again. The isWorking flag keeps at most one send in flight. A broadcast receiver restarts the
 * sending when the connection comes back.
 */
package com.ixvirio.app.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.db.SocketQueueDB;
import com.ixvirio.app.db.base.DatabaseHelper;
import com.ixvirio.app.net.socket.SocketManager;
import com.ixvirio.app.net.socket.SocketPackage;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketPackageManager  {
    private static SocketPackageManager socketPackageManager;
    /**
     * True from the moment a query starts until its send finishes or the queue is empty. While it
     * is true, other doWork calls do nothing.
     */
    private boolean isWorking = false;
    private SocketReceiver socketReceiver = new SocketReceiver();

    /**
     * Lazily creates the single instance. The constructor registers the receiver, so only one
     * receiver exists for the whole process.
     */
    public static synchronized SocketPackageManager getInstance() {
        if (socketPackageManager == null) {
            socketPackageManager = new SocketPackageManager();
        }
        return socketPackageManager;
    }

    private SocketPackageManager() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(SocketManager.ACTION_SOCKET_CONNECT_STATUS_CHANGED);
        AppTools.registerReceiver(false,socketReceiver,filter);
    }

    public void push(final SocketPackage socketPackage) {
        LogUtil.i("新消息进入队列: {}", socketPackage.getRequstString());
        SocketQueueDB db = new SocketQueueDB();
        db.push(socketPackage, new DatabaseHelper.ExecListener() {
            @Override
            public void onSuccess(long rowId) {
                // Sending starts only after the row is stored, so a package that fails to send is
                // still in the database.
                doWork();
            }
        });
    }


    public synchronized void doWork() {

         // 连接状态 2 表示已连接
         if (SocketManager.getInstance().getConnectStatus() == 2 && !isWorking) {
            // The flag is set before the asynchronous query, so calls arriving meanwhile do not
            // start a second send.
            isWorking = true;
            final SocketQueueDB db = new SocketQueueDB();
            db.QueryNext(new DatabaseHelper.QueryListener<SocketPackage>() {

                @Override
                public void onQueryFinished(final long rowId, SocketPackage socketPackage) {

                    if (socketPackage != null) {
                        LogUtil.i("发送消息：{}", socketPackage.getRequstString());
                        socketPackage.setResponse(new SocketResponse() {
                            @Override
                            public void onSuccess(JSONObject data) throws JSONException {
                                // A row is removed only after a successful send; failed packages
                                // stay queued.
                                db.del(rowId, new DatabaseHelper.ExecListener() {
                                    @Override
                                    public void onSuccess(long rowId) {
                                        LogUtil.i("发送成功");
                                        isWorking = false;
                                        doWork();
                                    }
                                });
                            }

                            @Override
                            public void onError() {
                                LogUtil.i("发送失败，5秒后继续下个队列");
                                // The retry is delayed by 5 * 1000 ms on the main handler, and the
                                // flag stays set during the wait, so no other send starts.
                                AppTools.mainHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isWorking = false;
                                        doWork();
                                    }
                                }, 5 * 1000);
                            }
                        });

                        socketPackage.send();
                    } else {
                        LogUtil.i("队列发送完毕");
                        // No row is returned, so the queue is empty and the next push or reconnect
                        // starts sending again.
                        isWorking = false;
                    }
                }
            });
        } else if (!isWorking) {
             LogUtil.i("网络断开，停止发送");
         }
    }


    private class SocketReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (SocketManager.ACTION_SOCKET_CONNECT_STATUS_CHANGED.equals(action)) {
                // Only a change to status 2 resumes sending; other status changes are ignored.
                if (SocketManager.getInstance().getConnectStatus() == 2) {
                    LogUtil.i("网络恢复，继续发送...");
                    doWork();
                }
            }
        }
    }
}
