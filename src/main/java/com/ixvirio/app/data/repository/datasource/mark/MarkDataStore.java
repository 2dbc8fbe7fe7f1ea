/*
 * Contract for storing, reading and deleting mark entities, supporting whole lists, single items
 * looked up by id, and sub-lists.
 */
package com.ixvirio.app.data.repository.datasource.mark;

import com.ixvirio.app.database.bean.MarkDBEntity;

import java.util.List;

public interface MarkDataStore {

    void insertOrReplaceList(List<MarkDBEntity> entityList);

    void insertOrReplaceItem(MarkDBEntity entity);

    List<MarkDBEntity> queryAll();

    MarkDBEntity queryItem(int markId);

    List<MarkDBEntity> querySubList(MarkDBEntity entity);

    List<MarkDBEntity> querySubList(String markPath, int markLevel);

    void delete(MarkDBEntity delete);

    void deleteAll();

}
