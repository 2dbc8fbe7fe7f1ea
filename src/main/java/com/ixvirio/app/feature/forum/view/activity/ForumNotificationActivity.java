/*
 * Lists forum notifications in a pull-to-refresh list, pages through them with a cursor, and opens
 * the topic, event or web page that a tapped notification points to. Dagger fills the presenter
 * and helpers in initializeInjector. onCreate then builds the list and the clear-confirm dialog,
 * hands itself to the presenter as its view, and clears the stored unread count and the red-point
 * badge. The presenter answers getList calls through renderList. renderList marks authors matching
 * mLoverId, decides whether more pages may load, and advances mLastPrivateId, the cursor that the
 * next onLoadMore sends. onRefresh resets the cursor to 0 so the next result replaces the list
 * instead of being appended; lifecycle callbacks are forwarded to the presenter.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.TogetherRedPointEvent;
import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.forum.ForumEventDetailStation;
import com.dorrotro.common.router.forum.TopicStation;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.ForumDataAuthorModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataNotificationModel;
import com.ixvirio.app.feature.forum.presenter.ForumNotificationPresenter;
import com.ixvirio.app.feature.forum.repository.AdRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.forum.view.ForumListPageView;
import com.ixvirio.app.feature.forum.view.adapter.ForumListPageAdapter;
import com.ixvirio.app.feature.forum.view.decoration.ForumListDividerDecoration;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class ForumNotificationActivity extends ForumBaseActivity implements ForumListPageView,
        ForumListPageAdapter.OnItemClickListener, RefreshRecyclerView.OnRefreshListener {
    /**
     * Receives results through the ForumListPageView methods below; onCreate gives it this view
     * before calling create.
     */
    @Inject
    protected ForumNotificationPresenter mPresenter;
    /**
     * 表情工厂
     */
    @Inject
    protected ClassicFaceFactory mFaceFactory;

    @Inject
    protected AppSettingsRepository mAppSettingsRepository;

    @Inject
    protected ForumHelper mForumHelper;

    @Inject
    protected ForumSettingRepository mForumSettingRepository;

    private ForumActivityComponent mForumActivityComponent;
    /**
     * The uid whose notifications get gender 2 in transform; it stays 0 until onCreate reads it
     * from mForumHelper.
     */
    protected int mLoverId = 0;

    private RefreshRecyclerView mRecyclerView;

    /**
     * Paging cursor: 0 means the next result replaces the list, and a value above 0 means it is
     * appended. renderList sets it from the id of an item with notiType 1.
     */
    private int mLastPrivateId;
    private ForumListPageAdapter mAdapter;

    /**
     * Built once in initViews and reused for every clear request.
     */
    private ConfirmDialog mTipDialog = null;


    private View mViewEmpty;
    private Button mRigthBtn;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_notification;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        topBarLayout.setTitle(R.string.forum_notification_title);

        mRigthBtn = topBarLayout.addRightTextButton(R.string.forum_notification_clear, R.id.ui_topbar_item_rgiht);
        mRigthBtn.setOnClickListener(v -> {
            // The listener only runs on a tap, after initViews has created mAdapter and
            // mTipDialog; the dialog is offered only when the list has items.
            if (mAdapter.getAdapterItemCount() > 0) {
                mTipDialog.show();
            }
        });

        // Replaces the base class's left views with one back button. The default skin gets a black
        // title, clear text and back icon; other skins get white.
        topBarLayout.removeAllLeftViews();
        if (SkinManager.getInstance().isDefaultSkin()) {
            topBarLayout.setTitleTextColor(Color.argb(255, 0, 0, 0));
            mRigthBtn.setTextColor(Color.argb(255, 0, 0, 0));
            topBarLayout.addLeftImageButton(com.ixvirio.app.common.R.drawable.black_back,
                    com.ixvirio.app.common.R.id.ui_topbar_item_left_back).setOnClickListener(customClickListener);
        } else {
            topBarLayout.setTitleTextColor(Color.argb(255, 255, 255, 255));
            mRigthBtn.setTextColor(Color.argb(255, 255, 255, 255));
            topBarLayout.addLeftBackImageButton().setOnClickListener(customClickListener);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();

        // setView comes before create so that the presenter has a view to call back.
        mPresenter.setView(this);
        mPresenter.create();
        mLoverId = mForumHelper.getForumLoverId();

        // Opening this screen clears the unread state: the stored count is removed and the
        // red-point badge is told to hide with a count of 0.
        SPTools.getUserSP().remove("key_forum_notification_count", true);
        EventBus.postMain(TogetherRedPointEvent.class).updateTogetherRedPoint(false, 0);
    }

    private void initViews() {
        mRecyclerView = findViewById(R.id.refresh_recycler_view);
        mViewEmpty = findViewById(R.id.view_empty);
        mAdapter = new ForumListPageAdapter(this, mFaceFactory, new AdRepository(new RemoteDatasource(new ForumApi())));


        // Reads the theme attribute for the refresh spinner colour, falling back to black; recycle
        // releases the TypedArray once the colour has been read.
        TypedArray tintTypeArray = obtainStyledAttributes(new int[]{R.attr.forum_swiperefreshlayout_refrush});
        int accentColor = tintTypeArray.getColor(0, Color.BLACK);
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(accentColor);
        tintTypeArray.recycle();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ForumNotificationActivity.this));
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.addItemDecoration(new ForumListDividerDecoration(1));


        View mLoadMoreView = LayoutInflater.from(ForumNotificationActivity.this).inflate(R.layout.view_forum_loadmore_progress, mRecyclerView, false);
        mAdapter.setLoadMoreView(new ForumListItemBaseViewHolder(mLoadMoreView));
        mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(this, true, true, null));
        mAdapter.setOnItemClickListener(this);
        // Load more stays off until renderList sees a full page.
        mRecyclerView.disenableLoadmore();

        mTipDialog = new ConfirmDialog(this);
        mTipDialog.hasCancelButton();
        mTipDialog.setMessage(R.string.forum_notification_clear_confirm);
        mTipDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // Clears on the presenter side and empties the adapter right away instead of
                // waiting for a reload.
                mPresenter.clear();
                mAdapter.refresh(null);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();

        // Builds the activity component from the application component and modules, then fills the
        // @Inject fields, which are null before this point.
        mForumActivityComponent = DaggerForumActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .forumActivityModule(new ForumActivityModule())
                .build();
        mForumActivityComponent.inject(this);
    }


    @Override
    public void renderList(List<ForumDataBaseModel> list) {
        LogUtil.d("mLastPrivateId = {}", mLastPrivateId);
        if (list != null) {
            // transform edits the models in place and returns the same list.
            List<ForumDataBaseModel> forumDataBaseModels = transform(list);
            LogUtil.d("list size = {}", forumDataBaseModels.size());
            int count = forumDataBaseModels.size();
            // 不计入开头数据类型为0的项
            for (ForumDataBaseModel model : forumDataBaseModels) {
                // Leading items of data type 0 are not counted, and counting stops at the first
                // item of any other type. Example: 22 items whose first 2 are type 0 give a count
                // of 20, so load more turns on; 21 items with the same 2 give 19, so it turns off.
                if (model.getDataType() == 0) {
                    count--;
                } else {
                    break;
                }
            }
            LogUtil.d("list count = {}", count);
            // A count below 20 is treated as the last page.
            if (count < 20) {
                mRecyclerView.disenableLoadmore();
            } else {
                mRecyclerView.enableLoadmore();
            }
            // mLastPrivateId changes only further down, so this choice uses the cursor the page
            // was requested with. Above 0 the page is appended; 0 (the first page or a refresh)
            // replaces the list.
            if (mLastPrivateId > 0) {
                mAdapter.refreshMore(forumDataBaseModels);
            } else {
                mAdapter.refresh(forumDataBaseModels);
            }

            if ((count > 0) && (!forumDataBaseModels.isEmpty())) {
                // Walks from the end and stops at the first notiType 1 item whose id is below the
                // cursor (any id when the cursor is 0). Example: cursor 0 with ids 50 (type 1), 40
                // (type 2), 30 (type 1) sets the cursor to 30. Every element must be a
                // ForumDataNotificationModel, as the casts here and in transform assume.
                for (int i = forumDataBaseModels.size() - 1; i >= 0 ; i--) {
                    ForumDataNotificationModel notificationModel = (ForumDataNotificationModel) forumDataBaseModels.get(i);
                    LogUtil.d("notificationModel id = {}, notiType = {}", notificationModel.getId(), notificationModel.getNotiType());
                    if (mLastPrivateId == 0 || mLastPrivateId > notificationModel.getId()) {
                        // 私信
                        if (notificationModel.getNotiType() == 1) {
                            mLastPrivateId = notificationModel.getId();
                            break;
                        }
                    }
                }
            }
        } else {
            // A null result empties the list and hides the load-more footer.
            mAdapter.refresh(null);
            mRecyclerView.hideLoadMoreView();
        }

        LogUtil.d("count = {}", mAdapter.getAdapterItemCount());
        // The empty view follows the adapter count after every result, including a null one.
        if (mAdapter.getAdapterItemCount() == 0) {
            mViewEmpty.setVisibility(View.VISIBLE);
        } else {
            mViewEmpty.setVisibility(View.GONE);
        }
        LogUtil.d("mLastPrivateId = {}", mLastPrivateId);
    }

    private List<ForumDataBaseModel> transform(List<ForumDataBaseModel> list) {
        for (ForumDataBaseModel model : list) {
            ForumDataNotificationModel notificationModel = (ForumDataNotificationModel) model;
            ForumDataAuthorModel authorModel = notificationModel.getAuthor();
            // Authors whose uid equals mLoverId get gender 2, and null authors are skipped. While
            // mLoverId is still 0, only uid 0 would match.
            if (authorModel != null && (mLoverId == authorModel.getUid())) {
                authorModel.setGender(2);
            }
        }
        return list;
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void canPost() {
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showLoading() {
        mRecyclerView.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the current cursor; the answer arrives through renderList.
        mPresenter.getList(mLastPrivateId);
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor to 0 makes renderList replace the list instead of appending to it.
        mLastPrivateId = 0;
        mPresenter.getList(mLastPrivateId);

    }

    @Override
    public void onItemClick(int event, ForumDataBaseModel forumDataBaseModel) {
        ForumDataNotificationModel notificationModel = (ForumDataNotificationModel) forumDataBaseModel;
        int outerType = notificationModel.getOuterType();
        // Routes by outer type: 1 to 5 open the topic page, 11 to 13 the event page, and 21 to 23
        // a web page; any other value does nothing.
        switch (outerType) {

            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                showTopicPage(notificationModel);
                break;
            case 11:
            case 12:
            case 13:
                showEventPage(notificationModel);
                break;
            case 21:
            case 22:
            case 23:
                showKOLPage(notificationModel);
                break;
            default:
                break;
        }
    }

    private void showTopicPage(ForumDataNotificationModel notificationModel) {
        TopicStation station = Router.Forum.createTopicStation();
        // Outer type 2 also highlights comments by the notification author's uid, so the author
        // must be non-null for that type.
        if (notificationModel.getOuterType() == 2) {
            station.setShowSpecialComment(true).setSpecialUid(notificationModel.getAuthor().getUid());
        }
        // Sends the notification id and this class's simple name along with the topic id.
        station.setTopicId(notificationModel.getOuterId())
                .setNotifyId(notificationModel.getId())
                .setFrom(this.getClass().getSimpleName())
                .start(this);
    }


    private void showEventPage(ForumDataNotificationModel notificationModel) {
        ForumEventDetailStation eventDetailStation = Router.Forum.createForumEventDetailStation();
        eventDetailStation.setEventId(notificationModel.getOuterId());
        // Type 13 opens the event without a notification id, while 11 and 12 pass it. The from
        // value here is the full class name, unlike the simple name used in showTopicPage.
        if (13 != notificationModel.getOuterType()) {
            eventDetailStation.setNotificationId(notificationModel.getId());
        }
        eventDetailStation.setFrom(getClass().getName());
        eventDetailStation.start(this);
    }

    private void showKOLPage(ForumDataNotificationModel notificationModel) {
        String url = notificationModel.getUrl();

        // Appends isNeedTitle=true with & when the URL already has a query and with ? otherwise:
        // page?a=1 becomes page?a=1&isNeedTitle=true, and page becomes page?isNeedTitle=true.
        // Empty or null URLs are passed on unchanged.
        if (!StringUtils.isEmpty(url)) {
            if (url.contains("?")) {
                url = url + "&" + "isNeedTitle=true";
            } else {
                url = url + "?" + "isNeedTitle=true";
            }
        }
        LogUtil.d("url = {}", url);

        // The web page opens in night mode when the forum profile's night theme is on.
        Router.Common.createWebViewStation()
                .setUrl(url)
                .setIsNight(mForumSettingRepository.getForumProfile().isNightTheme())
                .start(this);
    }
}
