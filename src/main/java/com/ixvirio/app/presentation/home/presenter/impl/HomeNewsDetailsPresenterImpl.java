/*
 * Presenter for a single item's detail screen. Each public method sends one request through a
 * lazily built AccountRepository and routes the result back to the HomeNewsDetailsView given to
 * setView. Every request uses an anonymous DefaultSubscriber<String> whose callbacks log, toggle
 * the loading indicator where that call uses one, parse a non-empty JSON reply with the shared
 * Gson from AppTools, and pass the model to the view. setView has to run before any request, since
 * every callback uses mView with no null check. Besides the view, the only state is the
 * repository, which is created on first use and then reused by every method.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import android.text.TextUtils;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.forum.model.CollegeDataMusicModel;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;
import com.ixvirio.app.presentation.home.model.ReplyModel;
import com.ixvirio.app.presentation.home.presenter.HomeNewsDetailsPresenter;
import com.ixvirio.app.presentation.home.view.HomeNewsDetailsView;

import javax.inject.Inject;

public class HomeNewsDetailsPresenterImpl implements HomeNewsDetailsPresenter {

    /**
     * Target of all callbacks. It is set by setView and read inside the subscribers, so it must be
     * non-null by the time a response arrives.
     */
    private HomeNewsDetailsView mView;
    /**
     * Not injected. Whichever request method runs first builds it, and it is kept for the
     * presenter's lifetime.
     */
    private AccountRepository accountRepository;

    @Inject
    public HomeNewsDetailsPresenterImpl(){

    }

    @Override
    public void setView(HomeNewsDetailsView view) {
        this.mView = view;
    }

    @Override
    public void getCoupleCollegeInfo(long lesson_id) {
        // The @Inject constructor leaves the repository null, so each public method repeats this
        // guard before using it.
        if (accountRepository == null)
            accountRepository = new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource());
        accountRepository.getCoupleCollegeInfo(lesson_id, new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("getCoupleCollegeInfo onError - {}", e.getMessage());
                // The indicator shown in onStart is cleared in both onError and onCompleted, so it
                // goes away whichever way the stream ends.
                mView.hideLoading();
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtil.e("getCoupleCollegeInfo onNext - {}", s);
                // An empty body is skipped, so setLessonInfo is not called and the view keeps its
                // current lesson data.
                if (!TextUtils.isEmpty(s)) {
                    CollegeDataMusicModel musicModel = AppTools.getGson().fromJson(s, CollegeDataMusicModel.class);
                    mView.setLessonInfo(musicModel);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.e("getCoupleCollegeInfo onStart - ");
                mView.showLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("getCoupleCollegeInfo onCompleted - ");
                mView.hideLoading();
            }
        });
    }

    @Override
    public void deleteTrackReply(long track_id, long reply_id) {
        if (accountRepository == null)
            accountRepository = new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource());
        // This request shows no loading indicator, so onStart and onCompleted only log.
        accountRepository.deleteTrackReply(track_id, reply_id, new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("deleteReply onError - {}", e.getMessage());
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtil.e("deleteReply onNext - {}", s);
                // The view drops the reply only when the server returns a non-empty body. On an
                // empty body or an error the list stays as it was. The ids passed on are the
                // method's own arguments, not values read from the response.
                if (!TextUtils.isEmpty(s)) {
                    mView.deleteTrackReply(track_id, reply_id);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.e("deleteReply onStart - ");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("delete onCompleted - ");
            }
        });
    }

    @Override
    public void addReply(long track_id, int reply_to_lover, int data_type, String content) {
        if (accountRepository == null)
            accountRepository = new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource());
        accountRepository.addReply(track_id, reply_to_lover, data_type, content, new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
                LogUtil.e("addReply onError - {}", e.getMessage());
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtil.e("addReply onNext - {}", s);
                if (!TextUtils.isEmpty(s)) {
                    ReplyModel replyModel = AppTools.getGson().fromJson(s,ReplyModel.class);
                    // The parsed ReplyModel is paired with the track id the caller sent; for
                    // example, addReply(15, ...) leads to setAddReply(15, model).
                    mView.setAddReply(track_id, replyModel);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading();
                LogUtil.e("addReply onStart - ");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.hideLoading();
                LogUtil.e("addReply onCompleted - ");
            }
        });
    }

    @Override
    public void deleteTrackDetails(long track_id, long opt_type, long opt_data_type) {
        if (accountRepository == null)
            accountRepository = new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource());
        accountRepository.deleteTrackDetails(track_id, opt_type, opt_data_type, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtil.e("deleteTrackDetails onNext - {}", s);
                if (!TextUtils.isEmpty(s)) {
                    HomeDynamicModel dynamicModel = AppTools.getGson().fromJson(s, HomeDynamicModel.class);

                    // The stored id comes from the response's opt_info. For example, an opt_info
                    // with opt_id 42 writes 42 under home_news_opt_id, the same key
                    // HomeNewsPresenterImpl writes after loading the news list. If opt_info or the
                    // parsed model is null, the stored value is left unchanged.
                    if (dynamicModel != null) {
                        HomeDynamicModel.OptInfo optInfo = dynamicModel.getOpt_info();
                        if (optInfo != null) {
                            SPTools.getUserSP().put("home_news_opt_id", optInfo.getOpt_id());
                        }
                    }
                }
                // Runs on every onNext, even when the body is empty or has no opt_info, so the
                // view removes the track whatever the payload holds.
                mView.deleteTrackUpdateView(track_id);
            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.e("deleteTrackDetails onStart - ");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("deleteTrackDetails onCompleted - ");
                // onStart here does not show the indicator, yet both terminal callbacks hide it.
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("deleteTrackDetails onError - {}", e.toString());
                mView.hideLoading();
            }
        });

    }

    @Override
    public void getTrackDetails(long track_id, boolean isShowLoading) {
        if (accountRepository == null)
            accountRepository = new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource());
        accountRepository.getTrackDetails(track_id, new DefaultSubscriber<String>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("getTrackDetails onError - {}", e.toString());
                // isShowLoading gates both showing and hiding. With false, the request never
                // touches the indicator, so a silent refresh leaves the screen as it is.
                if (isShowLoading) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("getTrackDetails onCompleted - ");
                if (isShowLoading) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.e("getTrackDetails onStart - ");
                if (isShowLoading)
                    mView.showLoading();
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtil.e("getTrackDetails onNext - {}", s);
                if (!TextUtils.isEmpty(s)) {
                    HomeDynamicModel dynamicModel = AppTools.getGson().fromJson(s, HomeDynamicModel.class);
                    // Only track_info is passed on; the rest of the parsed HomeDynamicModel is
                    // discarded.
                    HomeDynamicModel.TrackList model = dynamicModel.getTrack_info();
                    mView.setNewsList(model);
                }
            }
        });
    }

    /**
     * Lifecycle hooks required by the presenter interface. None of them cancels a running request
     * or clears mView.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }
}
