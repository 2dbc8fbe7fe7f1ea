/*
 * Holds home-screen entity lists by type string in memory over AppsDatabase, with the XML defaults
 * from ToolsXmlParserHandler as a last resort for the "1_" type only. Reads try memory, then the
 * database through mManager, then for "1_" the XML. update replaces both the memory list and the
 * stored rows. insert and delete change the database and drop the group's memory list, so the next
 * read reloads it. There are two memory slots: one for "1_" and one shared by all other types.
 */
package com.ixvirio.app.data.cache.impl;

import android.content.Context;
import android.text.TextUtils;

import com.ixvirio.app.data.cache.HomeAppsCache;
import com.ixvirio.app.data.cache.UserCache;
import com.ixvirio.app.data.cache.defaultcache.ToolsXmlParserHandler;
import com.ixvirio.app.data.database.apps.AppsDataBaseManager;
import com.ixvirio.app.data.database.apps.AppsDatabase;
import com.ixvirio.app.data.entity.home.street.HomeStreetDataEntity;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * {@link HomeAppsCache} for implementation.
 */
@Singleton
public class HomeAppsCacheImpl implements HomeAppsCache {

    private final Context mContext;
    private final UserCache mUserCache;
    private final ToolsXmlParserHandler mToolsXmlParserHandler;
    private final AppsDatabase mAppsDatabase;
    /**
     * The "1_" type has its own memory list. Every other type shares this one, which is only
     * used for the type recorded in mHomeStreetType.
     */
    private List<HomeStreetDataEntity> mHomeStreetEntitys = null;
    /**
     * Type whose list currently occupies the shared slot; read compares against it to decide
     * whether that list can be reused.
     */
    private String mHomeStreetType = null;
    private List<HomeStreetDataEntity> mHomeAppEntitys = null;
    private AppsDataBaseManager mManager;


    /**
     * Constructs of {@link HomeAppsCache}.
     *
     * @param context A
     *                {@link Context}.
     */
    @Inject
    public HomeAppsCacheImpl(Context context, UserCache userCache, AppsDatabase database, AppsDataBaseManager manager) {
        this.mContext = context;
        this.mUserCache = userCache;
        // Parsing the XML here makes the fallback list ready before the first read.
        this.mToolsXmlParserHandler = new ToolsXmlParserHandler(context);
        this.mAppsDatabase = database;
        this.mManager = manager;
    }

    @Override
    public List<HomeStreetDataEntity> syncGet(String type) {
        return read(type);
    }

    @Override
    public void update(List<HomeStreetDataEntity> streetDataEntities, String type) {
        // The list passed in becomes the memory copy as is, so later changes to it by the caller
        // show up in reads.
        if ("1_".equals(type)) {
            mHomeAppEntitys = streetDataEntities;
        } else {
            mHomeStreetEntitys = streetDataEntities;
            mHomeStreetType = type;
        }
        save(streetDataEntities, type);
    }

    @Override
    public void insert(HomeStreetDataEntity streetDataEntity, String type) {
        if ("1_".equals(type)) {
            // Invalidation is by group: for any type other than "1_" the shared slot is cleared,
            // whichever type it held.
            mHomeAppEntitys = null;
        } else {
            mHomeStreetEntitys = null;
        }
        mManager.insertHomeStreetDataEntity(streetDataEntity, type);
    }

    @Override
    public void delete(String id, String type) {
        if ("1_".equals(type)) {
            mHomeAppEntitys = null;
        } else {
            mHomeStreetEntitys = null;
        }
        mAppsDatabase.deleteTools(id, type);
    }

    /**
     * 保存数据
     */
    private void save(List<HomeStreetDataEntity> entity, String type) {
        // Deleting all rows of the type first makes this a full replacement, not a merge: entities
        // missing from the new list disappear from storage.
        mAppsDatabase.deleteByType(type);
        mAppsDatabase.asyncInsertOrUpdateList(mManager.parserFromTreeStructure(entity, type));
    }


    /**
     * 读取数据
     */
    private List<HomeStreetDataEntity> read(String type) {
        List<HomeStreetDataEntity> list;
        // "1_" resolution order: memory, then database, then XML. Whatever is found, including the
        // XML list, is kept in memory and returned until update, insert or delete for "1_" clears
        // it.
        if ("1_".equals(type)) {
            //获取内存数据
            if (mHomeAppEntitys == null) {
                //获取数据库数据
                list = mManager.parserToTreeStructure(type);
                //获取xml数据（最后保底）
                if (list == null || list.isEmpty()) {
                    // This is the parser's own list object, so every fallback returns that same
                    // instance. It is null if the XML could not be loaded, in which case the next
                    // read tries the database again.
                    list = mToolsXmlParserHandler.getHomeStreetEntityList();
                    LogUtil.d("get xml ");
                }
                mHomeAppEntitys = list;
                LogUtil.d("get database ");
            } else {
                list = mHomeAppEntitys;
                LogUtil.d("get memory ");
            }
        } else {
            //获取内存数据
            if (mHomeStreetEntitys == null || !TextUtils.equals(type, mHomeStreetType)) {
                list = mManager.parserToTreeStructure(type);
                mHomeStreetEntitys = list;
                mHomeStreetType = type;
            } else {
                list = mHomeStreetEntitys;
            }
        }
        // Callers must handle a null result, which can come from either branch.
        if (list == null) {
            LogUtil.d("get null ");
        }
        return list;
    }

}
