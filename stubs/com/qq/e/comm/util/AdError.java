package com.qq.e.comm.util;

/** Stand-in for GDT's (Tencent ads) AdError: an error code and its message. */
public class AdError {
    /** The code of the "no ad" error that the GDT stand-ins report. */
    public static final int NO_AD = 5004;
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Runs a listener's "no ad" callback on the main thread after the call that asked for the ad
     * returns, as the SDK answers a request.
     */
    public static void postNoAd(final Callback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onNoAD(new AdError(NO_AD, "no ad"));
            }
        });
    }

    /** A "no ad" callback of a GDT listener. */
    public interface Callback {
        void onNoAD(AdError error);
    }
}
