/*
 * Contract for a log table: writing entries now or asynchronously, reading a bounded batch,
 * finding the highest id, counting rows and removing rows by id.
 */
package com.ixvirio.app.data.database.logger;

import com.ixvirio.app.database.bean.LogEntity;

import java.util.List;

public interface LoggerDatabase {
    long insert(int priority, String message);

    void asyncInsert(int priority, String message);

    void deleteList(List<LogEntity> mList);

    List<LogEntity> query(int max);

    long queryMaxId();

    void deleteLe(long id);

    long getTableCount();
}
