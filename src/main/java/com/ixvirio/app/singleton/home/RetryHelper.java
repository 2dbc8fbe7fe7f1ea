/*
 * Counts retry attempts and decides whether another one is allowed. shouldRetry is true only while
 * fewer than two attempts have been recorded and the network is reported available.
 */
package com.ixvirio.app.singleton.home;

import android.content.Context;

import com.ixvirio.app.utils.extras.NetworkStateUtil;

public class RetryHelper {

    private int mRetryAttempts;
    private int mMaxRetryAttempts;
    private Context mContext;

    public RetryHelper(Context context) {
        init(context);
    }

    public static RetryHelper newInstance(Context context) {
        return new RetryHelper(context);
    }

    /**
     * Can be called again to rebind the context; it also resets the counter.
     */
    public void init(Context context) {
        mMaxRetryAttempts = 2;
        mContext = context;
        reset();
    }

    public void reset() {
        mRetryAttempts = 0;
    }

    /**
     * Example: after two notifyTapToRetry calls the count is 2, which equals the maximum, so this
     * returns false even with network; reset sets the count back to 0.
     */
    public boolean shouldRetry() {
        if (mRetryAttempts >= mMaxRetryAttempts) {
            return false;
        } else if (!NetworkStateUtil.isNetworkAvailable(mContext)) {
            return false;
        }
        return true;
    }

    public void notifyTapToRetry() {
        mRetryAttempts ++;
    }

    public int getCurtRetryAttempts() {
        return mRetryAttempts;
    }

}
