/*
 * Logs whether a rewarded video met its reward condition and forwards the result to one
 * caller-supplied ITGRewardVideoADListener. That target is held through a WeakReference so it is
 * not kept alive here. Without a live target the result is only logged.
 */
package com.ixvirio.app.sdk.yomob;

import com.soulgame.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixvirio.app.utils.log.LogUtil;

import java.lang.ref.WeakReference;

public class DefaultTGRewardVideoADListener implements ITGRewardVideoADListener {

    private WeakReference<ITGRewardVideoADListener> listenerWeakReference;

    @Override
    public void onADAwardSuccess(String result) {
        LogUtil.d("奖励广告条件达成，可以向用户发放奖励 onADAwardSuccess {}", result);
        if (listenerWeakReference != null) {
            // Read once into a local, so a reference cleared after the check cannot lead to a call
            // on null.
            ITGRewardVideoADListener tgRewardVideoADListener = listenerWeakReference.get();
            if (tgRewardVideoADListener != null) tgRewardVideoADListener.onADAwardSuccess(result);
        }
    }

    @Override
    public void onADAwardFailed(String result, String error) {
        LogUtil.d("奖励广告条件未达成，无法向用户发放奖励 onADAwardFailed {}", result, error);
        if (listenerWeakReference != null) {
            ITGRewardVideoADListener tgRewardVideoADListener = listenerWeakReference.get();
            if (tgRewardVideoADListener != null) tgRewardVideoADListener.onADAwardFailed(result, error);
        }
    }

    public void setITGRewardVideoADListener(ITGRewardVideoADListener rewardVideoADListener) {
        // Null clears forwarding. Otherwise the new target replaces any earlier one, and the
        // caller must keep it strongly reachable for callbacks to arrive.
        if (rewardVideoADListener == null) {
            this.listenerWeakReference = null;
        } else {
            this.listenerWeakReference = new WeakReference<>(rewardVideoADListener);
        }
    }

}
