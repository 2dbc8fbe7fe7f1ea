/*
 * Shows one theme's title, description and preview images, and lets the user download, then apply,
 * that theme through a single bottom button whose text and drawable level follow the theme state.
 * The theme comes from the launching intent; downloads are requested through the injected
 * presenter, gated by a server permission result and, off Wi‑Fi, a confirmation. Progress,
 * completion and failure come back through the view callbacks, which ignore other theme ids.
 * Applying loads the skin and restyles the status bar and top bar. On leaving, the possibly
 * updated theme is returned to the caller under the same "theme_id" extra.
 */
package com.ixvirio.app.presentation.theme.view.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.data.event.ThemeEvent;
import com.ixvirio.app.domain.model.theme.Theme;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.feature.skinlib.listener.SkinLoaderListener;
import com.ixvirio.app.presentation.theme.internal.di.components.DaggerThemeActivityComponent;
import com.ixvirio.app.presentation.theme.model.ThemeModel;
import com.ixvirio.app.presentation.theme.presenter.ThemeDetailPresenter;
import com.ixvirio.app.presentation.theme.subscriber.ThemeDownloadManager;
import com.ixvirio.app.presentation.theme.view.ThemeDetailView;
import com.ixvirio.app.presentation.theme.view.adapters.ThemePreviewAdapter;
import com.ixvirio.app.presentation.theme.view.widgets.PreviewItemDecoration;
import com.ixvirio.app.presentation.theme.view.widgets.ThemeDownloadProgressView;
import com.ixvirio.app.utils.NetHelper;
import com.ixvirio.app.utils.extras.AndroidUtils;

