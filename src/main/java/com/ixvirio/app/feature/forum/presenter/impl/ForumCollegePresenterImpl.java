/*
 * Builds the college screen's list for ForumCollegeView. A refresh zips three requests (user info,
 * an optional banner and a sort header) into one list. If that list holds a sort header,
 * getMusicList fetches lesson pages one after another, appending to the shared mModelList and the
 * raw lesson list. Paging stops once the collected lessons reach the server's total or a page
 * yields no lesson models, and then the whole collection is rendered. The mIsRequesting flag
 * blocks overlapping refreshes, and a separate request reports through the event bus whether new
 * content exists.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.dorrotro.common.constant.Constant;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.university.UniversityLessonBannerEntity;
import com.ixvirio.app.data.entity.university.UniversityLessonEntity;
import com.ixvirio.app.data.entity.university.UserInfoEntity;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.feature.forum.event.CollegeEvent;
import com.ixvirio.app.feature.forum.model.CollegeDataMusicModel;
import com.ixvirio.app.feature.forum.model.CollegeDataSortModel;
import com.ixvirio.app.feature.forum.model.ForumCollegeDataBaseModel;
import com.ixvirio.app.feature.forum.model.mapper.ForumCollegeModelMapper;
import com.ixvirio.app.feature.forum.presenter.ForumCollegePresenter;
import com.ixvirio.app.feature.forum.repository.UniversityRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.feature.forum.view.ForumCollegeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;

@PerActivity
public class ForumCollegePresenterImpl implements ForumCollegePresenter {
    private ForumCollegeView mView;
    private UniversityRepository mRepository;
    private ForumCollegeModelMapper mModelMapper;
    private boolean mIsRequesting;
    /**
     * Rendered sequence: header models from the zipped requests followed by lesson models from
     * every fetched page; cleared at the start of each refresh.
     */
    private List<ForumCollegeDataBaseModel> mModelList = new ArrayList<>();
    /**
     * Raw lesson beans from every fetched page. Its size, not mModelList's, is compared with
     * musicTotal to decide whether to fetch another page, and it is what setSongList receives.
     */
    private List<UniversityLessonEntity.ListBean> mUniversityLessonEntityListBeanList = new ArrayList<>();
    /**
     * Lesson total reported by the server; set by the sort request and again from the sort header.
     */
    private int musicTotal;
    private final boolean DEFAULT_SORT = true;
    /**
     * 1 when the stored sort preference is true (the default), 0 otherwise; passed to every lesson
     * request.
     */
    private int mOrderType = 1;
    /**
     * 1-based page of the next lesson request; reset to 1 on each refresh and advanced once per
     * continued page.
     */
    private int mPageIndex = 1;

    @Inject
    public ForumCollegePresenterImpl(ForumCollegeModelMapper forumDataModelMapper) {
        // Only the mapper comes from the injector; the repository and its remote source are built
        // here.
        mRepository = new UniversityRepository(new RemoteDatasource(new ForumApi()));
        mModelMapper = forumDataModelMapper;
        mOrderType = SPTools.getAppSP().getBoolean(Constant.SORT_TAG, DEFAULT_SORT) ? 1 : 0;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void setView(ForumCollegeView view) {
        // Must be called before getIndexList, because the refresh callbacks and showTopicList use
        // mView without a null check.
        mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getIndexList() {
        // Only one refresh runs at a time. The flag is cleared in IndexListSubscript.hideLoading,
        // after the paged lesson fetch has delivered its result, or when no sort header arrives.
        if (!mIsRequesting) {
            mIsRequesting = true;
            // Runs apart from the zipped requests; its result only goes to the event bus and never
            // touches mIsRequesting.
            getRed();

            final Observable<List<ForumCollegeDataBaseModel>> userInfo = getUserInfoList().onErrorReturn(new Func1<Throwable, List<ForumCollegeDataBaseModel>>() {
                @Override
                public List<ForumCollegeDataBaseModel> call(Throwable throwable) {
                    return null;
                }
            });

            final Observable<List<ForumCollegeDataBaseModel>> sortList = getSortList().onErrorReturn(new Func1<Throwable, List<ForumCollegeDataBaseModel>>() {
                @Override
                public List<ForumCollegeDataBaseModel> call(Throwable throwable) {
                    return null;
                }
            });

            // zip waits for one list from each source and concatenates them in the order user
            // info, banner, sort, so the sort entries come last.
            final Observable<List<ForumCollegeDataBaseModel>> zip = Observable.zip(userInfo, getBannerList().onErrorReturn(new Func1<Throwable, List<ForumCollegeDataBaseModel>>() {
                @Override
                public List<ForumCollegeDataBaseModel> call(Throwable throwable) {
                    return null;
                }
            }), sortList, new Func3<List<ForumCollegeDataBaseModel>, List<ForumCollegeDataBaseModel>, List<ForumCollegeDataBaseModel>, List<ForumCollegeDataBaseModel>>() {
                @Override
                public List<ForumCollegeDataBaseModel> call(List<ForumCollegeDataBaseModel> forumDataBaseModels, List<ForumCollegeDataBaseModel> forumDataBaseModels2, List<ForumCollegeDataBaseModel> forumDataBaseModels3) {
                    List<ForumCollegeDataBaseModel> fl = new ArrayList<>();
                    fl.addAll(forumDataBaseModels);
                    fl.addAll(forumDataBaseModels2);
                    fl.addAll(forumDataBaseModels3);

                    return fl;
                }
            });
            zip.subscribe(new Action1<List<ForumCollegeDataBaseModel>>() {
                @Override
                public void call(List<ForumCollegeDataBaseModel> forumCollegeDataBaseModels) {
                    // Both lists are emptied before paging starts, so every refresh rebuilds the
                    // screen from scratch, with lesson pages appended after the headers added
                    // next.
                    mModelList.clear();
                    mUniversityLessonEntityListBeanList.clear();
                    mModelList.addAll(forumCollegeDataBaseModels);
                    CollegeDataSortModel sortModel = null;
                    // The sort header is looked for only at index 2 of a three-item list or index
                    // 1 of a two-item list; any other size, or another type in that slot, counts
                    // as no sort header. Example: [info, banner, sort] is checked at index 2, and
                    // [info, sort] at index 1.
                    if (forumCollegeDataBaseModels.size() == 3) {
                        ForumCollegeDataBaseModel model = forumCollegeDataBaseModels.get(2);
                        if (model instanceof CollegeDataSortModel) {
                            sortModel = (CollegeDataSortModel) model;
                            musicTotal = sortModel.getTotal();
                        }
                    } else if (forumCollegeDataBaseModels.size() == 2) {
                        ForumCollegeDataBaseModel model = forumCollegeDataBaseModels.get(1);
                        if (model instanceof CollegeDataSortModel) {
                            sortModel = (CollegeDataSortModel) model;
                        }

                    }

                    // With a sort header, paging restarts from page 1 using the order currently
                    // stored in preferences; without one, no lessons are fetched and the refresh
                    // ends here.
                    if (sortModel != null) {
                        musicTotal = sortModel.getTotal();
                        mPageIndex = 1;
                        mOrderType = SPTools.getAppSP().getBoolean(Constant.SORT_TAG, DEFAULT_SORT) ? 1 : 0;
                        getMusicList(mOrderType, mPageIndex);
                    } else {
                        mView.hideLoading();
                        mIsRequesting = false;
                    }

                }
            });
        }
    }

    /**
     * Adapts the callback-based user-info request to an Observable that emits one list and
     * completes. On failure it emits the mapper's result for null instead of an error, so the zip
     * still proceeds.
     */
    private Observable<List<ForumCollegeDataBaseModel>> getUserInfoList() {
        return Observable.create(new Observable.OnSubscribe<List<ForumCollegeDataBaseModel>>() {
            @Override
            public void call(final Subscriber<? super List<ForumCollegeDataBaseModel>> subscriber) {
                mRepository.getUserInfo(new DefaultSubscriber<UserInfoEntity>() {
                    @Override
                    public void onNext(UserInfoEntity entity) {
                        super.onNext(entity);
                        subscriber.onNext(mModelMapper.transformInfoList(entity));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        subscriber.onNext(mModelMapper.transformInfoList(null));
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }


    /**
     * Requests one page and decides in its callback whether to request the next, so pages are
     * fetched strictly in sequence by recursion, never in parallel. Both shared lists are only
     * appended to here; getIndexList clears them first.
     */
    private void getMusicList(final int order, final int page) {

        final Observable<List<ForumCollegeDataBaseModel>> musicList = Observable.create(new Observable.OnSubscribe<List<ForumCollegeDataBaseModel>>() {
            @Override
            public void call(final Subscriber<? super List<ForumCollegeDataBaseModel>> subscriber) {
                mRepository.getLessons(new DefaultSubscriber<UniversityLessonEntity>() {
                    @Override
                    public void onNext(UniversityLessonEntity entity) {
                        super.onNext(entity);
                        // A null entity or a failed request emits the mapper's empty-data list
                        // instead of an error, so the paging callback below always runs.
                        if (entity != null) {
                            // Beans are kept only from non-empty pages, while transformList still
                            // receives entity.getList() when it is empty.
                            if (entity.getList() != null && entity.getList().size() > 0) {
                                mUniversityLessonEntityListBeanList.addAll(entity.getList());
                            }
                            subscriber.onNext(mModelMapper.transformList(entity.getList()));
                            subscriber.onCompleted();
                        } else {
                            subscriber.onNext(mModelMapper.transformEmptyList());
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        subscriber.onNext(mModelMapper.transformEmptyList());
                        subscriber.onCompleted();
                    }
                }, order, page);
            }
        });

        musicList.subscribe(new Action1<List<ForumCollegeDataBaseModel>>() {
            @Override
            public void call(List<ForumCollegeDataBaseModel> list) {
                mModelList.addAll(list);
                // The loaded lesson count comes from the gathered lesson beans, so header entries
                // ahead of the lessons in mModelList are not counted. Example: total 25 with pages
                // of 10 gives counts 10, 20 and 30; the checks 10<25 and 20<25 continue, then 30<25 stops.
                // A failed page (the empty-data item) adds no lessons and stops the paging.
                if (list != null && list.size() > 0 && list.get(0) instanceof CollegeDataMusicModel && mModelList != null && mUniversityLessonEntityListBeanList.size() < musicTotal) {
                    mPageIndex++;
                    getMusicList(mOrderType, mPageIndex);
                } else {

                    // Paging is over: the view first receives every collected lesson bean, then
                    // the full model list goes through IndexListSubscript, which renders it, hides
                    // loading and clears mIsRequesting.
                    mView.setSongList(mUniversityLessonEntityListBeanList);

                    Observable<List<ForumCollegeDataBaseModel>> just = Observable.just(mModelList);
                    just.subscribe(new IndexListSubscript(mView));
                }
            }
        });
    }

    /**
     * Requests lessons with the current order and page only to read the total. It stores the total
     * in musicTotal and emits the sort header built from it, or emits the empty-data list on a
     * null response or a failure.
     */
    private Observable<List<ForumCollegeDataBaseModel>> getSortList() {
        return Observable.create(new Observable.OnSubscribe<List<ForumCollegeDataBaseModel>>() {
            @Override
            public void call(final Subscriber<? super List<ForumCollegeDataBaseModel>> subscriber) {
                subscriber.onStart();
                mRepository.getLessons(new DefaultSubscriber<UniversityLessonEntity>() {
                    @Override
                    public void onNext(UniversityLessonEntity universityLessonEntity) {
                        super.onNext(universityLessonEntity);
                        if (universityLessonEntity != null) {
                            musicTotal = universityLessonEntity.getTotal();
                            subscriber.onNext(mModelMapper.transformSortList(musicTotal));
                        } else {
                            subscriber.onNext(mModelMapper.transformEmptyList());
                        }

                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        subscriber.onNext(mModelMapper.transformEmptyList());
                        subscriber.onCompleted();

                    }
                }, mOrderType, mPageIndex);


            }
        });
    }


    /**
     * Emits banner models only when the response is non-null and its is_show flag is true. A
     * hidden banner, a null response or a failure yields an empty list, so the banner adds nothing
     * to the zipped result.
     */
    private Observable<List<ForumCollegeDataBaseModel>> getBannerList() {
        return Observable.create(new Observable.OnSubscribe<List<ForumCollegeDataBaseModel>>() {
            @Override
            public void call(final Subscriber<? super List<ForumCollegeDataBaseModel>> subscriber) {
                subscriber.onStart();
                mRepository.getBanner(new DefaultSubscriber<UniversityLessonBannerEntity>() {
                    @Override
                    public void onNext(UniversityLessonBannerEntity universityLessonBannerEntity) {
                        super.onNext(universityLessonBannerEntity);
                        LogUtil.d("banner is_show={},url={}",
                                universityLessonBannerEntity != null && universityLessonBannerEntity.isIs_show(),
                                universityLessonBannerEntity != null ? universityLessonBannerEntity.getUrl() : null);
                        if (universityLessonBannerEntity != null && universityLessonBannerEntity.isIs_show()) {
                            subscriber.onNext(mModelMapper.transformBannerList(universityLessonBannerEntity));
                        } else {
                            subscriber.onNext(new ArrayList<ForumCollegeDataBaseModel>());
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        subscriber.onNext(new ArrayList<ForumCollegeDataBaseModel>());
                        subscriber.onCompleted();
                    }
                });


            }
        });
    }


    /**
     * Reads has_new from the JSON response and posts it to CollegeEvent on the main thread. A body
     * that is not JSON or lacks a usable has_new throws JSONException, which is printed, and no
     * event is posted.
     */
    private void getRed() {
        mRepository.getRed(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean hasNew = jsonObject.getBoolean("has_new");

                    EventBus.postMain(CollegeEvent.class).updateCollegeRed(hasNew);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Final subscriber of a refresh. It holds the view weakly and skips a view that is gone, but
     * it clears mIsRequesting on every terminal path.
     */
    private class IndexListSubscript extends DefaultSubscriber<List<ForumCollegeDataBaseModel>> {
        private final WeakReference<ForumCollegeView> mForumView;

        IndexListSubscript(ForumCollegeView view) {
            mForumView = new WeakReference<>(view);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            LogUtil.d("karma data error={}", e.getMessage());
            hideLoading();
        }

        @Override
        public void onNext(List<ForumCollegeDataBaseModel> forumDataBaseModels) {
            // After Observable.just emits, onCompleted follows, so hideLoading runs twice per
            // delivery. The list is cleared after rendering, and the list delivered from
            // getMusicList is mModelList itself.
            super.onNext(forumDataBaseModels);
            hideLoading();
            showTopicList(forumDataBaseModels);
            forumDataBaseModels.clear();
        }

        private void hideLoading() {
            LogUtil.d("hideLoading");
            ForumCollegeView view = mForumView.get();
            if (view != null) {
                view.hideLoading();
            }
            // Cleared even when the view is gone, so a later getIndexList can start a new refresh.
            mIsRequesting = false;

        }
    }


    /**
     * Uses the strong mView field, not the weak reference that IndexListSubscript holds.
     */
    private void showTopicList(List<ForumCollegeDataBaseModel> forumDataBaseList) {
        if (forumDataBaseList != null) {

            mView.renderList(forumDataBaseList);
        }
    }


}
