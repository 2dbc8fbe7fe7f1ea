/*
 * Stores and reads ModuleEntity records through a user database operator, which every method gets
 * from one DatabaseOperatorFactory built at construction. Reads match rows by module id, parent id
 * or id. Writes either merge one record into the stored row with the same module id, or
 * batch-write a list after borrowing stored primary keys. Deletions target one row by id, or all
 * rows whose module id starts with a type prefix.
 */
package com.ixvirio.app.data.database.apps.impl;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.database.DatabaseOperatorFactory;
import com.ixvirio.app.data.database.apps.AppsDatabase;
import com.ixvirio.app.database.bean.ModuleEntity;
import com.ixvirio.app.database.bean.ModuleEntityDao;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppsDatabaseImpl implements AppsDatabase {

    /**
     * Built once from the injected DatabaseFactory and shared by all methods; each call asks it
     * for an operator bound to ModuleEntity.
     */
    private final DatabaseOperatorFactory mDatabaseOperatorFactory;

    @Inject
    public AppsDatabaseImpl(DatabaseFactory databaseFactory) {
        mDatabaseOperatorFactory = new DatabaseOperatorFactory(databaseFactory);
    }

    /**
     * Joins two queries so rows with module id "1_7" come last in the returned list; the first
     * result must be a non-null, mutable list because addAll is called on it.
     */
    @Override
   public List<ModuleEntity> syncQueryAll() {
        /**
         * 先查询非1_7模块的数据
         */
        List<ModuleEntity> moduleEntityList = mDatabaseOperatorFactory.createUserDatabaseOperator(ModuleEntity.class)
                .queryNotEQ(ModuleEntity.class, "1_7", ModuleEntityDao.Properties.ModuleId);
        /**
         * 再查询1_7模块的数据
         */

        moduleEntityList.addAll(mDatabaseOperatorFactory.createUserDatabaseOperator(ModuleEntity.class)
                .query(ModuleEntity.class, "1_7", ModuleEntityDao.Properties.ModuleId));
        return moduleEntityList;
    }

    /**
     * String.valueOf turns a null parentId into the text "null", so a null argument is matched as
     * that literal rather than rejected.
     */
    @Override
    public List<ModuleEntity> queryByParentId(String parentId) {
        return mDatabaseOperatorFactory.createUserDatabaseOperator(ModuleEntity.class)
                .queryLike(ModuleEntity.class, String.valueOf(parentId), ModuleEntityDao.Properties.ParentId);
    }

    /**
     * Returns the first row whose module id matches, or null when none does; further matches are
     * ignored.
     */
    @Override
    public ModuleEntity queryById(String id) {
        List<ModuleEntity> list = mDatabaseOperatorFactory.createUserDatabaseOperator(ModuleEntity.class)
                .query(ModuleEntity.class, String.valueOf(id), ModuleEntityDao.Properties.ModuleId);
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }
    @Override
    public void evictAll() {
        mDatabaseOperatorFactory.createUserDatabaseOperator(ModuleEntity.class)
                .deleteAll(ModuleEntity.class);
    }

    /**
     * Merges by module id. When a stored row exists, the twelve listed fields are copied from data
     * onto it and the stored object is written, so any other field it holds keeps its stored
     * value. Otherwise data itself is written. A null data fails at getModuleId.
     */
    @Override
    public void insertOrReplace(ModuleEntity data) {
        ModuleEntity temp = data;
        List<ModuleEntity> list = mDatabaseOperatorFactory.createUserDatabaseOperator(ModuleEntity.class)
                .query(ModuleEntity.class, data.getModuleId(), ModuleEntityDao.Properties.ModuleId);
        if (list == null || list.isEmpty()) {
            LogUtil.d("insert");
        } else {
            LogUtil.d("replace list size = {}", list.size());
            ModuleEntity local = list.get(0);

            local.setId(temp.getId());
            local.setCoupleOnly(temp.getCoupleOnly());
            local.setTitle(temp.getTitle());
            local.setModuleId(temp.getModuleId());
            local.setXeaUrl(temp.getXeaUrl());
            local.setSubTitle(temp.getSubTitle());
            local.setParentId(temp.getParentId());
            local.setSubIds(temp.getSubIds());
            local.setType(temp.getType());
            local.setIconUrl(temp.getIconUrl());
            local.setIconHeight(temp.getIconHeight());
            local.setIconWidth(temp.getIconWidth());

            // From here on the stored object, now carrying the new values, is what gets written.
            temp = local;
        }

        mDatabaseOperatorFactory.createUserDatabaseOperator(ModuleEntity.class)
                .insertOrReplace(temp);
    }

    /**
     * Runs insertOrReplace per element, so each entry costs one lookup and one write; a null or
     * empty list only logs.
     */
    @Override
    public void syncInsetOrUpdateList(List<ModuleEntity> entityList) {
        LogUtil.d("insertOrReplaceList");
        if (entityList != null && !entityList.isEmpty()) {
            LogUtil.d("insertOrReplaceList list size = {}", entityList.size());
            for (ModuleEntity moduleEntity : entityList) {
                insertOrReplace(moduleEntity);
            }
        }
    }

    @Override
    public void asyncInsertOrUpdateList(List<ModuleEntity> entityList) {
        LogUtil.d( "asyncInsertOrUpdateList");
        if(entityList != null && !entityList.isEmpty()){
            LogUtil.d("asyncInsertOrReplaceList list size = {}", entityList.size());
            // One full-table read replaces per-entry lookups; the nested loop below compares every
            // incoming entry against every stored row.
            List<ModuleEntity> list = mDatabaseOperatorFactory.createUserDatabaseOperator(ModuleEntity.class).queryAll(ModuleEntity.class);
            if (list != null && !list.isEmpty()) {
                for (ModuleEntity moduleEntity : entityList) {
                    for (ModuleEntity moduleEntity1 : list) {
                        // Entries or rows with an empty module id never match. On the first match
                        // the stored pkId is copied onto the caller's entity, which is changed in
                        // place, and no other stored field is carried over.
                        if (!StringUtils.isEmpty(moduleEntity.getModuleId()) && !StringUtils.isEmpty(moduleEntity1.getModuleId()) && moduleEntity.getModuleId().equals(moduleEntity1.getModuleId())) {
                            moduleEntity.setPkId(moduleEntity1.getPkId());
                            break;
                        }
                    }
                }
            }
            mDatabaseOperatorFactory.createUserDatabaseOperator(ModuleEntity.class)
                    .asyncInsertOrReplaceList(entityList);
        }
    }

    /**
     * Looks up by the Id property, not ModuleId, and considers only the first result. That row is
     * deleted only if its module id starts with deleteType: deleteType "1_" removes a row with
     * module id "1_7" but keeps one with "2_3".
     */
    @Override
    public void deleteTools(String id,String deleteType) {
        LogUtil.d("deleteTools data.getModuleId()");
        List<ModuleEntity> list = mDatabaseOperatorFactory.createUserDatabaseOperator(ModuleEntity.class)
                    .query(ModuleEntity.class, id, ModuleEntityDao.Properties.Id);
        if(null != list && !list.isEmpty()) {
            ModuleEntity data = null;
            if(list.size() > 0){
                if (list.get(0).getModuleId().startsWith(deleteType)){
                    //只删除相同类型的数据
                    data = list.get(0);
                }
            }

                if(data != null){
                    LogUtil.d("deleteTools data.getModuleId() {}",data.getModuleId());

                }

                if (data != null) {
                    mDatabaseOperatorFactory.createUserDatabaseOperator(ModuleEntity.class)
                            .delete(data);
                }
            }

      }

    /**
     * Scans every stored row, collects those whose non-empty module id starts with deleteType, and
     * removes them in one deleteList call; for "1_", ids "1_7" and "1_12" go while "2_1" stays.
     */
    @Override
    public void deleteByType(String deleteType) {
        List<ModuleEntity> toDeleteList = new ArrayList<>();
        List<ModuleEntity> entityList = mDatabaseOperatorFactory.createUserDatabaseOperator(ModuleEntity.class).queryAll(ModuleEntity.class);
            for (ModuleEntity moduleEntity : entityList) {
                //模块id前缀作为类型
                if(!StringUtils.isEmpty(moduleEntity.getModuleId())) {
                    if (moduleEntity.getModuleId().startsWith(deleteType)) {
                        //把工具SQLITE中的数据删除
                        LogUtil.d("deleteByType: {}",moduleEntity.getTitle());
                        toDeleteList.add(moduleEntity);
                    }
            }
        }
        mDatabaseOperatorFactory.createUserDatabaseOperator(ModuleEntity.class).deleteList(toDeleteList);
    }
}
