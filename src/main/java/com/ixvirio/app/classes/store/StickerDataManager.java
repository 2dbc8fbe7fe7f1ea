/*
 * Keeps a process-wide, in-memory cache of stickers keyed by id, merged from two sources. The
 * store list (addAll) never overwrites a cached entry. The user's own list (addMineSticker) flags
 * existing entries as mine and refreshes their zip URL. Update methods mutate cached objects in
 * place, and every getter returns a fresh list of those same objects sorted by sort value.
 */
package com.ixvirio.app.classes.store;

import com.ixvirio.app.classes.common.redirectProtocol.Module.ModuleParser;
import com.ixvirio.app.classes.store.sticker.BaseSticker;
import com.ixvirio.app.classes.store.sticker.FaceSticker;
import com.ixvirio.app.model.RedHintsInfo;
import com.ixvirio.app.utils.BigFaceUtils;
import com.ixvirio.app.widget.remindButton.RedHintManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 数据管理器，负责管理小样图的数据变更
 */

public class StickerDataManager {
    /**
     * Id-to-sticker cache. Only getInstance takes a lock; none of the methods that read or write
     * this map do.
     */
    private HashMap<Integer, BaseSticker> stickerHashMap = new HashMap<>();


    private static StickerDataManager stickerDataManager;

    /**
     * Lazily creates the single instance, locking on the class on every call. clear empties the
     * map but never drops the instance.
     */
    public static StickerDataManager getInstance() {
        synchronized (StickerDataManager.class) {
            if (stickerDataManager == null) {
                stickerDataManager = new StickerDataManager();
            }
        }

        return stickerDataManager;
    }

    private StickerDataManager() {
    }


    public void addSticker(BaseSticker sticker) {
        insertOrUpdate(sticker);
    }

    /**
     * 现在商店列表过来的数据去重
     */
    public void addAll(List<BaseSticker> stickers) {
        for (int i = 0; i < stickers.size(); i++) {
            BaseSticker baseSticker = stickers.get(i);
            // Only the incoming object is marked. If its id is already cached, the cached entry
            // keeps its own download flag.
            if(BigFaceUtils.isFaceInstalled(baseSticker.getName())) {
                //如果已经下载了的大表情 根据文件夹确认状态
                baseSticker.setDownload(true);
            }

            // First writer wins: an id already cached, or repeated in the list, is skipped. For
            // example, ids 3, 5, 3 keep the first 3.
            if (!stickerHashMap.containsKey(baseSticker.getId())) {
                stickerHashMap.put(baseSticker.getId(), baseSticker);
            }
        }
        // Runs after every store merge so newly cached face stickers pick up their red-hint
        // records.
        updateRedHintsInfo();
    }

    /**
     * 我的小样图列表过来的数据做更新和添加 mylist
     * 如果已经在缓存中存在则标记为我的并更新zip的下载链接
     * 如果不存在则添加进去
     */
    public void addMineSticker(List<BaseSticker> stickers) {
        for (int i = 0; i < stickers.size(); i++) {
            BaseSticker baseSticker = stickers.get(i);
            if (!stickerHashMap.containsKey(baseSticker.getId())) {
                stickerHashMap.put(baseSticker.getId(), baseSticker);
            }else{
                // Only the mine flag and zip URL are copied onto the cached entry; other fields of
                // the incoming sticker are dropped.
                stickerHashMap.get(baseSticker.getId()).setMine(true);
                //缓存已经存在 更新下载地址
                stickerHashMap.get(baseSticker.getId()).setZipUrl(stickers.get(i).getZipUrl());
            }
        }

    }

    /**
     * 更新红点对应的obj
     */
    private void updateRedHintsInfo() {
        List<RedHintsInfo> infos = RedHintManager.getInstance().getRedHintsInfoListByModule("ixvirio.mine.face");
        if (null != infos && infos.size() > 0) {
            int id;
            for (int i = 0; i < infos.size(); i++) {
                RedHintsInfo info = infos.get(i);
                ModuleParser moduleParser = new ModuleParser(info.getModule());
                // The module string's operator must be numeric or Integer.valueOf throws. A
                // matching cached entry must be a FaceSticker because it is cast unchecked; ids
                // not in the cache are ignored.
                id = Integer.valueOf(moduleParser.parser().operator);
                FaceSticker sticker = null;
                if (stickerHashMap.containsKey(id)) {
                    sticker = (FaceSticker) stickerHashMap.get(id);
                }

                if (null != sticker) {
                    sticker.setRedHintsInfo(info);
                }

            }
        }
    }


    public void remove(int id) {
        stickerHashMap.remove(id);
    }

    public void remove(BaseSticker sticker) {
        if (sticker != null) {
            stickerHashMap.remove(sticker.getId());
        }
    }

    /**
     * Copies every state flag and the zip URL onto the cached entry. Unknown ids are ignored, not
     * inserted. Unlike insertOrUpdate, this also copies download and downloading.
     */
    public void update(BaseSticker sticker) {
        if (stickerHashMap.containsKey(sticker.getId())) {
            BaseSticker temp = stickerHashMap.get(sticker.getId());
            temp.setDownload(sticker.isDownload());
            temp.setDownloading(sticker.isDownloading());
            temp.setFree(sticker.getFree());
            temp.setMine(sticker.isMine());
            temp.setNew(sticker.isNew());
            temp.setPurchased(sticker.isPurchased());
            temp.setZipUrl(sticker.getZipUrl());
        }
    }

