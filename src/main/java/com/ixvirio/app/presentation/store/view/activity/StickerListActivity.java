/*
 * Lists the store's sticker packs and opens a detail or manager screen for a result. onCreate
 * wires the list, then tells the presenter to start and fetch the packs, which arrive through
 * renderStickerList; the lifecycle callbacks are forwarded to the presenter. Before display, each
 * pack's downloaded flag is checked again against the installed faces. Replies from the detail and
 * manager screens change that flag in place on the shared list and are followed by one adapter
 * refresh. Tapping a pack also clears its new mark and stores the change through the presenter.
 */
package com.ixvirio.app.presentation.store.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.store.internal.di.components.DaggerStoreActivityComponent;
import com.ixvirio.app.presentation.store.internal.di.components.StoreActivityComponent;
import com.ixvirio.app.presentation.store.internal.di.modules.StoreActivityModule;
import com.ixvirio.app.presentation.store.model.StickerModel;
import com.ixvirio.app.presentation.store.presenter.StickerListPresenter;
import com.ixvirio.app.presentation.store.view.StickerListView;
import com.ixvirio.app.presentation.store.view.adapter.StickerListAdapter;
import com.ixvirio.app.presentation.store.view.decoration.MineStickerItemDecoration;
import com.ixvirio.app.presentation.store.view.viewholder.StickerItemViewHolder;
import com.ixvirio.app.ui.component.view.ProgressView;
import com.ixvirio.app.utils.BigFaceUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StickerListActivity extends LoveTitleBarActivity implements StickerListView, StickerItemViewHolder.ItemClickListener {
    /**
     * Request codes that tell replies from the detail screen (10) apart from replies from the
     * manager screen (11) in onActivityResult.
     */
    private final int REQUESTCODE_DETAIL = 10;
    private final int REQUESTCODE_MANAGER = 11;

    @Inject
    protected StickerListPresenter mPresenter;

    private StoreActivityComponent mComponent;
    private ProgressView mProgressView;
    private RecyclerView mRecyclerView;
    /**
     * One list instance is shared with the adapter and updated in place, so the adapter's
     * reference stays valid.
     */
    private List<StickerModel> mStickerList;
    private StickerListAdapter mAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_sticker_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // init() has already attached the view to the presenter, so the list request has a view to
        // render into.
        mPresenter.onCreate();
        mPresenter.getStickerList();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        mComponent = DaggerStoreActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .storeActivityModule(new StoreActivityModule())
                .build();
        mComponent.inject(StickerListActivity.this);
    }

    private void init() {
        mRecyclerView = findViewById(R.id.rl_stickers);
        mProgressView = findViewById(R.id.progressView);
        mPresenter.setView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(StickerListActivity.this));
        mRecyclerView.addItemDecoration(new MineStickerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(this, true, true, null));
        mStickerList = new ArrayList<>();
        mAdapter = new StickerListAdapter(StickerListActivity.this, mStickerList);
        mAdapter.setItemClickListener(StickerListActivity.this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        topBarLayout.addRightImageButton(R.drawable.icon_face_setting, R.id.ui_topbar_item_rgiht)
                .setOnClickListener(view -> {
                    goToMineSticker();
                });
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
    public void showError(String err) {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void renderStickerList(List<StickerModel> stickerList) {
        LogUtil.d("renderStickerList list count {}", stickerList.size());
        // a sticker counts as downloaded only if its face files are actually installed
        for (StickerModel model : stickerList) {
            // The models from the presenter are changed in place before copying: a stored true
            // flag survives only when isFaceInstalled confirms the name, and a false flag stays
            // false.
            if (model.isDownload() && BigFaceUtils.isFaceInstalled(model.getName())) {
                model.setDownload(true);
            } else {
                model.setDownload(false);
            }
        }
        mStickerList.clear();
        mStickerList.addAll(stickerList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled, and a reply without a data intent changes nothing.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUESTCODE_DETAIL:
                    if (data != null) {
                        // A missing extra yields -1, which matches only a pack whose id is -1.
                        updateDetailItem(data.getIntExtra("sticker_id", -1));
                    }
                    break;
                case REQUESTCODE_MANAGER:
                    if (data != null) {
                        // The manager screen returns the ids of removed packs; a null or empty
                        // list leaves the packs untouched.
                        ArrayList<Integer> list = data.getIntegerArrayListExtra("remove_id_list");
                        updateRemoveItems(list);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stops at the first pack with this id and refreshes only when a pack matched.
     */
    private void updateDetailItem(int stickerID) {
        for (StickerModel model : mStickerList) {
            if (model.getId() == stickerID) {
                model.setDownload(true);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * For each removed id, clears the flag on the first pack with that id and skips unknown ids;
     * the adapter refreshes once after the whole batch. Example: ids [3, 7] with only pack 3
     * listed clears pack 3, followed by one refresh.
     */
    private void updateRemoveItems(ArrayList<Integer> removeIDList) {
        if (removeIDList != null && !removeIDList.isEmpty()) {
            for (int id : removeIDList) {
                for (StickerModel model : mStickerList) {
                    if (id == model.getId()) {
                        model.setDownload(false);
                        break;
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the manager with the "store" origin; its removals come back under REQUESTCODE_MANAGER.
     */
    private void goToMineSticker() {
        Router.FaceStore.createMineStickerStation()
                .setFrom("store")
                .startForResult(StickerListActivity.this, REQUESTCODE_MANAGER);
    }

    @Override
    public void onItemClick(StickerModel model) {
        if (model == null) {
            return;
        }
        // The new mark is cleared and stored before navigating, so the row is redrawn without it
        // even if the user leaves the detail screen at once.
        if (model.isNew()) {
            model.setNew(false);
            mPresenter.updateSticker(model);
            mAdapter.notifyDataSetChanged();
        }
        // The detail screen's RESULT_OK reply, carrying sticker_id, comes back under
        // REQUESTCODE_DETAIL.
        Router.FaceStore.createStickerDetailStation()
                .setStickerModel(model)
                .startForResult(StickerListActivity.this, REQUESTCODE_DETAIL);
    }
}
