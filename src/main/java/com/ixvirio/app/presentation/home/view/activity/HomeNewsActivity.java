/*
 * Shows a list of reply entries (LoveTrackReplyEntity) fed from the HomeNewsCacheUtils cache and
 * from HomeNewsPresenter. onCreate registers on EventBus and builds the list. initData then uses
 * the intent to pick a mode: the new-reply mode shows a "more" footer and only what the presenter
 * returns, while the other mode shows the whole cache. In both modes it requests news from a
 * stored opt id. The presenter answers through the HomeNewsView callbacks. Pushes, delete events
 * and the clear button all reload from the cache. Every refresh goes through updateData(list),
 * which reverses the order and switches the empty view.
 */
package com.ixvirio.app.presentation.home.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.HomeTrackEvent;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.ui.widget.dialog.UIDialogAction;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.data.database.news.impl.DynamicDataBaseImpl;
import com.ixvirio.app.data.database.test.impl.TestEntityDataBaseImpl;
import com.ixvirio.app.data.xtcp.XTcpPush;
import com.ixvirio.app.database.bean.DynamicMessageDBEntity;
import com.ixvirio.app.database.bean.TestDBEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.event.DeleteTrackEvent;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeActivityComponent;
import com.ixvirio.app.presentation.home.internal.di.components.HomeActivityComponent;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;
import com.ixvirio.app.presentation.home.presenter.HomeNewsPresenter;
import com.ixvirio.app.presentation.home.view.HomeNewsView;
import com.ixvirio.app.presentation.home.view.adapter.HomeNewsAdapter;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerView;
import com.ixvirio.app.utils.HomeNewsCacheUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * 首页 - 回复列表
 */
public class HomeNewsActivity extends LoveTitleBarActivity implements HomeNewsView, HomeTrackEvent, RefreshRecyclerView.OnRefreshListener, HomeNewsAdapter.ReplyItemListener, DeleteTrackEvent {
    /**
     * Null until initializeInjector runs mHomeActivityComponent.inject(this); the same applies to
     * dynamicDataBase and testDataBase.
     */
    @Inject
    protected HomeNewsPresenter mPresenter;
    @Inject
    protected DynamicDataBaseImpl dynamicDataBase;

    private RefreshRecyclerView mRlvReply;
    private LinearLayout mLlEmpty;
    private HomeNewsAdapter mAdapter;
    private List<LoveTrackReplyEntity> mReplyList;
    private View mFooterView;

