/*
 * Base class for share targets that reports a share's start and its outcome to a
 * PlatformShareActionListener. A subclass's share() calls this share() first, which reports the
 * start and stores the listener. It then registers this object as the ShareSDK platform's action
 * listener. The SDK's complete, error and cancel callbacks are logged and forwarded to the stored
 * listener, tagged with the ShareInfo's platform.
 */
package com.ixvirio.app.share.platform;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareInfo;

import java.util.HashMap;

public abstract class SharePlatform implements PlatformActionListener {
    protected final ShareInfo mShareInfo;
    /**
     * Stays null when share() got a null listener; the SDK callbacks then only log.
     */
    protected PlatformShareActionListener mListener;

    public SharePlatform(ShareInfo shareInfo) {
        mShareInfo = shareInfo;
    }

    /**
     * The listener is stored only here, so a subclass must call this before starting the SDK
     * share, or early callbacks would see no listener.
     */
    public void share(Context context, PlatformShareActionListener listener) {
        if (listener != null) {
            listener.onShareStart(mShareInfo.getPlatform());
        }
        this.mListener = listener;
    }

    /**
     * The SDK's platform and action code are only logged; the listener is told just which
     * ShareInfo platform finished.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        LogUtil.d("platform = {} i = {}", platform.getName(), i);
        if (mListener != null) {
            mListener.onShareComplete(mShareInfo.getPlatform());
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtil.d("platform = {} i = {} error = {}", platform.getName(), i, throwable);
        if (mListener != null) {
            mListener.onShareError(mShareInfo.getPlatform());
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtil.d("platform = {} i = {}", platform.getName(), i);
        if (mListener != null) {
            mListener.onShareCancel(mShareInfo.getPlatform());
        }
    }
}
