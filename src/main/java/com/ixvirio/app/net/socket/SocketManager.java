package com.ixvirio.app.net.socket;

import android.content.Intent;

import com.dorrotro.common.tools.AppTools;

import org.json.JSONObject;

/**
 * The chat socket as the chat screens see it: its connect status (0 disconnected, 1 connecting, 2
 * connected), broadcast as {@link #ACTION_SOCKET_CONNECT_STATUS_CHANGED} when it changes, and the
 * server's pushes, broadcast as {@link #ACTION_SOCKET_ON_PUSH_RECIEIVED} with the push's JSON in the
 * extra "data". The connection itself is {@link com.ixvirio.app.net.SocketManager}'s.
 */
public class SocketManager {

    public static final String ACTION_SOCKET_CONNECT_STATUS_CHANGED = "com.ixvirio.app.socket.CONNECT_STATUS_CHANGED";
    public static final String ACTION_SOCKET_ON_PUSH_RECIEIVED = "com.ixvirio.app.socket.ON_PUSH_RECEIVED";

    private static SocketManager sInstance;

    private final com.ixvirio.app.net.SocketManager mConnection;
    private final com.ixvirio.app.net.SocketManager.SocketManagerListener mListener;
    private int mAdjustTime;

    private SocketManager() {
        mConnection = com.ixvirio.app.net.SocketManager.getInstance();
        mListener = new com.ixvirio.app.net.SocketManager.SocketManagerListener() {
            @Override
            public void onSocketStatusChanged() {
                AppTools.sendBroadcast(false, new Intent(ACTION_SOCKET_CONNECT_STATUS_CHANGED));
            }

            @Override
            public void onSocketPushReceived(JSONObject data) {
                Intent intent = new Intent(ACTION_SOCKET_ON_PUSH_RECIEIVED);
                intent.putExtra("data", data.toString());
                AppTools.sendBroadcast(false, intent);
            }
        };
        mConnection.addSocketBaseListener(mListener);
    }

    public static synchronized SocketManager getInstance() {
        if (sInstance == null) {
            sInstance = new SocketManager();
        }
        return sInstance;
    }

    /**
     * Closes the connection (on sign-out); the next {@link #getInstance()} starts over.
     */
    public static synchronized void release() {
        if (sInstance != null) {
            sInstance.mConnection.removeSocketBaseListener(sInstance.mListener);
            sInstance.mConnection.stop();
            sInstance = null;
        }
    }

    public int getConnectStatus() {
        return mConnection.connectStatus;
    }

    public int getState() {
        return getConnectStatus();
    }

    public void appToForeground() {
        mConnection.start();
    }

    public void appToBackground() {
    }

    /**
     * The network came back (1) or went away (0).
     */
    public void onNetworkStatus(int status) {
        mConnection.autoSwitchConnect();
    }

    /**
     * The server's clock less the device's, in seconds; requests carry the adjusted time.
     */
    public void setAdjustTime(int adjust) {
        mAdjustTime = adjust;
    }

    public long getAdjustedSeconds() {
        return System.currentTimeMillis() / 1000 + mAdjustTime;
    }

    com.ixvirio.app.net.SocketManager getConnection() {
        return mConnection;
    }
}
