/*
 * Reports ad SDK initialization as a success, or as a failure carrying an AdError.
 */
package com.ixvirio.xads;

import com.ixvirio.xads.entity.AdError;

public interface XAdsInitListener {

    /**
     * 初始化成功
     */
    void initSuccess();

    /**
     * 初始化失败
     */
    void initError(AdError adError);

}
