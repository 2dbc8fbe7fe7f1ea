/*
 * Logs each ad display event the SDK reports (show success or failure, completion, click, close)
 * and passes it on to one caller-supplied ITGADListener. The target is held only through a
 * WeakReference, so this object never keeps it alive. When no target is set, or it has been
 * collected, events are only logged.
 */
package com.ixvirio.app.sdk.yomob;

import com.soulgame.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixvirio.app.utils.log.LogUtil;

import java.lang.ref.WeakReference;

public class DefaultTGADListener implements ITGADListener {

    /**
     * Null when no target is set. Otherwise forwarding stops silently once the referent is
     * collected, so callers must keep their own strong reference to keep receiving events.
     */
    private WeakReference<ITGADListener> listenerWeakReference;

    @Override
    public void onShowSuccess(String result) {
        LogUtil.d("广告开始播放 onShowSuccess {}", result);
        if (listenerWeakReference != null) {
            // Reads the referent once into a local, so the null check and the call use the same
            // object even if the reference is cleared between them.
            ITGADListener tgadListener = listenerWeakReference.get();
            if (tgadListener != null) tgadListener.onShowSuccess(result);
        }
    }

    @Override
    public void onShowFailed(String result, String error) {
        LogUtil.d("广告播放失败 onShowFailed {} {}", result, error);
        if (listenerWeakReference != null) {
            ITGADListener tgadListener = listenerWeakReference.get();
            if (tgadListener != null) tgadListener.onShowFailed(result, error);
        }
    }

    @Override
    public void onADComplete(String result) {
        LogUtil.d("广告播放完成 onADComplete {}", result);
        if (listenerWeakReference != null) {
            ITGADListener tgadListener = listenerWeakReference.get();
            if (tgadListener != null) tgadListener.onADComplete(result);
        }
    }

    @Override
    public void onADClick(String result) {
        LogUtil.d("用户点击了广告，正在跳转到其他页面 onADClick {}", result);
        if (listenerWeakReference != null) {
            ITGADListener tgadListener = listenerWeakReference.get();
            if (tgadListener != null) tgadListener.onADClick(result);
        }
    }

    @Override
    public void onADClose(String result) {
        LogUtil.d("广告关闭 onADClose {}", result);
        if (listenerWeakReference != null) {
            ITGADListener tgadListener = listenerWeakReference.get();
            if (tgadListener != null) tgadListener.onADClose(result);
        }
    }

    public void setTGADListener(ITGADListener tgadListener) {
        // Null clears the target. Any other value replaces the previous one, since only one target
        // is kept.
        if (tgadListener == null) {
            this.listenerWeakReference = null;
        } else {
            this.listenerWeakReference = new WeakReference<>(tgadListener);
        }
    }
}
