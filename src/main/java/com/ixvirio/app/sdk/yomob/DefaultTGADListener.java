package com.ixvirio.app.sdk.yomob;

import com.soulgame.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixvirio.app.utils.log.LogUtil;

import java.lang.ref.WeakReference;

/**
 * Logs each ad callback, then forwards it to the listener given to setTGADListener, but only while
 * that listener is still reachable.
 */
public class DefaultTGADListener implements ITGADListener {

    /**
     * Held weakly so a registered listener is not kept alive by this object; once it is collected,
     * callbacks are only logged.
     */
    private WeakReference<ITGADListener> listenerWeakReference;

    @Override
    public void onShowSuccess(String s) {
        LogUtil.d("广告开始播放 onShowSuccess {}", s);
        if (listenerWeakReference != null) {
            ITGADListener tgadListener = listenerWeakReference.get();
            if (tgadListener != null) tgadListener.onShowSuccess(s);
        }
    }

    @Override
    public void onShowFailed(String s, String s1) {
        LogUtil.d("广告播放失败 onShowFailed {} {}", s, s1);
        if (listenerWeakReference != null) {
            ITGADListener tgadListener = listenerWeakReference.get();
            if (tgadListener != null) tgadListener.onShowFailed(s, s1);
        }
    }

    @Override
    public void onADComplete(String s) {
        LogUtil.d("广告播放完成 onADComplete {}", s);
        if (listenerWeakReference != null) {
            ITGADListener tgadListener = listenerWeakReference.get();
            if (tgadListener != null) tgadListener.onADComplete(s);
        }
    }

    @Override
    public void onADClick(String s) {
        LogUtil.d("用户点击了广告，正在跳转到其他页面 onADClick {}", s);
        if (listenerWeakReference != null) {
            ITGADListener tgadListener = listenerWeakReference.get();
            if (tgadListener != null) tgadListener.onADClick(s);
        }
    }

    @Override
    public void onADClose(String s) {
        LogUtil.d("广告关闭 onADClose {}", s);
        if (listenerWeakReference != null) {
            ITGADListener tgadListener = listenerWeakReference.get();
            if (tgadListener != null) tgadListener.onADClose(s);
        }
    }

    /**
     * Null stops forwarding; a non-null listener replaces any earlier one.
     */
    public void setTGADListener(ITGADListener tgadListener) {
        if (tgadListener == null) {
            this.listenerWeakReference = null;
        } else {
            this.listenerWeakReference = new WeakReference<>(tgadListener);
        }
    }
}
