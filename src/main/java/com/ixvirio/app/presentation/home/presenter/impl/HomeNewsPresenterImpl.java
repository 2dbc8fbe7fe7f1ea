/*
 * Presenter for the home news feed. It loads reply updates from the server, keeps the local reply
 * cache held by HomeNewsCacheUtils in step with them, and hands view models to HomeNewsView.
 * getNewsList does the main work: it turns server ReplyList items into LoveTrackReplyEntity rows,
 * appends them to the cache, flags cached rows that the server lists as deleted, and persists the
 * newest opt id in user shared preferences. deleteItem changes the cache alone, and
 * getTrackDetails fetches one track for the view. setView must be called before any request, and
 * the AccountRepository is created on first use.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import android.text.TextUtils;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.database.bean.DynamicMessageDBEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;
import com.ixvirio.app.presentation.home.model.HomeNewsListModel;
import com.ixvirio.app.presentation.home.presenter.HomeNewsPresenter;
import com.ixvirio.app.presentation.home.view.HomeNewsView;
import com.ixvirio.app.utils.HomeNewsCacheUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeNewsPresenterImpl implements HomeNewsPresenter {

    /**
     * Receives every callback result. It is read from the subscribers without a null check, so
     * setView must come first.
     */
    private HomeNewsView mView;
    /**
     * Created lazily by the first request and then shared by getNewsList and getTrackDetails.
     */
    private AccountRepository accountRepository;

    @Inject
    public HomeNewsPresenterImpl() {

    }

    @Override
    public void setView(HomeNewsView view) {
        this.mView = view;
    }

    @Override
    public void getNewsList(long opt_id) {
        if (accountRepository == null)
            accountRepository = new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource());
        // opt_id is passed to the repository unchanged. onNext later stores the server's newest
        // opt id under home_news_opt_id, the same key the details presenter writes after deleting
        // a track.
        accountRepository.getNewsList(opt_id, new DefaultSubscriber<String>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The showLoading in onStart is matched by hideLoading here and in onCompleted, so
                // the indicator clears on either outcome.
                mView.hideLoading();
                LogUtil.e("getNewsList onError = {}", e.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading();
                LogUtil.e("getNewsList onStart =");
            }

            @Override
            public void onNext(String s) {
                LogUtil.e("getNewsList onNext = {}", s);
                super.onNext(s);
                if (!TextUtils.isEmpty(s)) {
                    HomeNewsListModel replyListModel = AppTools.getGson().fromJson(s, HomeNewsListModel.class);

                    if (replyListModel != null) {
                        //如果有回复的数据，做缓存处理
                        if (replyListModel.getReply_list() != null) {
                            // Converted entries are appended to the cache before the deletion pass
                            // below. This lets rows that arrive in this same response also be
                            // flagged by it.
                            HomeNewsCacheUtils.getInstance().setDataToCache(replyListModelToNewsModel(replyListModel.getReply_list()));
                        }

                        //如果Model层list数据不为空，做缓存列表的删除处理
                        if (replyListModel.getLover_del_opt_list() != null && replyListModel.getLover_del_opt_list().size() > 0) {
                            // The deletion pass works on the list returned by the cache. If that
                            // list is null or empty, the server's deletion list is ignored for
                            // this load.
                            List<LoveTrackReplyEntity> cacheList = HomeNewsCacheUtils.getInstance().getNewsCacheData();
                            List<HomeDynamicModel.OptInfo> listModel = replyListModel.getLover_del_opt_list();
                            if (cacheList != null && cacheList.size() > 0) {
                                //Model层和Cache层数据进行比对，设置删除,外层比model层，内层比cache层，对的上就设置删除状态
                                for (int i = 0; i < listModel.size(); i++) {
                                    HomeDynamicModel.OptInfo replyList = listModel.get(i);
                                    // The nested scan compares every deletion entry with every
                                    // cached row, and each row whose replyId matches gets the
                                    // flag, so duplicate rows are all marked. For example, an
                                    // entry with reply_id 7 and status 1 sets isDelete true on
                                    // cached reply 7, while status 0 sets it back to false.
                                    for (int j = 0; j < cacheList.size(); j++) {
                                        LoveTrackReplyEntity cacheData = cacheList.get(j);
                                        if (replyList.getReply_id() == cacheData.getReplyId()) {
                                            cacheData.setDelete(replyList.getStatus() == 1);
                                        }
                                    }
                                }
                                //处理完删除数据后，将数据存储到缓存中
                                HomeNewsCacheUtils.getInstance().clearCacheSaveNewList(cacheList);
                            }
                        }
                        //获取最新的opt_id的信息，持久化处理
                        if (replyListModel.getNewest_opt_info() != null) {
                            // Written only when newest_opt_info is present, so a response without
                            // it leaves the previously stored id in place.
                            HomeDynamicModel.OptInfo optInfo = replyListModel.getNewest_opt_info();
                            SPTools.getUserSP().put("home_news_opt_id", optInfo.getOpt_id());
                        }
                        // The view receives a fresh conversion of this response's reply_list only,
                        // not the merged cache. A null reply_list yields an empty list rather than
                        // null.
                        mView.setNewsList(replyListModelToNewsModel(replyListModel.getReply_list()));
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("getNewsList onCompleted =");
                mView.hideLoading();
            }
        });
    }

    @Override
    public void getTrackDetails(long track_id) {
        if (accountRepository == null)
            accountRepository = new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource());
        // Same loading pattern as getNewsList: shown in onStart and hidden in both terminal
        // callbacks.
        accountRepository.getTrackDetails(track_id, new DefaultSubscriber<String>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
                LogUtil.e("getTrackDetails onError - {}", e.toString());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("getTrackDetails onCompleted - ");
                mView.hideLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.e("getTrackDetails onStart - ");
                mView.showLoading();
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtil.e("getTrackDetails onNext - {}", s);
                if (!TextUtils.isEmpty(s)) {
                    HomeDynamicModel dynamicModel = AppTools.getGson().fromJson(s, HomeDynamicModel.class);
                    HomeDynamicModel.TrackList model = dynamicModel.getTrack_info();
                    // Only the track_info part reaches the view, through setNewsDetailsInfo rather
                    // than the list setter.
                    mView.setNewsDetailsInfo(model);
                }
            }
        });
    }

    @Override
    public void deleteItem(LoveTrackReplyEntity replyData) {
        // Works on the cache alone, with no server call. The list returned here must be non-null,
        // since size() is called on it directly.
        List<LoveTrackReplyEntity> cacheData = HomeNewsCacheUtils.getInstance().getNewsCacheData();
        for (int i = 0; i < cacheData.size(); i++) {
            LoveTrackReplyEntity model = cacheData.get(i);
            // Matches by reply id, not by object identity, so a different instance with the same
            // id is enough.
            if (model.getReplyId() == replyData.getReplyId()) {
                // The loop breaks right after this removal, so only the first match goes. The
                // cache is then cleared and refilled with the shortened list.
                cacheData.remove(model);
                HomeNewsCacheUtils.getInstance().clearNewsCache();
                HomeNewsCacheUtils.getInstance().setDataToCache(cacheData);
                // The success notice goes through showError, and updateData tells the view to
                // refresh. Neither runs when no cached reply matches.
                mView.showError("删除成功！");
                mView.updateData();
                break;
            }
        }
    }

    /**
     * Maps ReplyList items to database entities field by field, with the server's id stored as
     * reply_id. A null or empty input returns an empty list, never null.
     */
    public List<DynamicMessageDBEntity> replyModelToNewsModel(List<HomeDynamicModel.ReplyList> replyLists) {
        List<DynamicMessageDBEntity> data = new ArrayList<>();
        if (replyLists != null && replyLists.size() > 0) {
            for (HomeDynamicModel.ReplyList replyList : replyLists) {
                DynamicMessageDBEntity model = new DynamicMessageDBEntity();
                model.setTrack_id(replyList.getTrack_id());
                model.setReply_to_uid(replyList.getReply_to_uid());
                model.setReply_to_lover(replyList.isReply_to_lover());
                model.setSource(replyList.getSource());
                model.setIs_mine(replyList.isIs_mine());
                model.setDelete_status(replyList.getDelete_status());
                model.setData_type(replyList.getData_type());
                model.setCreated_ts(replyList.getCreated_ts());
                model.setContent(replyList.getContent());
                model.setReply_id(replyList.getId());
                data.add(model);
            }
        }
        return data;
    }

    /**
     * Builds display rows. It copies the reply fields, then fills sender and receiver names and
     * avatars from the current account's couple info, depending on who wrote the reply. A null or
     * empty input gives an empty list.
     */
    public List<LoveTrackReplyEntity> replyListModelToNewsModel(List<HomeDynamicModel.ReplyList> mModelList) {
        List<LoveTrackReplyEntity> data = new ArrayList<>();
        if (mModelList != null && mModelList.size() > 0) {
            for (HomeDynamicModel.ReplyList replyList : mModelList) {
                LoveTrackReplyEntity model = new LoveTrackReplyEntity();
                model.setContent(replyList.getContent());
                model.setCreatedTs(replyList.getCreated_ts());
                model.setReplyId(replyList.getId());
                model.setTrackId(replyList.getTrack_id());
                model.setReplyToLover(replyList.isReply_to_lover());
                model.setIsMine(replyList.isIs_mine());
                // Any non-zero delete_status counts as deleted; for example, a status of 2 marks
                // the row deleted just as 1 does.
                model.setDelete(replyList.getDelete_status() != 0);
                model.setDataType(replyList.getData_type());
                model.setSource(replyList.getSource());
                // The sender is the account itself when isMine is true, and the lover otherwise. A
                // receiver is filled only when isReplyToLover is true, and it is always the other
                // side of the couple. For example, a lover's reply with reply_to_lover true shows
                // the lover as sender and the account as receiver.
                if (model.isMine()) {
                    //自己发的消息
                    if (StringUtils.isEmpty(AccountManager.getAccount().getCoupleInfo().getNickname())) {
                        model.setSenderName("我");
                    } else {
                        model.setSenderName(AccountManager.getAccount().getCoupleInfo().getNickname());
                    }
                    model.setSenderIconUrl(AccountManager.getAccount().getCoupleInfo().getAvatar());

                    //显示自己——》恋人
                    if (model.isReplyToLover()) {
                        // Same rule for the receiver: an empty lover nickname gives the fixed
                        // label, and the lover avatar is used unchanged.
                        if (StringUtils.isEmpty(AccountManager.getAccount().getCoupleInfo().getLoverNickname())) {
                            model.setReceiverName("另一半");
                        } else {
                            model.setReceiverName(AccountManager.getAccount().getCoupleInfo().getLoverNickname());
                        }
                        model.setReceiverIconUrl(AccountManager.getAccount().getCoupleInfo().getLoverAvatar());
                    }
                } else {
                    //恋人发的消息
                    if (StringUtils.isEmpty(AccountManager.getAccount().getCoupleInfo().getLoverNickname())) {
                        model.setSenderName("另一半");
                    } else {
                        model.setSenderName(AccountManager.getAccount().getCoupleInfo().getLoverNickname());
                    }
                    model.setSenderIconUrl(AccountManager.getAccount().getCoupleInfo().getLoverAvatar());

                    //显示恋人——》自己
                    if (model.isReplyToLover()) {
                        if (StringUtils.isEmpty(AccountManager.getAccount().getCoupleInfo().getNickname())) {
                            model.setReceiverName("我");
                        } else {
                            model.setReceiverName(AccountManager.getAccount().getCoupleInfo().getNickname());
                        }
                        model.setReceiverIconUrl(AccountManager.getAccount().getCoupleInfo().getAvatar());
                    }
                }
                data.add(model);
            }
        }
        return data;
    }

    /**
     * Lifecycle hooks from the presenter interface are left empty, so requests are not tied to
     * them and mView is never cleared.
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