    private Button vRight;
    private BottomSheet mClearDialog;
    private HomeActivityComponent mHomeActivityComponent;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_home_reply_list;
    }



    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the component from the application component and the activity module, then
        // injects this activity through HomeNewsActivity_MembersInjector.
        mHomeActivityComponent = DaggerHomeActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        mHomeActivityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. While registered, push and delete events reach
        // onPushAddComment and deleteTrackUpdateData.
        EventBus.register(this);
        // initView must come before initData, because initData uses mAdapter and updateData
        // touches mRlvReply and mLlEmpty.
        initView();
        initData();

    }

    @Inject
    protected TestEntityDataBaseImpl testDataBase;

    private void test2() {
        //add
        TestDBEntity testDBEntity = new TestDBEntity();
        testDBEntity.setMes("我是测试msg的。");
        testDBEntity.setTitle("测试头部。");
        testDataBase.insertOrReplace(testDBEntity);
        //query
        LogUtil.e("测试数据库  数据  ----  {}", testDataBase.queryTestDBEntityList().toString());

    }

    private void test1() {
        List<DynamicMessageDBEntity> dynamicMessageDBEntities = new ArrayList<>();
        DynamicMessageDBEntity dynamicMessageDBEntity = new DynamicMessageDBEntity();
        dynamicMessageDBEntity.setContent("测试content的");
        dynamicMessageDBEntity.setCreated_ts(System.currentTimeMillis());
        dynamicMessageDBEntity.setData_type(1);
        dynamicMessageDBEntity.setDelete_status(0);
        dynamicMessageDBEntity.setIs_mine(true);
        dynamicMessageDBEntity.setReply_id(110L);
        dynamicMessageDBEntity.setSource("日记");
        dynamicMessageDBEntity.setReply_to_lover(false);
        dynamicMessageDBEntity.setReply_to_uid(111000);
        dynamicMessageDBEntity.setTrack_id(2222L);
        //add dataBase
        dynamicDataBase.insertOrReplaceItem(dynamicMessageDBEntity);
        //query dataBase
        LogUtil.e("测试数据库  数据  ----  {}", dynamicDataBase.queryDynamicMessageList().toString());
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // vRight is shown and hidden by the empty-view logic and coloured by updateStatusBar, so
        // both depend on this call having run.
        vRight = topBarLayout.addRightTextButton(R.string.clear, R.id.ui_topbar_item_rgiht);
        vRight.setOnClickListener(v -> showClearDialog());
        updateStatusBar();
    }

    private void initView() {
        mPresenter.setView(this);
        mRlvReply = findViewById(R.id.rlv_reply);
        mLlEmpty = findViewById(R.id.ll_empty);
        // The footer holds btn_more. Its clicks go through customClickListener to onClick, which
        // switches from new-reply mode to the full cache.
        mFooterView = LayoutInflater.from(this).inflate(R.layout.view_home_reply_footer, mRlvReply, false);
        // updateData clears and refills this list, then calls notifyDataSetChanged on the adapter
        // built from it.
        mReplyList = new ArrayList<>();
        mAdapter = new HomeNewsAdapter(mReplyList);
        mAdapter.setListener(this);
        mAdapter.setFooterView(mFooterView);
        View loadMoreView = LayoutInflater.from(this).inflate(com.ixvirio.app.feature.forum.R.layout.view_forum_loadmore_progress, mRlvReply, false);
        mAdapter.setLoadMoreView(new ForumListItemBaseViewHolder(loadMoreView));
        mRlvReply.setAdapter(mAdapter);
        // Pull-to-refresh and load-more are both turned off, which is why onRefresh and onLoadMore
        // do nothing.
        mRlvReply.getSwipeRefreshLayout().setEnabled(false);
        mRlvReply.setLayoutManager(new LinearLayoutManager(this));
        mRlvReply.setOnRefreshListener(this);
        mRlvReply.disenableLoadmore();
        mFooterView.findViewById(R.id.btn_more).setOnClickListener(customClickListener);
    }

    private void initData() {
        Intent intent = getIntent();
        // New-reply mode keeps the footer and waits for the presenter's list. Otherwise the footer
        // is hidden and the full cache is shown at once, before the request returns.
        if (Router.Home.getHomeReplyListStation(intent).getIsFromNewReply()) {
            mAdapter.setHasFoot(true);
        } else {
            mAdapter.setHasFoot(false);
            List<LoveTrackReplyEntity> newsCacheData = HomeNewsCacheUtils.getInstance().getNewsCacheData();
            updateData(newsCacheData);
        }
        // Uses home_news_opt_id when it is positive, otherwise home_opt_id. For example, 0 and 57
        // make the request use 57.
        long homeNewsOptId = SPTools.getUserSP().getLong("home_news_opt_id");
        if (homeNewsOptId <= 0) {
            homeNewsOptId = SPTools.getUserSP().getLong("home_opt_id");
        }
        mPresenter.getNewsList(homeNewsOptId);
    }

    // 加载较多获取
    private void getCacheNewsData() {
        // Reached from the footer's more button after the footer is hidden, so it shows the whole
        // cache in place of the new-reply list.
        List<LoveTrackReplyEntity> newsCacheData = HomeNewsCacheUtils.getInstance().getNewsCacheData();
        updateData(newsCacheData);
    }

    @Override
    public void showLoading() {
        showBlockLoading();
    }

    @Override
    public void hideLoading() {
        hideBlockLoading();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showError(String message) {
        TipsToastTools.showLongToast(message);
    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * No-op; deleting goes through showDeleteDialog and mPresenter.deleteItem.
     */
    @Override
    public void addreplyTrack() {
    }

    @Override
    public void deleteReplyTrack(long trackId, long mReplyId) {
    }

    private void showClearDialog() {
        // Built once and reused; its only action clears the cache, hides the footer, then reloads
        // from the cache through updateData().
        if (mClearDialog == null) {
            mClearDialog = new BottomSheet.BottomActionSheetBuilder(this)
                    .addAction(new UIDialogAction(this, R.string.home_reply_clear,
                            2, (dialog, which) -> {
                                dialog.dismiss();
                                HomeNewsCacheUtils.getInstance().clearNewsCache();//清空缓存
                                mAdapter.setHasFoot(false);
                                updateData();
                            }))
                    .build();
        }
        mClearDialog.show();
    }

    /**
     * Reloads from the cache. The presenter can call this through HomeNewsView, and the clear
     * action calls it too.
     */
    @Override
    public void updateData() {
        List<LoveTrackReplyEntity> replyList = HomeNewsCacheUtils.getInstance().getNewsCacheData();
        updateData(replyList);
    }

    @Override
    public void setNewsList(List<LoveTrackReplyEntity> list) {
        // With the footer (new-reply mode), only the given list is shown. Without it, the argument
        // is ignored and the whole cache is shown. After the user taps more, later results also
        // show the cache.
        if (mAdapter.hasFoot()) {
            updateData(list);
        } else {
            List<LoveTrackReplyEntity> replyList = HomeNewsCacheUtils.getInstance().getNewsCacheData();
            updateData(replyList);
        }
    }

    private void updateData(List<LoveTrackReplyEntity> list) {
        mReplyList.clear();
        // invertNewsList reverses the order of the list before it is shown.
        mReplyList.addAll(HomeNewsCacheUtils.getInstance().invertNewsList(list));
        mAdapter.notifyDataSetChanged();
        // The empty view appears only when the list is empty and there is no footer. In new-reply
        // mode an empty result still shows the list with its more footer.
        if (mReplyList.isEmpty() && !mAdapter.hasFoot()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_more) {
            // The footer is cleared first, so updateData's empty check and later setNewsList calls
            // treat the screen as full-cache mode.
            mAdapter.setHasFoot(false);
            getCacheNewsData();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onReplyItemClick(LoveTrackReplyEntity replyData) {
        if (replyData != null) {
            // Only the track id is sent; the details come back through setNewsDetailsInfo.
            mPresenter.getTrackDetails(replyData.getTrackId());
        }
    }

    @Override
    public void onReplyItemLongClick(LoveTrackReplyEntity replyData) {
        if (replyData != null) {
            showDeleteDialog(replyData);
        }
    }

    private void hideEmptyView() {
        mRlvReply.setVisibility(View.VISIBLE);
        mLlEmpty.setVisibility(View.GONE);
        vRight.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        mRlvReply.setVisibility(View.GONE);
        mLlEmpty.setVisibility(View.VISIBLE);
        vRight.setVisibility(View.GONE);
    }

    private void showDeleteDialog(final LoveTrackReplyEntity replyData) {
        // A new sheet is built on each long press because its action captures the pressed
        // replyData.
        new BottomSheet.BottomActionSheetBuilder(this)
                .addAction(new UIDialogAction(this, R.string.delete,
                        2, (dialog, which) -> {
                            dialog.dismiss();
                            mPresenter.deleteItem(replyData);
                        }))
                .build()
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    @Override
    public void onPushAddTrack(Object pushMessage) {

    }

    @Override
    public void onPushAddComment(Object pushMessage) {
        // The cast and getData run outside the try, so only JSON errors, such as a missing or
        // non-boolean HasNew, are caught and printed.
        XTcpPush tcpPush = (XTcpPush) pushMessage;
        String data = tcpPush.getPushMsg().getData();
        LogUtil.e("推送 onPushAddComment 动态消息列表页面 = {} ", data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getBoolean("HasNew")) {
                // Re-running initData re-reads the intent. If the screen was opened from a new
                // reply, this turns the footer back on even after the user tapped more, and it
                // sends a new request.
                initData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param event 被删除的 trackId
     */
    @Override
    public void deleteTrackUpdateData(long event) {
        // The deleted trackId is not used; the whole cache is reloaded and shown instead.
        List<LoveTrackReplyEntity> newsCacheData = HomeNewsCacheUtils.getInstance().getNewsCacheData();
        updateData(newsCacheData);
    }

    @Override
    public void setNewsDetailsInfo(HomeDynamicModel.TrackList track_info) {
        // A non-zero delete_status shows a notice whose two buttons both only dismiss it. Zero
        // opens the detail screen with this track.
        if (track_info.getDelete_status() != 0) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setConfirmText(R.string.confirm);
            confirmDialog.setMessage(R.string.content_delete);
            confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                }

            });
            confirmDialog.show();
        } else {
            Router.Home.createNewsDetailStation()
                    .setTrackObject(track_info)
                    .start(this);
        }
    }

    public void updateStatusBar() {
        // vRight is null until initTitleBar adds it, so each branch checks it. Any exception from
        // the skin lookup is logged and the colour is left unchanged.
        try {
            if (SkinManager.getInstance().isDefaultSkin()) {
                if (vRight != null) {
                    vRight.setTextColor(Color.BLACK);
                }
            } else {
                if (vRight != null) {
                    vRight.setTextColor(Color.WHITE);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }


}
