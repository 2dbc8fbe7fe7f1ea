/*
 * Screen that lists the user's installed stickers and lets them reorder them by drag and remove
 * them. init wires the views, the adapter and an ItemTouchHelper, then the injected presenter
 * fetches the list and calls back renderList and updateFaceCollectionEntr. The sort button toggles
 * move mode. Swaps reported by drags mark the order as changed, and leaving move mode saves it
 * through the presenter and posts a StickerFaceUpdateEvent. Removals update the presenter, the
 * list and the adapter, delete the sticker's folder, and collect ids that back() returns as the
 * activity result.
 */
package com.ixvirio.app.presentation.store.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.FileUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.data.database.face.event.StickerFaceUpdateEvent;
import com.ixvirio.app.presentation.store.internal.di.components.DaggerStoreActivityComponent;
import com.ixvirio.app.presentation.store.internal.di.components.StoreActivityComponent;
import com.ixvirio.app.presentation.store.internal.di.modules.StoreActivityModule;
import com.ixvirio.app.presentation.store.model.StickerModel;
import com.ixvirio.app.presentation.store.presenter.MineStickerPresenter;
import com.ixvirio.app.presentation.store.view.MineStickerView;
import com.ixvirio.app.presentation.store.view.adapter.MineStickerAdapter;
import com.ixvirio.app.presentation.store.view.decoration.MineStickerItemDecoration;
import com.ixvirio.app.presentation.store.view.viewholder.MineStickerViewHolder;
import com.ixvirio.app.ui.component.view.recyclerview.helper.OnStartDragListener;
import com.ixvirio.app.ui.component.view.recyclerview.helper.SimpleItemTouchHelperCallback;
import com.ixvirio.app.utils.BigFaceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的表情
 */
