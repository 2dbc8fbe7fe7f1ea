/*
 * Builds one face-panel category per downloaded sticker pack. buildUseCaseObservable reads the
 * pack records from StoreStickerRepository and orders them newest first with stickerSort. It then
 * loads each pack's stickers from disk through BigFaceUtils.getStickerList. Packs that yield
 * stickers become categories of type 2 with the pack name and a page count.
 */
package com.ixvirio.app.chatcommon.face;

import com.ixvirio.app.classes.chat.newinput.model.FaceCategory;
import com.ixvirio.app.classes.chat.newinput.model.Sticker;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.store.StickerData;
import com.ixvirio.app.domain.repository.StoreStickerRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Desc: 获取已下载的表情列表
 */
public class GetStickerListUseCase extends NewUseCase<List<FaceCategory<Sticker>>, Object> {

    private StoreStickerRepository mStoreStickerRepository;

    public static class Params {
        private String inviteCode;
        public Params(String inviteCode) {
            this.inviteCode = inviteCode;
        }
    }

    /**
     * Number of stickers per page used to compute each category's page count.
     */
    public final int PRE_PAGE_NUM = 8;

    @Inject
    public GetStickerListUseCase(ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread,
                                 StoreStickerRepository storeStickerRepository) {
        super(threadExecutor, postExecutionThread);
        this.mStoreStickerRepository = storeStickerRepository;
    }

    @Override
    protected Observable<List<FaceCategory<Sticker>>> buildUseCaseObservable(Object params) {

        // defer moves the repository read and disk parsing to subscription time, so each
        // subscriber sees the packs present then rather than when the Observable was built.
        return Observable.defer(() -> {
            List<StickerData> list = mStoreStickerRepository.getDownloadedStickerList();
            // Sorts the list returned by the repository in place, so the categories below follow
            // that order.
            stickerSort(list);
            List<FaceCategory<Sticker>> categories = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // The pack name is also its folder name under "faces", which getStickerList uses
                // to find config.json.
                String name =list.get(i).getName();
                List<Sticker> stickerList = BigFaceUtils.getStickerList(name);
                // Packs whose config is missing or lists no emotions are dropped, and the
                // remaining categories keep the sorted order.
                if (stickerList != null && !stickerList.isEmpty()) {
                    FaceCategory<Sticker> category = new FaceCategory<>();
                    category.setType(2);
                    category.setFaceList(stickerList);
                    category.setCategoryName(name);
                    // No extra slot is added here: 8 stickers give 1 page, and 9 give 2.
                    category.setPageNum((int) Math.ceil(stickerList.size() / (double)PRE_PAGE_NUM));
                    categories.add(category);
                }
            }
            return Observable.just(categories);
        });
    }

    /**
     * 按时间降序排列
     */
    private void stickerSort(List<StickerData> stickers){
        // A larger updateTs sorts first; equal timestamps return 0, and because Collections.sort
        // is stable, ties keep the repository's order.
        Collections.sort(stickers, new Comparator<StickerData>() {
            @Override
            public int compare(StickerData lhs, StickerData rhs) {
                if(lhs.getUpdateTs() > rhs.getUpdateTs()){
                    return -1;
                }else if(lhs.getUpdateTs() < rhs.getUpdateTs()){
                    return 1;
                }else {
                    return 0;
                }
            }
        });
    }

}
