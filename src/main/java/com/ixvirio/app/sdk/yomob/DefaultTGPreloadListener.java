/*
 * Logs the SDK's preload events and remembers whether a preload success has been reported, which
 * isSuccess exposes.
 */
package com.ixvirio.app.sdk.yomob;

import com.soulgame.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixvirio.app.utils.log.LogUtil;

public class DefaultTGPreloadListener implements ITGPreloadListener {


    /**
     * volatile, so a value written in onPreloadSuccess is visible to isSuccess callers on other
     * threads.
     */
    private volatile boolean success = false;

    public boolean isSuccess() {
        return success;
    }

    @Override
    public void onPreloadSuccess(String result) {
        // Only ever set to true; a later onPreloadFailed does not clear it.
        success = true;
        LogUtil.d("广告预加载调用成功 onPreloadSuccess {}", result);
    }

    @Override
    public void onPreloadFailed(String scene, String error) {
        LogUtil.d("广告预加载调用失败 onPreloadFailed {} {}", scene, error);
    }

    @Override
    public void onCPADLoaded(String result) {
        LogUtil.d("静态插屏广告已就绪 onCPADLoaded {}", result);
    }

    @Override
    public void onVideoADLoaded(String result) {
        LogUtil.d("视频广告已就绪 onVideoADLoaded {}", result);
    }

}
