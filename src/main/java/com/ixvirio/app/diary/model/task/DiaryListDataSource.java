/*
 * Loads the diary list in pages of 20 through DiaryListUseCase and can serve a cached first page
 * before the network answers. refresh loads from offset 0 and loadMore from the offset reached so
 * far. Each page that arrives advances that offset and sets hasMore. For the first page only, it
 * also saves the mapped models as JSON in the user security cache store, and loadCache reads them
 * back.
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
import com.ixvirio.app.domain.interactor.diary.DiaryListUseCase;
import com.ixvirio.app.domain.model.diary.Diary;
import com.ixvirio.app.utils.cachestore.Cache;
import com.ixvirio.app.utils.cachestore.CacheManager;

import java.lang.reflect.Type;
import java.util.List;

import rx.Subscriber;

/**
 * 类描述: 日记列表-数据分页加载器
 */
public class DiaryListDataSource implements IAsyncDataSource<List<DiaryModel>>, IDataCacheLoader<List<DiaryModel>> {
    /**
     * Reflects the last page received and stays false until a page arrives.
     */
    private boolean hasMore;
    private DiaryListUseCase diaryListUseCase;
    private DiaryDataMapper mapper;

    /**
     * The next offset for loadMore. It changes only when a page arrives, so a failed request
     * leaves it as it was.
     */
    private int mOffset;

    public DiaryListDataSource(DiaryListUseCase diaryListUseCase) {
        this.diaryListUseCase = diaryListUseCase;
        this.mapper = new DiaryDataMapper();

    }

    @Override
    public RequestHandle refresh(final ResponseSender<List<DiaryModel>> sender) throws Exception {
        return this.load(sender, 0);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<DiaryModel>> sender) throws Exception {
        return this.load(sender, mOffset);
    }

    public RequestHandle load(final ResponseSender<List<DiaryModel>> sender, final int offset) throws Exception {
        UseCaseParams diaryListParams = new UseCaseParams();
        diaryListParams.setInt("offset", offset);
        diaryListParams.setInt("limit", 20);
        diaryListUseCase.execute(new Subscriber<List<Diary>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                sender.sendError(new Exception(e));
            }

            @Override
            public void onNext(final List<Diary> diaries) {

                //偏移数据
                mOffset = offset + diaries.size();
                //是否有更多的数据
                hasMore = diaries.size() >= 20;

                List<DiaryModel> diaryModels = mapper.transformList(diaries);


                if (offset == 0) {
                    //第一页存储起来
                    CacheManager.getUserSecurityCacheStore().save(CacheKeys.LIST_DIARYMODEL_CACHE, AppTools.getGson().toJson(diaryModels));

                }

                sender.sendData(diaryModels);

            }
        }, diaryListParams);

        return new UseCaseHandle(diaryListUseCase);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }


    @Override
    public List<DiaryModel> loadCache(boolean isEmpty) {
        try {
            Cache cache = CacheManager.getUserSecurityCacheStore().getCache(CacheKeys.LIST_DIARYMODEL_CACHE);
            if (cache != null) {
                Type t = new TypeToken<List<DiaryModel>>() {
                }.getType();
                String content = cache.getContent();
                return AppTools.getGson().fromJson(content, t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
