/*
 * Contract for synchronously reading the app model entity and clearing every stored copy.
 */
package com.ixvirio.app.data.repository.datasource.appmodel;

import com.ixvirio.app.data.entity.AppModelEntity;

public interface AppModelStore {
    AppModelEntity syncAppModelEntityDetails();
    void evictAll();
}
