/*
 * Contract for mark records tied to a module id: saving one or many, updating value and shown
 * state, looking one up by mark id, listing entries by module-id prefix and level, and deleting.
 */
package com.ixvirio.app.data.database.mark;

import com.ixvirio.app.database.bean.MarkDBEntity;

import java.util.List;

public interface MarkDatabase {
    void insertOrReplaceList(List<MarkDBEntity> mList);

    void insertOrReplaceItem(MarkDBEntity mark);

    void update(MarkDBEntity mark);

    List<MarkDBEntity> queryAll();

    MarkDBEntity queryItem(int markId);

    List<MarkDBEntity> querySubList(MarkDBEntity parent);

    List<MarkDBEntity> querySubList(String moduleId, int level);

    void delete(MarkDBEntity mark);

    void deleteAll();
}
