/*
 * Loads the trashed-diary list page by page through a use case, converts each Diary list to
 * DiaryModels and hands it to the sender. mPageIndex holds the last page that returned items, so
 * refresh restarts from page 1 and loadMore asks for the page after it. Each first-page result is
 * also saved as JSON in the user security cache store, and loadCache reads that JSON back.
 */
package com.ixvirio.app.diary.model.task;

import com.google.gson.reflect.TypeToken;
import com.dorrotro.common.tools.AppTools;
import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.IDataCacheLoader;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.ixvirio.app.diary.constant.CacheKeys;
import com.ixvirio.app.diary.model.entry.DiaryModel;
import com.ixvirio.app.diary.model.mapper.DiaryDataMapper;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.interactor.diary.DiaryListUseTrashCase;
import com.ixvirio.app.domain.model.diary.Diary;
import com.ixvirio.app.utils.cachestore.Cache;
import com.ixvirio.app.utils.cachestore.CacheManager;

import java.lang.reflect.Type;
import java.util.List;

import rx.Subscriber;

public class DiaryTrashListDataSource implements IAsyncDataSource<List<DiaryModel>>, IDataCacheLoader<List<DiaryModel>> {
    private DiaryListUseTrashCase diaryListUseCase;
    /**
     * Starts at 1 and moves forward only when a requested page comes back non-empty.
     */
    private int mPageIndex = 1;
    private DiaryDataMapper mapper;
    /**
     * Reflects only the most recent response: true when that page held at least one diary.
     */
    private boolean hasMore;

    public DiaryTrashListDataSource(DiaryListUseTrashCase diaryListUseCase) {
        this.diaryListUseCase = diaryListUseCase;
        mapper = new DiaryDataMapper();
    }

    @Override
    public RequestHandle refresh(final ResponseSender<List<DiaryModel>> sender) throws Exception {
        mPageIndex = 1;
        // Example: refresh loads page 1 with 10 diaries, leaving mPageIndex at 1 and hasMore true;
        // loadMore then asks for page 2.
        return load(sender, mPageIndex);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<DiaryModel>> sender) throws Exception {
        return load(sender, mPageIndex + 1);
    }

    public RequestHandle load(final ResponseSender<List<DiaryModel>> sender, final int pageIndex) throws Exception {
        UseCaseParams params = new UseCaseParams();
        params.setInt("page_index", pageIndex);
        diaryListUseCase.execute(new Subscriber<List<Diary>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                sender.sendError(new Exception(e));
            }

            @Override
            public void onNext(final List<Diary> diarys) {
                // A null or empty list counts as the end, and mPageIndex is left alone, so a later
                // loadMore requests the same next page again.
                hasMore = diarys != null && diarys.size() > 0;
                if (hasMore) {
                    // remember the last page that was loaded
                    mPageIndex = pageIndex;
                }
                final List<DiaryModel> exticleModels = mapper.transformList(diarys);
                // Only the first page is cached, so loadMore results never overwrite the stored
                // list; an empty first page is stored too.
                if (pageIndex == 1) {
                    CacheManager.getUserSecurityCacheStore().save(CacheKeys.LIST_DIARYMODEL_TRASH_CACHE, AppTools.getGson().toJson(exticleModels));
                }
                sender.sendData(exticleModels);
            }
        }, params);
        return new UseCaseHandle(diaryListUseCase);
    }


    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public List<DiaryModel> loadCache(boolean refresh) {
        // The refresh flag is not read; null comes back when nothing is cached or the content
        // fails to parse.
        List<DiaryModel> diarys = null;
        try {
            Cache cache = CacheManager.getUserSecurityCacheStore().getCache(CacheKeys.LIST_DIARYMODEL_TRASH_CACHE);
            if (cache != null) {
                // The TypeToken keeps the generic element type, so Gson builds DiaryModel objects
                // instead of untyped maps.
                Type elementType = new TypeToken<List<DiaryModel>>() {
                }.getType();
                String content = cache.getContent();
                diarys = AppTools.getGson().fromJson(content, elementType);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return diarys;
    }
}
