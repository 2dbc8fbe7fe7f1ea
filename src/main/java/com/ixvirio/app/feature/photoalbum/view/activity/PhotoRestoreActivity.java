/*
 * Lists photo timeline entries fetched through a remote data source and lets the user restore them
 * all, or restore or delete one by id. initView builds a PhotoRestorePresenter over a repository,
 * sets up the swipe layout and list, and requests the first page. The presenter answers through
 * loadData and loadMoreData, which fill the adapter and switch between the list and the empty view
 * via onChange. Stopping a scroll at the bottom of the list requests another page. The title bar's
 * restore button asks for confirmation before restoring everything, and only VIP users reach that
 * dialog.
 */
package com.ixvirio.app.feature.photoalbum.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.entity.VipEntity;
import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.tonicartos.superslim.LayoutManager;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.photoalbum.R;
import com.ixvirio.app.feature.photoalbum.api.PhotoApi;
import com.ixvirio.app.feature.photoalbum.api.PhotoRemoteDatasource;
import com.ixvirio.app.feature.photoalbum.api.PhotoRepository;
import com.ixvirio.app.feature.photoalbum.data.PhotoRestoreData;
import com.ixvirio.app.feature.photoalbum.internal.di.components.DaggerPhotoAlbumComponent;
import com.ixvirio.app.feature.photoalbum.internal.di.components.PhotoAlbumComponent;
import com.ixvirio.app.feature.photoalbum.internal.di.modules.PhotoAlbumModules;
import com.ixvirio.app.feature.photoalbum.presenter.AlbumPresenter;
import com.ixvirio.app.feature.photoalbum.presenter.PhotoRestorePresenter;
import com.ixvirio.app.feature.photoalbum.presenter.PhotoRestoreViewInterface;
import com.ixvirio.app.feature.photoalbum.view.adapter.PhotoRestoreAdapter;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.ui.component.view.SwipeRefreshLayout;
import com.ixvirio.app.ui.dialog.VipDialog;

import java.util.ArrayList;
import java.util.List;

