/*
 * Declares lookup, insert-or-update and a reactive list of InnerNotification items.
 */
package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.notification.InnerNotification;

import java.util.List;

import rx.Observable;

public interface NotificationRepository {

    /**
     * Synchronous: returns on the caller's thread.
     */
    InnerNotification queryItem(String notifyID);

    void insertOrUpdateItem(InnerNotification innerNotification);

    Observable<List<InnerNotification>> getInnerNotification();

}
