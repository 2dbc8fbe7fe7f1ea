/*
 * Returns one lazily created XAdsManagerApiImpl to every caller. It uses double-checked locking on
 * a volatile field, so concurrent first calls build it only once.
 */
package com.ixvirio.xads;

import com.ixvirio.xads.xsdk.XAdsManagerApiImpl;

public class XAdsManagerFactory {

    private static volatile XAdsManager instance;

    public static XAdsManager createXAdsManagerApiImpl() {
        if (instance == null) {
            synchronized (XAdsManager.class) {
                if (instance == null) {
                    instance = new  XAdsManagerApiImpl();
                }
            }
        }
        return instance;
    }

}
