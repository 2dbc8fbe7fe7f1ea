/*
 * Lists forum groups under a header row of tip text, lets the user pick one, and on confirm
 * returns its id and name with RESULT_OK. Pages come from ForumGroupPresenter, keyed by the id of
 * the last group received: 0 asks for the first page, which replaces the list, and any other value
 * appends. The group to mark comes first from the launching intent and later from row taps.
 * showSelector matches it against the loaded rows, so a preselected group is only marked once its
 * page has arrived. The presenter follows this activity's start, resume, pause, stop and destroy
 * calls.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.ForumGroupModel;
import com.ixvirio.app.feature.forum.presenter.ForumGroupPresenter;
import com.ixvirio.app.feature.forum.view.ForumGroupView;
import com.ixvirio.app.feature.forum.view.adapter.ForumGroupSelectorAdapter;
import com.ixvirio.app.feature.forum.view.decoration.ForumGroupItemDecoration;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListSelectorItemViewHolder;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ForumGroupSelectActivity extends ForumBaseActivity implements ForumListSelectorItemViewHolder.SelectListener,
        ForumGroupView, RefreshRecyclerView.OnRefreshListener {

    /**
     * -1 means no group is chosen; the confirm button is enabled only once this holds another
     * value.
     */
    private int mGroupId = -1;
    /**
     * Paging cursor: 0 for the first page, otherwise the id of the last group in the previous
     * page, passed to getGroupList.
     */
    private int mLastGroupId = 0;
    private RefreshRecyclerView mRecyclerView;
    private List<ForumGroupModel> mForumGroupModelList;
    private ForumGroupSelectorAdapter mAdapter;
    /**
     * First row of the list, carrying only the tip text; it is put back at index 0 each time the
     * first page is reloaded.
     */
    private ForumGroupModel mHeaderData;
    private ForumActivityComponent mForumActivityComponent;
    /**
     * Row whose id matched mGroupId on a showSelector pass; backWithResult does nothing while it
     * is null.
     */
    private ForumGroupModel mCurrentGroup;
    private Button btnRight;

    @Inject
    protected ForumGroupPresenter mPresenter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_group_selector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.start();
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
    protected void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        mForumActivityComponent = DaggerForumActivityComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .forumActivityModule(new ForumActivityModule())
                .build();
        mForumActivityComponent.inject(this);
    }

    private void init() {
        mRecyclerView = findViewById(R.id.rlv_group);
        resolveToIntent(getIntent());
        initRecyclerView(mRecyclerView);
        // setView comes before the first request so the presenter has a view to render into when
        // results return.
        mPresenter.setView(this);
        reqGroupList(mLastGroupId);
    }

    private void initRecyclerView(ViewGroup rootView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ForumGroupItemDecoration(this, 1));
        mHeaderData = new ForumGroupModel();
        mHeaderData.setDescription(getResources().getString(R.string.forum_group_selector_tip));
        mForumGroupModelList = new ArrayList<>();
        mForumGroupModelList.add(mHeaderData);
        mAdapter = new ForumGroupSelectorAdapter(this, mForumGroupModelList);
        mAdapter.setItemSelectListener(this);
        mRecyclerView.setAdapter(mAdapter);

        View view = LayoutInflater.from(this).inflate(R.layout.view_forum_loadmore_progress, rootView, false);
        ForumListItemBaseViewHolder holder = new ForumListItemBaseViewHolder(view);
        mAdapter.setLoadMoreView(holder);
        // Load-more starts off; renderGroupList switches it on only when a full page arrives.
        mRecyclerView.disenableLoadmore();
        mRecyclerView.setOnRefreshListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(this, true, true, null));

        // Reads the spinner colour from a theme attribute and falls back to black if the theme
        // leaves it unset; recycle releases the TypedArray.
        TypedArray array = obtainStyledAttributes(new int[]{R.attr.forum_swiperefreshlayout_refrush});
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(array.getColor(0, Color.BLACK));
        array.recycle();
    }

    private void resolveToIntent(Intent intent) {
        mGroupId = Router.Forum.getForumGroupSelectStation(intent).getGroupId();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        btnRight = topBarLayout.addRightTextButton(R.string.confirm,
                R.id.ui_topbar_item_rgiht);
        btnRight.setOnClickListener(v -> backWithResult());
    }

    @Override
    public void onSelected(int groupId) {
        // Marks the tapped group, enables confirm and redraws every row.
        mGroupId = groupId;
        showSelector();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderGroupList(List<ForumGroupModel> list) {
        LogUtil.d("renderGroupList mLastGroupId {} ", mLastGroupId);
        // A full page is 20 groups, and fewer means the end was reached, so load-more is turned
        // off. Example: a first page of 20 enables it and sets the cursor to the 20th group's id;
        // a next page of 7 is appended, turns load-more off and moves the cursor to the 7th
        // group's id.
        if (null != list) {
            LogUtil.d("renderGroupList size = {}", list.size());
            // At cursor 0 the list is rebuilt as the header plus the new rows, dropping everything
            // loaded before a refresh.
            if (mLastGroupId == 0) {
                mForumGroupModelList.clear();
                mForumGroupModelList.add(mHeaderData);
                mForumGroupModelList.addAll(list);

                if (list.size() < 20) {
                    mRecyclerView.disenableLoadmore();
                } else {
                    mRecyclerView.enableLoadmore();
                }

            } else {
                if (list.size() < 20) {
                    mRecyclerView.disenableLoadmore();
                } else {
                    mRecyclerView.enableLoadmore();
                }
                mForumGroupModelList.addAll(list);
            }
            // An empty page leaves the cursor unchanged.
            if (!list.isEmpty()) {
                mLastGroupId = list.get(list.size() - 1).getId();
            }
            showSelector();
            mAdapter.notifyDataSetChanged();
        } else {
            // A null list on a later page only hides the load-more view; a null first page changes
            // nothing.
            if (mLastGroupId != 0) {
                mRecyclerView.hideLoadMoreView();
            }
        }
    }

    private void backWithResult() {
        if (null != mCurrentGroup) {
            Intent intent = new Intent();
            intent.putExtra("extra_group_id", mCurrentGroup.getId());
            intent.putExtra("extra_group_name", mCurrentGroup.getName());
            setResult(RESULT_OK, intent);
            back();
        }
    }

    private void showSelector() {
        // Selection is recomputed over every row, header included, so earlier marks are cleared;
        // mCurrentGroup keeps its previous value if no row matches.
        for (ForumGroupModel groupModel : mForumGroupModelList) {
            if (groupModel.getId() == mGroupId) {
                mCurrentGroup = groupModel;
                groupModel.setSelected(true);
            } else {
                groupModel.setSelected(false);
            }
        }

        // Nothing here disables the button, so once enabled it stays enabled.
        if (mGroupId != -1) {
            btnRight.setEnabled(true);
        }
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
    public void showError(String message) {

    }

    @Override
    public void onLoadMore() {
        reqGroupList(mLastGroupId);
    }

    @Override
    public void onRefresh() {
        // The cursor is reset before the request because renderGroupList checks it to treat the
        // response as a first page.
        mLastGroupId = 0;
        reqGroupList(0);
    }

    private void reqGroupList(int lastGroupId) {
        LogUtil.d("lastGroupId = {}", lastGroupId);
        if (null != mPresenter) {
            // Only first-page requests show the pull-to-refresh spinner; later pages use the
            // list's load-more view.
            if (lastGroupId == 0) {
                showLoading();
            }
            mPresenter.getGroupList(lastGroupId);
        }
    }

    @Override
    public Context context() {
        return this;
    }
}
