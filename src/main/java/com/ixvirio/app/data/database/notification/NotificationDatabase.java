/*
 * Storage contract for notification rows: insert or update one entity, read all rows, or fetch one
 * by id. The implementation matches that id against the group id column.
 */
package com.ixvirio.app.data.database.notification;

import com.ixvirio.app.database.bean.InnerDBNotificationEntity;

import java.util.List;

//消息 入出方法
public interface NotificationDatabase {
    /**
     * @desction:新增或修改
     */
    void syncInsetOrUpdate(InnerDBNotificationEntity data);
    /**
     * @desction:全部查询
     */
    List<InnerDBNotificationEntity>  queryAll();

    InnerDBNotificationEntity queryItem(String id);
}