import java.text.DecimalFormat;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeDetailActivity extends LoveTitleBarActivity implements ThemeDetailView, View.OnClickListener, ThemePreviewAdapter.ThemePreviewListener, ThemeEvent {
    private TextView mTitleTv;
    private TextView mDescriptionTv;
    private TextView mBottomBtn;
    private ThemeDownloadProgressView mProgressView;
    /**
     * The displayed theme; its progress, capture, available and using fields drive every branch of
     * renderView, onClick and back.
     */
    private ThemeModel mContent;

    @Inject
    protected ThemeDetailPresenter mPresenter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_theme_detail;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData needs mPresenter already injected, since it calls setView.
        initData();
        if (mContent == null) {
            // A missing theme has already triggered finish; returning here skips binding views and
            // the EventBus registration.
            return;
        }
        bindView();
        renderView();
        if (!mContent.isAvailable()) {
            // Only unavailable themes are checked with the presenter; an available one is shown as
            // applicable straight away.
            mPresenter.checkThemeAvailable(mContent);
        }
        // 注册监听
        EventBus.register(this);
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
        // 注销监听
        EventBus.unregister(this);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerThemeActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void back() {
        // A download in progress means not available, progress above zero and not yet equal to
        // capture; only that case asks before leaving.
        if (!mContent.isAvailable() && mContent.getProgress() != 0
                && mContent.getProgress() != mContent.getCapture()) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setMessage(R.string.txt_dialog_theme_select_back_check);
            confirmDialog.hasCancelButton();
            confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    // The result is set before back so the caller receives the theme even when a
                    // download is still running.
                    ThemeDetailActivity.this.setResult(Activity.RESULT_OK, getBackIntent());
                    ThemeDetailActivity.super.back();
                }
            });
            confirmDialog.show();
        } else {
            ThemeDetailActivity.this.setResult(Activity.RESULT_OK, getBackIntent());
            super.back();
        }
    }


    private void initData() {
        // The extra named "theme_id" holds the whole parcelable ThemeModel, not an id.
        mContent = getIntent().getParcelableExtra("theme_id");
        if (mContent == null) {
            finish();
        }
        mPresenter.setView(this);
    }

    private void bindView() {
        mTitleTv = findViewById(R.id.tv_title);
        mDescriptionTv = findViewById(R.id.tv_content);
        mBottomBtn = findViewById(R.id.btn_bottom);
        mProgressView = findViewById(R.id.progress_view);
        RecyclerView mPreviewList = findViewById(R.id.rv_preview);
        mBottomBtn.setOnClickListener(this);
        mPreviewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPreviewList.addItemDecoration(new PreviewItemDecoration());
        mPreviewList.setAdapter(new ThemePreviewAdapter(mContent.getImages(), this));
    }

    public void renderView() {
        mTitleTv.setText(mContent.getTitle());
        mDescriptionTv.setText(mContent.getDescription());

        // Three states: available (level 1 "apply", or level 2 "selected" when in use), partly
        // downloaded (progress bar instead of the button), and not downloaded (level 0 "download"
        // with its size).
        if (mContent.isAvailable()) {
            mProgressView.setVisibility(View.GONE);
            mBottomBtn.setVisibility(View.VISIBLE);
            ((LevelListDrawable) mBottomBtn.getBackground()).setLevel(mContent.isUsing()?2:1);
            mBottomBtn.setText(mContent.isUsing() ? R.string.txt_theme_status_selected : R.string.btn_theme_apply);
        } else if (mContent.getProgress() != 0) {
            mBottomBtn.setVisibility(View.GONE);
            mProgressView.setVisibility(View.VISIBLE);
            mProgressView.setProgress(mContent.getProgress(), mContent.getCapture());
        } else {
            mProgressView.setVisibility(View.GONE);
            mBottomBtn.setVisibility(View.VISIBLE);
            ((LevelListDrawable) mBottomBtn.getBackground()).setLevel(0);
            mBottomBtn.setText(getString(R.string.btn_theme_download, convertSize(mContent.getCapture())));
        }
    }

    private Intent getBackIntent() {
        Intent intent = new Intent();
        intent.putExtra("theme_id", mContent);
        return intent;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_bottom:
                // Only a theme with no progress starts a download; otherwise a theme not in use is
                // applied, and one in use does nothing.
                if (!mContent.isAvailable() && mContent.getProgress() == 0) {
                    downloadTheme();
                } else if (!mContent.isUsing()) {
                    applyTheme();
                }
                break;
        }
    }

    @Override
    public void onImageClick(View itemView, String image) {

    }

    private void downloadTheme() {
        // An empty or malformed URL is rejected before any permission request reaches the server.
        if (StringUtils.isEmpty(mContent.getUrl()) || !Patterns.WEB_URL.matcher(mContent.getUrl()).matches()) {
            AndroidUtils.showToast(this, "invalid url");
            return;
        }
        // One download at a time: any theme queued in ThemeDownloadManager, including one started
        // elsewhere, blocks this request.
        if (ThemeDownloadManager.checkThemeDownloading()) {
            TipDialogTools.showError(this, R.string.txt_hint_dialog_theme_downloading, 1500L);
        } else {
            mPresenter.judgmentDownPermission(2L, mContent);
        }
    }

    private void applyTheme() {
        SkinManager.getInstance().load(mContent.getSavePath(), new SkinLoaderListener() {
            @Override
            public void onStart() {
                showBlockLoading(getString(R.string.txt_hint_dialog_applying_theme));
            }

            @Override
            public void onSuccess() {
                hideBlockLoading();
                mContent.setUsing(true);
                ((LevelListDrawable) mBottomBtn.getBackground()).setLevel(2);
                mBottomBtn.setText(R.string.txt_theme_status_selected);
                // Persisting the id keeps the chosen theme across launches; the Flutter call then
                // re-initialises plugin data with the new colours.
                SPTools.getUserSP().put("theme_id", mContent.getId());
                // 应用主题色，发送事件通知插件初始化数据
                FlutterChannel.invokeMethod("initData", null);
                // Left views are removed first so that switching themes repeatedly never stacks
                // several back buttons.
                topBarLayout.removeAllLeftViews();
                // The default skin gets a light status bar, black title and black back icon; any
                // other skin gets a dark status bar, white title and the stock back button.
                if (SkinManager.getInstance().isDefaultSkin()){
                    StatusBarHelper.setStatusBarLightMode(ThemeDetailActivity.this);
                    topBarLayout.setTitleTextColor(Color.BLACK);
                    topBarLayout.addLeftImageButton(com.ixvirio.app.common.R.drawable.black_back, com.ixvirio.app.common.R.id.ui_topbar_item_left_back).setOnClickListener(customClickListener);
                }else {
                    StatusBarHelper.setStatusBarDarkMode(ThemeDetailActivity.this);
                    topBarLayout.setTitleTextColor(Color.WHITE);
                    topBarLayout.addLeftBackImageButton().setOnClickListener(customClickListener);
                }

            }

            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onFailed(String errMsg) {
                hideBlockLoading();
                TipDialogTools.showError(ThemeDetailActivity.this, R.string.txt_hint_dialog_theme_apply_failed, 1500L);
            }
        });
    }


    @Override
    public void renderProgress(long themeId, long current, long total) {
        if (mContent.getId() == themeId) {
            // The value is clamped so the bar never reads full before completion; for example,
            // current 1200 with total 1000 becomes 999. A total of zero or below is left as is.
            if (current > total && total > 0) {
                current = total - 1;
            }
            mProgressView.setVisibility(View.VISIBLE);
            mBottomBtn.setVisibility(View.GONE);
            mProgressView.setProgress(current, total);
        }
    }

    @Override
    public void onDownloadComplete(long themeId) {
        if (mContent.getId() == themeId) {
            // Setting progress equal to capture makes back treat the theme as finished, so no
            // confirmation is shown.
            mContent.setProgress(mContent.getCapture());
            mContent.setAvailable(true);
            mProgressView.setVisibility(View.GONE);
            mBottomBtn.setVisibility(View.VISIBLE);
            ((LevelListDrawable) mBottomBtn.getBackground()).setLevel(1);
            mBottomBtn.setText(R.string.btn_theme_apply);
            // Completion applies the theme right away without a further tap.
            applyTheme();
        }
    }

    @Override
    public void onDownloadFailed(long themeId) {
        if (mContent.getId() == themeId) {
            // Zero progress with available false returns the theme to the "not downloaded" state,
            // so the button starts a fresh download.
            mContent.setProgress(0L);
            mContent.setAvailable(false);
            mProgressView.setVisibility(View.GONE);
            mBottomBtn.setVisibility(View.VISIBLE);
            ((LevelListDrawable) mBottomBtn.getBackground()).setLevel(0);
            mBottomBtn.setText(getString(R.string.btn_theme_download, convertSize(mContent.getCapture())));
        }
    }

    @Override
    public void judgmentDownPermission(String result, ThemeModel content) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString throws when "tips" is absent, which the catch below swallows, so no
            // download starts.
            String tipsMsg = jsonObject.getString("tips");
            // A non-empty tip means the download is refused; only the message is shown, and
            // confirming just closes it.
            if (!TextUtils.isEmpty(tipsMsg)) {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setConfirmText(R.string.confirm);
                dialog.setMessage(tipsMsg);
                dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return;
            } else {
                // On Wi‑Fi the download starts directly; on other networks the user must confirm
                // first.
                if (NetHelper.isWifiNet(this)) {
                    mPresenter.downloadTheme(content);
                } else {
                    ConfirmDialog dialog = new ConfirmDialog(this);
                    dialog.setMessage(R.string.txt_dialog_theme_select_download_check);
                    dialog.hasCancelButton();
                    dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            mPresenter.downloadTheme(content);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String convertSize(long size) {
        DecimalFormat formater = new DecimalFormat("0.00");
        // Kilobytes are truncated to a whole number before dividing again; for example, 1572864
        // bytes gives 1536 KB, then 1.5, shown as "1.50M", and anything under 1024 bytes shows
        // "0.00M".
        float kb = (int) (size / 1024f) * 1f;
        float mb = kb / 1024f;
        return formater.format(mb) + "M";
    }

    @Override
    public void showError(String message) {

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
    public void success(Theme theme) {
        // Event from the EventBus registration; it goes through onDownloadComplete, so events for
        // other theme ids are ignored.
        onDownloadComplete(theme.getId());
    }

    @Override
    public Context context() {
        return null;
    }
}
