/*
 * Cache key names for the diary module. Each key starts with the router's diary module name and an
 * underscore, which keeps it apart from keys stored by other modules.
 */
package com.ixvirio.app.diary.constant;

import com.dorrotro.common.router.Router;

public class CacheKeys {

    private static final String DIARY = Router.Diary.MODULE_NAME + "_";

    //日志内容缓存KEY
    public static final String LIST_DIARYMODEL_CACHE = DIARY + "list_diarymodel_cache";

    //回收站日志内容缓存KEY
    public static final String LIST_DIARYMODEL_TRASH_CACHE = DIARY + "list_diarymodel_trash_cache";

    //新建和编辑日志时候，临时缓存内容使用的KEY
    public static final String ADD_EDIT_DIARYMODEL_CACHE = DIARY + "add_edit_diaryModel_cache";
    //日记更新时间戳缓存
    public static final String DIARY_IDS_TS = DIARY + "key_diary_ids_ts";
}
