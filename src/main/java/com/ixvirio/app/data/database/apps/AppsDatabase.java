package com.ixvirio.app.data.database.apps;

import com.ixvirio.app.database.bean.ModuleEntity;

import java.util.List;

/**
 * The home screen's app modules kept in the user's database.
 */
public interface AppsDatabase {

    List<ModuleEntity> syncQueryAll();

    List<ModuleEntity> queryByParentId(String parentId);

    ModuleEntity queryById(String id);

    void evictAll();

    void insertOrReplace(ModuleEntity data);

    void syncInsetOrUpdateList(List<ModuleEntity> entityList);

    void asyncInsertOrUpdateList(List<ModuleEntity> entityList);

    void deleteTools(String id,String deleteType);

    void deleteByType(String deleteType);
}
