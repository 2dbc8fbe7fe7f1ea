/*
 * Storage contract for MarkData records: insert or replace one or many, query all or one by int
 * id, delete one or all.
 */
package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.mark.MarkData;

import java.util.List;

public interface MarkRepository {

    void insertOrReplaceItem(MarkData markData);

    void insertOrReplaceList(List<MarkData> markDataList);

    List<MarkData> queryAll();

    void delete(MarkData markData);

    void deleteAll();

    MarkData queryItem(int id);
}