    public void updateNewState(BaseSticker sticker) {
        if (stickerHashMap.containsKey(sticker.getId())) {
            BaseSticker temp = stickerHashMap.get(sticker.getId());
            temp.setNew(false);
        }
    }

    public void updatePurchased(BaseSticker sticker) {
        if (stickerHashMap.containsKey(sticker.getId())) {
            BaseSticker temp = stickerHashMap.get(sticker.getId());
            temp.setPurchased(sticker.isPurchased());
        }
    }

    public void updateDownloadState(BaseSticker sticker) {
        if (stickerHashMap.containsKey(sticker.getId())) {
            BaseSticker temp = stickerHashMap.get(sticker.getId());
            temp.setDownload(sticker.isDownload());
        }
    }

    public void updateDownloadingState(BaseSticker sticker) {
        if (stickerHashMap.containsKey(sticker.getId())) {
            BaseSticker temp = stickerHashMap.get(sticker.getId());
            temp.setDownloading(sticker.isDownloading());
        }
    }

    /**
     * 获取列表
     */
    public List<BaseSticker> getStickers() {
        List<BaseSticker> temp = new ArrayList<>();

        Iterator iterator = stickerHashMap.keySet().iterator();
        while (iterator.hasNext()) {
            int id = (int) iterator.next();
            temp.add(stickerHashMap.get(id));
        }
        sort(temp);
        return temp;
    }

    /**
     * 获取我的图片列表
     *      动态拿当前表情数据中 mine为true的元素，做数据依赖（取当前最新）
     */
    public List<BaseSticker> getMyStickers() {
        // Reads the mine flag live from the cache, so the result reflects the latest
        // addMineSticker or update call.
        List<BaseSticker> temp = new ArrayList<>();
        Iterator iterator = stickerHashMap.keySet().iterator();
        while (iterator.hasNext()) {
            int id = (int) iterator.next();
            BaseSticker baseSticker =  stickerHashMap.get(id);
            if(baseSticker.isMine()) {
                temp.add(baseSticker);
            }
        }
        sort(temp);
        return temp;
    }

    /**
     * 获取所有已经下载了的大表情
     */
    public List<BaseSticker> getDownloadedStickers() {
        List<BaseSticker> temp = new ArrayList<>();
        Iterator iterator = stickerHashMap.keySet().iterator();
        while (iterator.hasNext()) {
            int id = (int) iterator.next();
            BaseSticker baseSticker =  stickerHashMap.get(id);
            if(baseSticker.isDownload()) {
                temp.add(baseSticker);
            }
        }
        sort(temp);
        return temp;
    }

    /**
     * Sorts in place, ascending by getSort. Collections.sort is stable, so equal values keep
     * HashMap iteration order; for example, sorts 2, 1, 2 become 1, 2, 2.
     */
    public void sort(List<BaseSticker> stickers) {
        /*对列表进行排序*/
        Collections.sort(stickers, new Comparator<BaseSticker>() {
            @Override
            public int compare(BaseSticker lhs, BaseSticker rhs) {
                if (lhs.getSort() > rhs.getSort()) {
                    return 1;
                } else if (lhs.getSort() < rhs.getSort()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
    }

    public BaseSticker getStickerById(int id) {
        return stickerHashMap.get(id);
    }

    /**
     * Existing entries take free, mine, new, purchased and zip URL from the argument but keep
     * their download and downloading flags. Unknown ids store the argument object itself.
     */
    public void insertOrUpdate(BaseSticker sticker) {
        if (stickerHashMap.containsKey(sticker.getId())) {
            BaseSticker temp = stickerHashMap.get(sticker.getId());
            temp.setFree(sticker.getFree());
            temp.setMine(sticker.isMine());
            temp.setNew(sticker.isNew());
            temp.setPurchased(sticker.isPurchased());
            temp.setZipUrl(sticker.getZipUrl());
        } else {
            stickerHashMap.put(sticker.getId(), sticker);
        }
    }


    /**
     * 初始化表情数据
     */
    public void insertAll(List<BaseSticker> list) {
        // Leaves the cache untouched; each sticker goes to StickerManager.save.
        for (BaseSticker sticker : list) {
            StickerManager.getInstance().save(sticker);
        }
    }

    public void clear() {
        stickerHashMap.clear();
    }

    public void destroy() {
    }

    /**
     * Changes the given list, not the cache. For each cached mine sticker, the first element with
     * the same id is set to mine, and also to downloaded when its face is installed.
     */
    public void updateMyStickers(List<BaseSticker> stickers) {
        List<BaseSticker> temp = getMyStickers();
        for(BaseSticker baseSticker : temp) {
            for(BaseSticker baseSticker1 : stickers) {
                if(baseSticker.getId() == baseSticker1.getId()) {
                    baseSticker1.setMine(true);
                    if(BigFaceUtils.isFaceInstalled(baseSticker1.getName())) {
                        //如果已经下载了的大表情 根据文件夹确认状态
                        baseSticker1.setDownload(true);
                    }
                    break;
                }
            }
        }
    }
}