public class PhotoRestoreActivity extends LoveTitleBarActivity implements SwipeRefreshLayout.OnLoadListener,
        SwipeRefreshLayout.OnRefreshListener, AlbumPresenter.OnDataEmptyListener, PhotoRestoreViewInterface {
    private static final String KEY_HEADER_POSITIONING = "key_header_mode";
    private static final String KEY_MARGINS_FIXED = "key_margins_fixed";
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private PhotoAlbumComponent mPhotoAlbumComponent;
    /**
     * Starts empty and is handed to the adapter when the list is built; this activity never adds
     * to it itself.
     */
    private List<PhotoRestoreData.TimelinesBean> mDataList = new ArrayList<>();
    private PhotoRestoreAdapter mPhotoRestoreAdapter;
    private boolean mAreMarginsFixed;
    private int mHeaderDisplay;
    private View mEmptyView;
    /**
     * Created by hand in initView rather than injected, so it stays null until onCreate has run;
     * the click listener, scroll listener and public restore and delete methods all depend on it.
     */
    protected PhotoRestorePresenter mPhotoRestorePresenter;

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // The component combines the activity module, the application-wide component and a new
        // PhotoAlbumModules; it is kept in a field, and inject(this) then fills this activity's
        // injected members.
        this.mPhotoAlbumComponent = DaggerPhotoAlbumComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .photoAlbumModules(new PhotoAlbumModules())
                .build();
        this.mPhotoAlbumComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void back() {
        // RESULT_OK with an empty Intent is set before the normal back handling, so the caller
        // gets OK whether or not anything was restored.
        setResult(RESULT_OK, new Intent());
        super.back();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The button's colour is chosen once, when the title bar is built: black on the default
        // skin, white on any other skin.
        Button rightTextButton = topBarLayout.addRightTextButton(R.string.restore, R.id.diarydelete_restore_text);
        rightTextButton.setOnClickListener(onClickRestoreListener);
        if (SkinManager.getInstance().isDefaultSkin()) {
            rightTextButton.setTextColor(Color.BLACK);
        } else {
            rightTextButton.setTextColor(Color.WHITE);
        }
    }

    private void initView() {
        // PhotoApi feeds a PhotoRemoteDatasource, which backs a PhotoRepository; this activity is
        // passed as the view that receives the data callbacks.
        mPhotoRestorePresenter = new PhotoRestorePresenter(new PhotoRepository(new PhotoRemoteDatasource(new PhotoApi())), this);
        this.mRecyclerView = findViewById(R.id.album_list_recyclerview);
        this.mEmptyView = findViewById(R.id.emptyLayout);
        this.mSwipeRefreshLayout = findViewById(R.id.album_list_SwipeRefreshLayout);
        this.mSwipeRefreshLayout.setTopColor(android.R.color.transparent, android.R.color.transparent, android.R.color.transparent, android.R.color.transparent);
        this.mSwipeRefreshLayout.setBottomColor(android.R.color.transparent, android.R.color.transparent, android.R.color.transparent, android.R.color.transparent);
        this.mSwipeRefreshLayout.setOnRefreshListener(this);
        this.mSwipeRefreshLayout.setOnLoadListener(this);
        // Both listeners are registered, but the mode is then set to DISABLED; further pages are
        // requested by the list's scroll listener.
        this.mSwipeRefreshLayout.setMode(SwipeRefreshLayout.Mode.DISABLED);
        initRecyclerView();
        // Must come after initRecyclerView, because the loadData callback writes into
        // mPhotoRestoreAdapter, which would still be null if a result came back earlier.
        this.mPhotoRestorePresenter.loadData();
    }

    private void initRecyclerView() {
        // The superslim LayoutManager is required: both paging paths cast getLayoutManager() back
        // to it to call findLastVisibleItem.
        this.mRecyclerView.setLayoutManager(new LayoutManager(this));
        this.mPhotoRestoreAdapter = new PhotoRestoreAdapter(this, mDataList);
        this.mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(this, true, true, new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Direction 1 is downward. So the next page is requested only when scrolling stops
                // at the very bottom, and again each time it stops there.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    // The last visible item is treated as the footer. When it holds the progress
                    // view, that view is stored as the list's tag; when it does not, the old tag
                    // stays and more data is still requested.
                    View footer = ((LayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItem();
                    View progress = footer.findViewById(R.id.item_album_progressView);
                    if (progress != null) {
                        mRecyclerView.setTag(progress);
                    }
                    mPhotoRestorePresenter.loadMoreData();
                }
            }
        }));
        this.mRecyclerView.setAdapter(this.mPhotoRestoreAdapter);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_photo_restore;
    }

    @Override
    public void onChange(boolean empty) {
        LogUtil.d("RXZ onChange(" + empty + ")");
        // True hides the swipe layout and shows the empty view; false does the reverse.
        if (empty) {
            this.mSwipeRefreshLayout.setVisibility(View.GONE);
            this.mEmptyView.setVisibility(View.VISIBLE);
        } else {
            this.mEmptyView.setVisibility(View.GONE);
            this.mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Only stops the refresh indicator; no data is reloaded.
        mSwipeRefreshLayout.setRefreshing(false);
        LogUtil.d("相册恢复页面刷新");
    }

    @Override
    public void onLoad() {
        LogUtil.d("相册恢复页面加载更多");
        // Same footer lookup as the scroll listener, but here the progress view is tagged on the
        // swipe layout instead of the list.
        View footer = ((LayoutManager) this.mRecyclerView.getLayoutManager()).findLastVisibleItem();
        View progress = footer.findViewById(R.id.item_album_progressView);
        if (progress != null) {
            mSwipeRefreshLayout.setTag(progress);
        }
        mPhotoRestorePresenter.loadMoreData();
    }

    @Override
    public void loadData(List<PhotoRestoreData.TimelinesBean> data) {
        // Emptiness is read from the adapter after initData, so it reflects what the adapter holds
        // rather than the size of this page.
        mPhotoRestoreAdapter.initData(data);
        onChange(mPhotoRestoreAdapter.getItemCount() == 0);
    }

    @Override
    public void loadMoreData(List<PhotoRestoreData.TimelinesBean> data) {
        // Handled exactly like loadData: the page goes through initData, and the empty view
        // returns if the adapter ends up with zero items.
        mPhotoRestoreAdapter.initData(data);
        onChange(mPhotoRestoreAdapter.getItemCount() == 0);
    }


    /**
     * 点击右上角按钮，点击进行恢复全部圾照片
     */
    private View.OnClickListener onClickRestoreListener = view -> {
        //弹框提示是否进行恢复
        if (isVip()) {
            // Reached only when isVip is true; otherwise a VipDialog is shown and nothing is
            // restored.
            ConfirmDialog mConfirmDialog = new ConfirmDialog(PhotoRestoreActivity.this);
            mConfirmDialog.hasCancelButton();
            mConfirmDialog.setMessage(R.string.diary_sure_restore);
            mConfirmDialog.setConfirmText(R.string.diary_restore);
            mConfirmDialog.setConfirmTextColor(Utils.getApp().getResources().getColor(R.color.color_confirm_dialog));
            mConfirmDialog.setCancelTextColor(Utils.getApp().getResources().getColor(R.color.color_cancel_dialog));
            mConfirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    // Cancel only closes the dialog; confirm closes it and then asks the presenter
                    // to restore all photos.
                    dialog.dismiss();
                    mPhotoRestorePresenter.restoreAllPhotos();
                }
            });
            mConfirmDialog.show();
        } else {
            new VipDialog(PhotoRestoreActivity.this).show();
        }

    };

    /**
     * The id and the adapter's listener are passed through unchanged, so the presenter, not this
     * activity, talks back to the adapter.
     */
    public void restoreSinglePhoto(int id, PhotoRestoreAdapter.onImageRestoreListener imageRestoreListener) {
        mPhotoRestorePresenter.restorephoto(id, imageRestoreListener);
    }

    /**
     * Like restoreSinglePhoto, this only forwards the id and the adapter's delete listener to the
     * presenter.
     */
    public void deletePhoto(int id, PhotoRestoreAdapter.onImageDeleteListener imageDeleteListener) {
        mPhotoRestorePresenter.deletePhoto(id,imageDeleteListener);
    }

    private boolean isVip() {
        // Read from user preferences under key_vip_data and parsed with Gson on every button
        // press; only status 1 counts as VIP, and any other value is treated as not VIP.
        String vipJson = SPTools.getUserSP().getString("key_vip_data");
        VipEntity vipEntity = AppTools.getGson().fromJson(vipJson, VipEntity.class);
        return vipEntity.status == 1;
    }

}
