package com.huawei.hms.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the old HMS SDK's client, a push service that is not run here: connecting fails
 * (HMS missing), told on the main thread, and the client never connects.
 */
public class HuaweiApiClient {
    /** The error code of the failed connection that this stand-in reports. */
    public static final int SERVICE_MISSING = 1;

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final OnConnectionFailedListener failedListener;

    private HuaweiApiClient(Builder builder) {
        failedListener = builder.failedListener;
    }

    public void connect() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failedListener != null) {
                failedListener.onConnectionFailed(new ConnectionResult(SERVICE_MISSING));
            }
        });
    }

    public boolean isConnected() {
        return false;
    }

    public static class Builder {
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListener = listener;
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(this);
        }
    }
}
