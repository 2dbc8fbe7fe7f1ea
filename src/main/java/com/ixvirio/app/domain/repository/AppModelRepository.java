/*
 * Declares a synchronous AppModel sync and an evictAll operation.
 */
package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.AppModel;

public interface AppModelRepository {

    /**
     * 拉取最新的AppModel到本地
     */
    AppModel syncAppModel();

    void evictAll();
}
