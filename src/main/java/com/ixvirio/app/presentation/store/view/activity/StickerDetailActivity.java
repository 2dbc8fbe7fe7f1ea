/*
 * Shows one sticker pack with its cover images, name, introduction, a four-column grid of its
 * stickers and a download button that follows the pack's downloaded flag. The pack comes from the
 * launching intent. onCreate wires the views and the injected presenter, then initView fills the
 * header and asks the presenter for the items. Those items come back through renderStickerItems
 * into the list that the adapter and the preview listener share. Tapping download opens the
 * download screen for a result, and a RESULT_OK reply sets the flag, redraws the button and passes
 * the sticker id back to the screen that opened this one.
 */
package com.ixvirio.app.presentation.store.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.input.faces.FacePreviewWindow;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.store.internal.di.components.DaggerStoreActivityComponent;
import com.ixvirio.app.presentation.store.internal.di.components.StoreActivityComponent;
import com.ixvirio.app.presentation.store.internal.di.modules.StoreActivityModule;
import com.ixvirio.app.presentation.store.model.StickerItemModel;
import com.ixvirio.app.presentation.store.model.StickerModel;
import com.ixvirio.app.presentation.store.presenter.StickerDetailPresenter;
import com.ixvirio.app.presentation.store.view.OnPreviewTouchListener;
import com.ixvirio.app.presentation.store.view.StickerDetailView;
import com.ixvirio.app.presentation.store.view.adapter.StickerDetailItemAdapter;
import com.ixvirio.app.ui.component.view.recyclerview.CustomGridLayoutManager;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StickerDetailActivity extends LoveTitleBarActivity implements StickerDetailView {
    /**
     * Request code for the download screen; onActivityResult reacts only to replies that carry
     * this value.
     */
    private final int REQUESTCODE_DOWNLOAD = 20;
    @Inject
    protected StickerDetailPresenter mPresenter;

    private StickerModel mStickerModel;
    /**
     * One list instance is shared by the adapter and the preview callback; it is cleared and
     * refilled in place, never replaced, so both always read the current items.
     */
    private List<StickerItemModel> mStickerItemList;

    private ImageView mIvCoverBg;
    private ImageView mIvCover;
    private TextView mTvName;
    private Button mBtnDownload;
    private TextView mTvIntroduce;
    private RecyclerView mRecyclerView;
    private ScrollView mStoreScrollView;
    private StickerDetailItemAdapter mAdapter;
    private StoreActivityComponent mComponent;
    private FacePreviewWindow mFacePreviewWindow;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_sticker_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init() reads mPresenter, so injection must be complete by the time this call returns.
        super.onCreate(savedInstanceState);
        init();

    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        mComponent = DaggerStoreActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .storeActivityModule(new StoreActivityModule())
                .build();
        mComponent.inject(StickerDetailActivity.this);
    }

    private void init() {
        mIvCoverBg = findViewById(R.id.iv_cover_bg);
        mIvCover = findViewById(R.id.iv_cover);
        mTvName = findViewById(R.id.tv_name);
        mBtnDownload = findViewById(R.id.btn_download);
        mTvIntroduce = findViewById(R.id.tv_introduce);
        mRecyclerView = findViewById(R.id.rl_face);
        mStoreScrollView = findViewById(R.id.store_scrollView);
        // The presenter gets its view before initView asks it for items, so the results have
        // somewhere to be rendered.
        mPresenter.setView(this);
        if (mFacePreviewWindow == null) {
            mFacePreviewWindow = new FacePreviewWindow(StickerDetailActivity.this);
        }
        // Four columns; the last argument is 10dp converted to pixels for this screen's density.
        CustomGridLayoutManager mLayoutManager = new CustomGridLayoutManager(StickerDetailActivity.this, 4, ScreenUtils.dip2px(this, 10));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mStickerItemList = new ArrayList<>();
        mAdapter = new StickerDetailItemAdapter(StickerDetailActivity.this, mStickerItemList);
        mRecyclerView.setAdapter(mAdapter);
        // The grid is kept out of focus and the scroll view is sent to the top, so the screen
        // opens on the header rather than on the grid.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setFocusableInTouchMode(false);
        mStoreScrollView.smoothScrollTo(0, 0);
        IxvirioUtils.setViewOverScrollMode(mStoreScrollView);
        // long-press preview of a sticker in the grid
        mRecyclerView.setOnTouchListener(new OnPreviewTouchListener(mFacePreviewWindow, new OnPreviewTouchListener.OnFaceListener() {

            @Override
            public void onClick(String serverUrl) {
            }

            @Override
            public String getImageUrl(int index) {
                LogUtil.d("getImageUrl:{} {}", index, mStickerItemList.get(index).getUrl());
                return mStickerItemList.get(index).getUrl();
            }

            @Override
            public void onBannedScroll(boolean isOrientationHorizontal) {
            }
        }));

        initView();
    }

    private void initView() {
        // With no model in the intent the screen stays blank: no header, no button listener and no
        // item request.
        mStickerModel = (StickerModel) Router.FaceStore.getStickerDetailStation(getIntent()).getStickerModel();
        if (mStickerModel == null) {
            return;
        }
        GlideApp.with(this).load(new GlideUriBuilder(mStickerModel.getCoverUrl()).build()).defaultOptions(mStickerModel.getCoverUrl()).into(mIvCover);
        GlideApp.with(this).load(new GlideUriBuilder(mStickerModel.getCoverBgUrl()).build()).defaultOptions(mStickerModel.getCoverBgUrl()).into(mIvCoverBg);
        mTvName.setText(mStickerModel.getName());
        mTvIntroduce.setText(mStickerModel.getIntro());
        renderDownloadState();
        mPresenter.getAllStickerItem(mStickerModel.getId());
    }

    /**
     * A downloaded pack gets a muted "already downloaded" button with its listener removed, so
     * taps do nothing; otherwise purchase() attaches the download handler.
     */
    private void renderDownloadState() {
        if (mStickerModel.isDownload()) {
            mBtnDownload.setTextColor(Color.rgb(193, 200, 205));
            mBtnDownload.setText(getResources().getString(R.string.store_already_download));
            mBtnDownload.setBackgroundResource(R.drawable.store_download_btn);
            mBtnDownload.setOnClickListener(null);
        } else {
            purchase();
        }
    }

    @Override
    public void renderStickerItems(List<StickerItemModel> stickerItemModelList) {
        LogUtil.d("renderStickerItems list size {}", stickerItemModelList.size());
        mStickerItemList.clear();
        mStickerItemList.addAll(stickerItemModelList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing for a pack that is already downloaded; otherwise a tap first checks external
     * storage and shows a toast instead of downloading when storage is unavailable.
     */
    public void purchase() {
        if (mStickerModel.isDownload()) {
            return;
        }
        mBtnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!IxvirioUtils.getExternalStorageState()) {
                    TipsToastTools.showToast(R.string.sdcard_unmounted_tip3);
                    return;
                }
                getDownload();
            }
        });
    }

    /**
     * Opens the download screen with the current pack; its outcome returns through
     * onActivityResult under REQUESTCODE_DOWNLOAD.
     */
    public void getDownload() {
        Router.FaceStore.createStickerDownloadStation()
                .setStickerModel(mStickerModel)
                .startForResult(StickerDetailActivity.this, REQUESTCODE_DOWNLOAD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the flag untouched. Putting sticker_id
        // in the result lets the list screen mark the same pack as downloaded without reloading.
        if (Activity.RESULT_OK == resultCode && REQUESTCODE_DOWNLOAD == requestCode) {
            mStickerModel.setDownload(true);
            renderDownloadState();
            Intent intent = new Intent();
            intent.putExtra("sticker_id", mStickerModel.getId());
            setResult(Activity.RESULT_OK, intent);
        }
    }
}
