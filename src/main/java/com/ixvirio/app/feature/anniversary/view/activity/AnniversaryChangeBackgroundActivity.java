package com.ixvirio.app.feature.anniversary.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.anniversary.AnniversaryChangeBackgroundStation;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.utils.StringUtils;
import com.google.gson.Gson;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.ImageModel;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.domain.model.ImageData;
import com.ixvirio.app.feature.anniversary.AnniversaryUtils;
import com.ixvirio.app.feature.anniversary.R;
import com.ixvirio.app.feature.anniversary.internal.di.components.DaggerAnniversaryActivityComponent;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryBackgroundPresenter;
import com.ixvirio.app.feature.anniversary.view.AnniversaryBackgroundView;
import com.ixvirio.app.feature.anniversary.view.adapter.AnniversaryBackgroundAdapter;
import com.ixvirio.app.feature.anniversary.view.listener.AnniversaryBackgroundItemListener;
import com.ixvirio.app.feature.photopicker.view.PhotoPickerActivity;
import com.ixvirio.app.ui.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Picks the background of an anniversary: the anniversary is shown over the chosen picture, the
 * list below offers the backgrounds and an "add" tile that uploads one from the gallery. "Done"
 * returns the picture under "background"; with needUpdate the anniversary is saved first.
 */
public class AnniversaryChangeBackgroundActivity extends LoveTitleBarActivity
        implements AnniversaryBackgroundView, AnniversaryBackgroundItemListener {
    private static final int REQUEST_CODE_PICK_PHOTO = 1000;

    @Inject
    protected AppSettingsRepository mAppSettingsRepository;
    @Inject
    protected AnniversaryBackgroundPresenter mPresenter;

    TextView mTvUntil;
    TextView mTvContent;
    TextView mTvDays;
    TextView mTvDate;
    LinearLayout mLlBody;
    RecyclerView mRlvBackground;
    TextView mTvDownloading;
    PhotoView mIvBackground;
    LinearLayout mLlRoot;

    private Unbinder mUnbinder;
    private AnniversaryData mAnniversaryData;
    private boolean mNeedUpdate;
    private String mBackgroundUrl;
    private final List<ImageData> mImageDatas = new ArrayList<>();
    private AnniversaryBackgroundAdapter mAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_anniversary_change_background;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnbinder = ButterKnife.bind(this);
        mPresenter.setView(this);

        AnniversaryChangeBackgroundStation station = Router.Anniversary.getAnniversaryChangeBackgroundStation(getIntent());
        mNeedUpdate = station.getNeedUpdate();
        if (!StringUtils.isEmpty(station.getAnniversaryDataJson())) {
            mAnniversaryData = new Gson().fromJson(station.getAnniversaryDataJson(), AnniversaryData.class);
        }
        if (mAnniversaryData == null) {
            mAnniversaryData = new AnniversaryData();
        }
        mBackgroundUrl = mAnniversaryData.getBackgroundUrl();

        // Position 0 is the add tile; the adapter reads an entry there but never renders it.
        mImageDatas.add(new ImageData());
        mAdapter = new AnniversaryBackgroundAdapter(mImageDatas, this);
        mRlvBackground.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRlvBackground.setAdapter(mAdapter);

        renderAnniversary();
        renderBackground(mBackgroundUrl);
        mPresenter.getBackgroundList();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerAnniversaryActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        TextView done = topBarLayout.addRightTextButton(R.string.done, R.id.ui_topbar_item_rgiht);
        done.setTextColor(Color.BLACK);
        done.setOnClickListener(v -> save());
    }

    private void renderAnniversary() {
        long now = TimeTools.getAdjustCurrentSeconds();
        boolean isPast = AnniversaryUtils.isPast(mAnniversaryData.getRepeatType(), mAnniversaryData.getType(),
                mAnniversaryData.getRemindTs(), now, mAnniversaryData.getCalendarType() == 0,
                mAnniversaryData.getRemain_day());
        mTvUntil.setVisibility(isPast || 1 == mAnniversaryData.getType() ? View.GONE : View.VISIBLE);
        mTvContent.setText(mAnniversaryData.getContent());
        mTvDays.setText(String.valueOf(Math.abs(AnniversaryUtils.getDays(mAnniversaryData, now))));
        mTvDate.setText(AnniversaryUtils.getDateString(this, mAnniversaryData));
    }

    private void renderBackground(String url) {
        if (!StringUtils.isEmpty(url)) {
            GlideApp.with(this).load(new GlideUriBuilder(url).build()).defaultOptions(url).into(mIvBackground);
        } else {
            mIvBackground.setImageResource(R.drawable.background_001);
        }
    }

    private void save() {
        mAnniversaryData.setBackgroundUrl(mBackgroundUrl);
        if (mNeedUpdate) {
            mPresenter.updateAnniversary(mAnniversaryData);
        } else {
            finishWithBackground();
        }
    }

    private void finishWithBackground() {
        Intent intent = new Intent();
        intent.putExtra("background", mBackgroundUrl);
        setResult(RESULT_OK, intent);
        back();
    }

    @Override
    public void renderBackgroundList(List<ImageData> imageData) {
        ImageData addTile = mImageDatas.get(0);
        mImageDatas.clear();
        mImageDatas.add(addTile);
        if (imageData != null) {
            mImageDatas.addAll(imageData);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderUploadResult(ImageResult imageResult) {
        // A null result is a failed upload; one without an image is the upload's last progress step.
        if (imageResult == null) {
            TipsToastTools.showToast(R.string.anniversary_background_upload_failed);
            return;
        }
        ImageModel image = imageResult.getImageModel();
        if (image == null) {
            return;
        }
        mBackgroundUrl = StringUtils.isEmpty(image.getBase_url()) ? image.getKey() : image.getBase_url() + image.getKey();
        renderBackground(mBackgroundUrl);
    }

    @Override
    public void renderUpdateResult(boolean status) {
        if (status) {
            finishWithBackground();
        } else {
            TipsToastTools.showToast(R.string.anniversary_background_update_failed);
        }
    }

    @Override
    public void onDownloadStart(ImageData imageData) {
        mTvDownloading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDownloadCompleted(ImageData imageData) {
        mTvDownloading.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadFailed(ImageData imageData) {
        mTvDownloading.setVisibility(View.GONE);
    }

    @Override
    public void onSelected(ImageData imageData) {
        mBackgroundUrl = imageData.getUrl();
        renderBackground(mBackgroundUrl);
    }

    @Override
    public void addBackground() {
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.putExtra("max_selected_size", 1);
        intent.putExtra("image_picker_mode", 1);
        intent.putExtra("single_preview", true);
        startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            ArrayList<String> selected = data.getStringArrayListExtra("selected_image_url");
            if (selected != null && !selected.isEmpty()) {
                String path = selected.get(0);
                mPresenter.uploadBackground(path.startsWith("file") ? path.substring(6) : path);
            }
        }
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
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
