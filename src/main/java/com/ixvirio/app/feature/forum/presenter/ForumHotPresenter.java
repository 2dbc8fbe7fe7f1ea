package com.ixvirio.app.feature.forum.presenter;

import com.dorrotro.lib.ads.entity.AdEntity;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.view.ForumListPageView;

/**
 * Presenter of the hot list: topics, ads and columns of the forum's first page.
 */
public interface ForumHotPresenter extends Presenter {
    void create();

    void updateEventLastUpdateTs();

    void deleteAd(AdEntity item);

    void deleteGdtAd(Object item);

    void getIndexList(long lastImportTs, int categoryId);

    ForumDataBaseModel getAdFromCache();

    void getFeedSdkConfig(long lastImportTs, int categoryId, boolean isLoadMore);

    ForumDataBaseModel getAdFromRemote(int categoryId, int site);

    void onCacheAdAttached();

    int getlastAdosition();

    void setlastAdosition(int position);

    void addCheck();

    void setView(ForumListPageView view);
}