public class MineStickerActivity extends LoveTitleBarActivity implements MineStickerView,
        MineStickerAdapter.OnMoveListener, MineStickerViewHolder.OnItemClickListener, OnStartDragListener {
    private ItemTouchHelper mItemTouchHelper;
    private RecyclerView mRecyclerView;
    private MineStickerAdapter mAdapter;
    private List<StickerModel> mStickerList;
    private LinearLayout mRlEmpty;
    private RelativeLayout mRlList;
    private TextView mTvTips;
    /**
     * True while sort mode is on. Long-press dragging is enabled only then.
     */
    private boolean mIsSwipeMode = false;
    /**
     * Set by every swap and cleared when the order is saved. Leaving sort mode without any drag
     * therefore saves nothing and shows no toast.
     */
    private boolean mHasChanged = false;
    private Button btnRight;
    private LinearLayout mLlTips;
    /**
     * Last value received from the presenter. Sort mode hides the entry, and leaving sort mode
     * restores it only when this is true.
     */
    private boolean showCollectionEntr = false;

    @Override
    public int getContentLayout() {
        return R.layout.activity_mine_sticker;
    }


    /**
     * Ids of stickers removed on this screen. They are returned under "remove_id_list" only when
     * the list is not empty.
     */
    private ArrayList<Integer> mRemoveList = new ArrayList<>();

    @Inject
    protected MineStickerPresenter mPresenter;
    private StoreActivityComponent mComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();

        // This call must come after init, because init registers the view and creates the adapter
        // and list that the presenter's callbacks write into.
        mPresenter.getMineStickerList();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // The component is built from the application component, the activity module and a new
        // StoreActivityModule. inject then fills mPresenter.
        mComponent = DaggerStoreActivityComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .storeActivityModule(new StoreActivityModule())
                .build();
        mComponent.inject(this);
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

    private void init() {
        mRecyclerView = findViewById(R.id.rv_stickers);
        mRlList = findViewById(R.id.rl_list);
        mRlEmpty = findViewById(R.id.rl_empty);
        mTvTips = findViewById(R.id.tv_tips);
        mLlTips = findViewById(R.id.ll_tips);

        mPresenter.setView(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new MineStickerItemDecoration(this, LinearLayout.VERTICAL));
        mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(this, true, true, null));

        mStickerList = new ArrayList<>();
        mAdapter = new MineStickerAdapter(this, mStickerList);
        mAdapter.setListener(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Drag handling only works in sort mode, and swipe-to-dismiss is always off. Rows are
        // removed only through onRemoveClick.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter) {
            @Override
            public boolean isLongPressDragEnabled() {
                return mIsSwipeMode;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }
        };
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        // This is requested after the adapter exists, because the callback sets the flag on
        // mAdapter.
        mPresenter.updateFaceCollectionEntr();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        initTitleBarView();
    }

    private void initTitleBarView() {
        // When getFrom() is "chat", the default left views are replaced by a black close button
        // that calls back().
        if ("chat".equals(baseStation.getFrom())) {
            topBarLayout.removeAllLeftViews();
            Button btnClose = topBarLayout.addLeftTextButton(R.string.close, R.id.ui_topbar_item_left_back);
            btnClose.setOnClickListener(v -> back());
            btnClose.setTextColor(Color.BLACK);
        }

        btnRight = topBarLayout.addRightTextButton(R.string.sort, R.id.ui_topbar_item_rgiht);
        btnRight.setOnClickListener(v -> swipeMode());
        btnRight.setTextColor(Color.BLACK);
        // The sort button starts hidden, and showOrHideEmpty shows it only when at least one
        // sticker is listed.
        btnRight.setVisibility(View.GONE);
    }

    private void showOrHideEmpty() {
        // An empty list that shows the collection entry keeps the list area visible for that entry
        // but hides the tips. Otherwise the empty layout is shown. The sort button is hidden
        // whenever the list is empty.
        if (mStickerList == null || mStickerList.isEmpty()) {
            if (mAdapter.isShowCollectionEntr()) {
                mRlEmpty.setVisibility(View.GONE);
                mRlList.setVisibility(View.VISIBLE);
                mLlTips.setVisibility(View.GONE);
            } else {
                mRlEmpty.setVisibility(View.VISIBLE);
                mRlList.setVisibility(View.GONE);
            }
            btnRight.setVisibility(View.GONE);
        } else {
            mRlEmpty.setVisibility(View.GONE);
            mRlList.setVisibility(View.VISIBLE);
            mLlTips.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void back() {
        // The result is set only when something was removed. Otherwise it is left as is.
        if (!mRemoveList.isEmpty()) {
            Intent intent = new Intent();
            intent.putIntegerArrayListExtra("remove_id_list", mRemoveList);
            setResult(RESULT_OK, intent);
        }


        // The type defaults to 2. The "from" extra "chat" selects 1, and "store" or any other
        // value keeps 2. The value is handed to back(int).
        int type = 2;
        Intent intent = getIntent();
        if (intent != null) {
            String from = intent.getStringExtra("from");
            if ("store".equals(from)) {
                type = 2;
            } else if ("chat".equals(from)) {
                type = 1;
            }
        }
        back(type);
    }

    private void swipeMode() {
        // Entering sort mode swaps the tips text, hides the collection entry if it is shown, and
        // relabels the button. Leaving reverses this and then saves the order.
        if (!mIsSwipeMode) {
            mTvTips.setText(R.string.mine_sticker_tips);
            mIsSwipeMode = true;
            if (showCollectionEntr) {
                mAdapter.setShowCollectionEntr(false);
            }
            btnRight.setText(R.string.done);
        } else {
            mTvTips.setText(R.string.mine_sticker_tips_1);
            mIsSwipeMode = false;
            if (showCollectionEntr) {
                mAdapter.setShowCollectionEntr(true);
            }
            btnRight.setText(R.string.sort);
            updateChange();
        }
        // Every model's move flag is set and the whole list refreshed, so each row redraws in the
        // current mode.
        for (StickerModel model : mStickerList) {
            model.setMoveMode(mIsSwipeMode);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void updateChange() {
        // The flag is cleared before saving, so a later toggle without new swaps will not save or
        // notify again.
        if (mHasChanged) {
            mHasChanged = false;
            mPresenter.update(mStickerList);
            notifyChatActivityFaceChange();

            TipDialogTools.showOk(this, R.string.mine_sticker_sort_success, 1500L);
        }
    }

    private void notifyChatActivityFaceChange() {
        EventBus.postMain(StickerFaceUpdateEvent.class).onStickerFaceUpdate();
    }

    @Override
    public void renderList(List<StickerModel> stickerItemList) {
        // Stickers whose name BigFaceUtils does not report as installed are dropped. The removal
        // is done through the iterator, so the list passed in is changed too.
        if (stickerItemList != null) {
            Iterator<StickerModel> iterator = stickerItemList.iterator();
            StickerModel model;
            while (iterator.hasNext()) {
                model = iterator.next();
                if (!BigFaceUtils.isFaceInstalled(model.getName())) {
                    iterator.remove();
                }
            }

            // The adapter holds this same list instance from init, so the contents are replaced in
            // place rather than the field being reassigned. A null list simply clears it.
            mStickerList.clear();
            mStickerList.addAll(stickerItemList);
        } else {
            mStickerList.clear();
        }
        mAdapter.notifyDataSetChanged();
        showOrHideEmpty();
    }

    @Override
    public void updateFaceCollectionEntr(boolean show) {
        showCollectionEntr = show;
        if (show) {
            mAdapter.setShowCollectionEntr(true);
        } else {
            mAdapter.setShowCollectionEntr(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSwap(StickerModel model1, StickerModel model2) {
        // Only the swap is forwarded here. The whole order is saved when sort mode is left.
        mHasChanged = true;
        mPresenter.updateSwap(model1, model2);
    }

    @Override
    public void onRemoveClick(StickerModel stickerModel) {
        if (stickerModel != null) {
            // The lookup relies on StickerModel equality. A model not found gives -1 and the
            // method does nothing.
            int position = mStickerList.indexOf(stickerModel);
            LogUtil.d("remove stickerName = {}", stickerModel.getName());
            LogUtil.d("remove position = {}", position);
            if (position >= 0) {
                // The presenter, the list and the adapter are updated in that order with the same
                // position, so notifyItemRemoved matches the removed row.
                mPresenter.remove(stickerModel);
                mStickerList.remove(position);
                mAdapter.notifyItemRemoved(position);
                mRemoveList.add(stickerModel.getId());
                showOrHideEmpty();

                // 删除对应的大表情文件
                AppTools.mainHandler().post(() -> {
                    // This runs later on the main thread, after the method returns. Only an
                    // existing directory for the sticker name is deleted.
                    File file = BigFaceUtils.getFile(stickerModel.getName());
                    if (file.exists() && file.isDirectory()) {
                        FileUtils.deleteDir(file);
                    }
                });

                // 通知聊天界面更新表情
                notifyChatActivityFaceChange();
                TipDialogTools.showOk(this, R.string.mine_sticker_remove_success, 1500L);
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
