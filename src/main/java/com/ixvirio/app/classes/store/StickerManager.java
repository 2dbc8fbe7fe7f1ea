/*
 * Singleton whose working part is a one-time migration. deleteOdlDB copies sticker rows from a
 * per-user legacy database file into the repository, then deletes the file and its journal. The
 * work runs on a background executor. transformList and transformItem turn each legacy BaseSticker
 * into a StickerModel, which the caller's mapper converts for the repository.
 */
package com.ixvirio.app.classes.store;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.store.sticker.BaseSticker;
import com.ixvirio.app.db.StickerDB;
import com.ixvirio.app.domain.repository.StoreStickerRepository;
import com.ixvirio.app.presentation.store.model.StickerModel;
import com.ixvirio.app.presentation.store.model.mapper.StickerModelMapper;
import com.ixvirio.app.utils.BigFaceUtils;
import com.ixvirio.app.utils.extras.DiskUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class StickerManager {
    public static final int PRE_PAGE_NUM = 8;

    private static StickerManager mStickerManager;

    private StickerManager() {
    }

    /**
     * Double-checked lazy creation. destroy nulls the field, so the next call builds a fresh
     * instance.
     */
    public static StickerManager getInstance() {
        if (mStickerManager == null) {
            synchronized (StickerManager.class) {
                if (mStickerManager == null) {
                    mStickerManager = new StickerManager();
                }
            }
        }
        return mStickerManager;
    }

    public static void destroy() {
        mStickerManager = null;
    }

    public void deleteAll() {
    }

    public void save(BaseSticker sticker) {
    }

    public Vector<BaseSticker> queryAll(int page) {
        return null;
    }

    public static void deleteOdlDB(StoreStickerRepository mRepository, StickerModelMapper mMapper) {
        // The legacy file is the user directory plus "<uid>-sticker.db". The existence check runs
        // on the caller's thread, and nothing is scheduled when the file is absent.
        final String path = DiskUtil.getUserDirPath(Ixvirio.getInstance(), AccountManager.getAccount().getUid()) + File.separator + AccountManager.getAccount().getUid() + "-sticker.db";
        File file = new File(path);
        if(file.exists()) {
            AppTools.getAppExecutors().backThread().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        StickerDB stickerDB = new StickerDB();
                        // A null or empty result skips the repository write, but the file is still
                        // deleted below.
                        List<BaseSticker> list = stickerDB.queryAll(100);
                        if(list != null && list.size() > 0) {
                            List<StickerModel> stickerModelList = transformList(list);
                            List<String> names = BigFaceUtils.getInstalldFaces();
                            // Each installed face name marks the first model with that name as
                            // downloaded and sets updateTs to now plus the name's index.
                            // Timestamps therefore follow the installed-list order; for example,
                            // the third name gets now + 2.
                            for(int i=0;i<names.size();i++) {
                                for (StickerModel model : stickerModelList) {
                                    if (names.get(i).equals(model.getName())) {
                                        model.setDownload(true);
                                        model.setUpdateTs(System.currentTimeMillis() + i);
                                        break;
                                    }
                                }
                            }
                            // Models are converted to repository data by the caller's mapper
                            // before the single list write.
                            mRepository.insertOrReplaceList(mMapper.transformStickerDataList(stickerModelList));
                        }

                        LogUtil.d("delete old db {}", file.getAbsolutePath());
                        LogUtil.d("delete old db {}", file.getName());
                        // Deletion only happens after the write returns. If any earlier step
                        // throws, the catch logs it and the file stays, so a later call sees it
                        // again and reruns the migration.
                        if (file.delete()) { // 删除旧数据库文件
                            LogUtil.d("delete old db end {}", file.getName());
                        }
                        File journalFile = new File(path + "-journal");
                        // The else branch logs both a missing journal and a failed delete.
                        if (journalFile.exists() && journalFile.delete()) { // 删除旧数据库日志文件
                            LogUtil.d("delete old db end {}", journalFile.getName());
                        } else {
                            LogUtil.d("delete old db null {}", journalFile.getName());
                        }
                    } catch (Exception e) {
                        LogUtil.d("Notification deleteOdlDB Error {}", e.getMessage());
                        e.printStackTrace();
                    }

                }

            });
        }
    }

    /**
     * Returns null, not an empty list, for null or empty input. The only caller passes a non-empty
     * list.
     */
    private static List<StickerModel> transformList(List<BaseSticker> stickers) {
        List<StickerModel> stickerModels = null;
        if (stickers != null && !stickers.isEmpty()) {
            stickerModels = new ArrayList<>();
            for (BaseSticker sticker : stickers) {
                StickerModel stickerModel = transformItem(sticker);
                stickerModels.add(stickerModel);
            }
        }
        return stickerModels;
    }

    /**
     * Copies fields one to one, except free, where the integer 1 becomes true and any other value
     * false. A null sticker yields null.
     */
    private static StickerModel transformItem(BaseSticker sticker) {
        StickerModel stickerModel = null;
        if (sticker != null) {
            stickerModel = new StickerModel();
            stickerModel.setId(sticker.getId());
            stickerModel.setName(sticker.getName());
            stickerModel.setIntro(sticker.getIntro());
            stickerModel.setThumbUrl(sticker.getThumb_url());
            stickerModel.setCoverUrl(sticker.getCover_url());
            stickerModel.setCoverBgUrl(sticker.getCover_bg_url());
            stickerModel.setFree(sticker.getFree() == 1);
            stickerModel.setPrice(sticker.getPrice());
            stickerModel.setVipPrice(sticker.getVip_price());
            stickerModel.setSort(sticker.getSort());

            stickerModel.setPurchased(sticker.isPurchased());
            stickerModel.setNew(sticker.isNew());
            stickerModel.setDownload(sticker.isDownload());
            stickerModel.setZipUrl(sticker.getZipUrl());
        }
        return stickerModel;
    }

}
