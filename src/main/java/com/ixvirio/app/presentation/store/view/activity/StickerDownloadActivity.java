/*
 * Runs the download of one sticker pack and reports on it. init reads the pack from the intent,
 * shows its name and thumbnail and hands it to the presenter, which calls back with
 * updateProgress, downloadSuccess or downloadFailed. Success and failure each show a dialog, and a
 * click on that dialog stores the new downloaded flag through the presenter and leaves the screen.
 * The cancel icon asks for confirmation first. Each exit this class triggers goes through back(),
 * which posts a StickerFaceUpdateEvent on the main thread, and only the success path sets
 * RESULT_OK for the caller.
 */
package com.ixvirio.app.presentation.store.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.store.DownloadUtils;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.data.database.face.event.StickerFaceUpdateEvent;
import com.ixvirio.app.presentation.store.internal.di.components.DaggerStoreActivityComponent;
import com.ixvirio.app.presentation.store.internal.di.components.StoreActivityComponent;
import com.ixvirio.app.presentation.store.internal.di.modules.StoreActivityModule;
import com.ixvirio.app.presentation.store.model.StickerModel;
import com.ixvirio.app.presentation.store.presenter.StickerDownloadPresenter;
import com.ixvirio.app.presentation.store.view.StickerDownloadView;

import javax.inject.Inject;

public class StickerDownloadActivity extends LoveTitleBarActivity implements StickerDownloadView {
    @Inject
    protected StickerDownloadPresenter mPresenter;

    private StoreActivityComponent mComponent;
    private StickerModel mStickerModel;

    private TextView mTvName;
    private ImageView mIvThumb;
    private ProgressBar mPbDownloading;
    private TextView mTvDownloadSize;
    private ImageView mIvCancel;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_sticker_download;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        mComponent.inject(StickerDownloadActivity.this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The close button leaves without setting a result, so the caller gets Android's default
        // RESULT_CANCELED and keeps its download state.
        topBarLayout.addRightTextButton(R.string.store_close, R.id.ui_topbar_item_rgiht).setOnClickListener(view -> {
            back();
        });
    }

    private void init() {
        mTvName = findViewById(R.id.tv_name);
        mIvThumb = findViewById(R.id.iv_thumb);
        mPbDownloading = findViewById(R.id.pb_downloading);
        mTvDownloadSize = findViewById(R.id.tv_download_size);
        mIvCancel = findViewById(R.id.iv_cancel);
        mIvCancel.setOnClickListener(view -> {
            onCancelClick();
        });
        // The shared DownloadUtils.isShow flag is reset here on entry and again in each dialog
        // click handler below.
        DownloadUtils.isShow = false;
        mPresenter.setView(this);
        // With no model, nothing is shown and no download starts.
        mStickerModel = (StickerModel) Router.FaceStore.getStickerDownloadStation(getIntent()).getStickerModel();
        if (mStickerModel != null) {
            mTvName.setText(mStickerModel.getName());
            GlideApp.with(this).load(new GlideUriBuilder(mStickerModel.getThumbUrl()).build()).defaultOptions(mStickerModel.getThumbUrl()).into(mIvThumb);
            mPresenter.download(mStickerModel);
        }
    }

    private void onCancelClick() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(getString(R.string.store_cancel_download_title) + "\n\n" + getString(R.string.store_cancel_download_tip));
        // Taps outside the dialog and the back key do not dismiss it, so the user has to pick one
        // of the two listeners below.
        dialog.setCancelable(false);
        dialog.hasCancelButton();
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dlg) {
                DownloadUtils.isShow = false;
                dlg.dismiss();
            }

            @Override
            public void onConfirm(Dialog dlg) {
                DownloadUtils.isShow = false;
                if (mStickerModel != null) {
                    mStickerModel.setDownload(false);
                    mPresenter.updateSticker(mStickerModel);
                    mPresenter.cancelAction();
                }
                back();
                dlg.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void updateProgress(int progress, long downloaded, long total) {
        // Shows the raw counters, e.g. downloaded 120 and total 480 read "120/480 KBytes";
        // progress is set on the bar as given, not derived here.
        mTvDownloadSize.setText(downloaded + "/" + total + " KBytes");
        mPbDownloading.setProgress(progress);
    }

    @Override
    public void downloadSuccess() {
        // isFinishing keeps a dialog from being shown on an activity that is already closing.
        if (!isFinishing()) {
            DownloadUtils.finishDownload(this, mStickerModel.getName(), new DownloadUtils.OnClickListener() {
                @Override
                public void onClick() {
                    LogUtil.d("downloadSuccess");
                    DownloadUtils.isShow = false;
                    // The update time is stamped in milliseconds before the presenter stores the
                    // pack. RESULT_OK, sent with no data, is what the detail screen checks to mark
                    // the pack as downloaded.
                    mStickerModel.setDownload(true);
                    mStickerModel.setUpdateTs(System.currentTimeMillis());
                    mPresenter.updateSticker(mStickerModel);
                    StickerDownloadActivity.this.setResult(RESULT_OK);
                    back();
                }
            });
        }
    }

    @Override
    public void back() {
        // Posting after super.back() tells StickerFaceUpdateEvent listeners to refresh, whether
        // the download succeeded, failed or was cancelled.
        super.back();
        EventBus.postMain(StickerFaceUpdateEvent.class).onStickerFaceUpdate();
    }

    @Override
    public void downloadFailed() {
        if (!isFinishing()) {
            DownloadUtils.errorDownload(StickerDownloadActivity.this, new DownloadUtils.OnClickListener() {
                @Override
                public void onClick() {
                    LogUtil.d("downloadFailed");
                    // A failure is handled like a confirmed cancel: the flag is cleared and
                    // stored, the download is stopped and no result is set.
                    DownloadUtils.isShow = false;
                    mStickerModel.setDownload(false);
                    mPresenter.updateSticker(mStickerModel);
                    mPresenter.cancelAction();
                    back();
                }
            });
        }
    }
}
