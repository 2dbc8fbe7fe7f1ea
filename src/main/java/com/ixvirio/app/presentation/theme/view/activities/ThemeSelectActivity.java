/*
 * Drives a screen that lists themes, lets the user download one and apply it, and keeps each
 * item's download progress and "using" flag current. A presenter fetches pages of themes into
 * renderThemeList, which fills the shared mContents list that the RecyclerView adapter reads
 * directly. Download progress, completion and failure arrive through refreshProgress,
 * onDownloadComplete, onDownloadFailed, and through the event-bus success callback. Each change
 * mutates a ThemeModel in mContents and then notifies the adapter with a "refresh_using" or
 * "refresh_progress" payload. The activity is registered on the event bus from onCreate to
 * onDestroy.
 */
package com.ixvirio.app.presentation.theme.view.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.data.event.ThemeEvent;
import com.ixvirio.app.domain.model.theme.Theme;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.feature.skinlib.listener.SkinLoaderListener;
import com.ixvirio.app.presentation.theme.internal.di.components.DaggerThemeActivityComponent;
import com.ixvirio.app.presentation.theme.model.ThemeModel;
import com.ixvirio.app.presentation.theme.presenter.ThemeSelectPresenter;
import com.ixvirio.app.presentation.theme.subscriber.ThemeDownloadManager;
import com.ixvirio.app.presentation.theme.view.ThemeSelectView;
import com.ixvirio.app.presentation.theme.view.adapters.ThemeSelectAdapter;
import com.ixvirio.app.presentation.theme.view.widgets.ThemeItemDecoration;
import com.ixvirio.app.utils.NetHelper;
import com.ixvirio.app.utils.extras.AndroidUtils;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主题选择页面
 */
public class ThemeSelectActivity extends LoveTitleBarActivity implements ThemeSelectView, SwipeRefreshLayout.OnRefreshListener, ThemeSelectAdapter.ThemeListListener, ThemeEvent {

    protected @Inject
    ThemeSelectPresenter mPresenter;

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mThemeRv;

    /**
     * Gates onFootShow paging; starts true so nothing pages until a render or a pull-to-refresh
     * clears it.
     */
    private boolean mIsNoMore;
    /**
     * True only between onResume and onPause; onDownloadComplete auto-applies a finished theme
     * only while this is set.
     */
    private boolean mIsResumed;
    /**
     * Backing list shared by reference with the adapter, so every mutation here must be followed
     * by an adapter notify.
     */
    private LinkedList<ThemeModel> mContents;
    /**
     * Kept so onDestroy can cancel a skin load still running.
     */
    private AsyncTask mLoadThemeTask;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_theme_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before bindViews, because the adapter is built over mContents and the
        // presenter needs its view before the first getThemeList; mPresenter must already be
        // injected here.
        initData();
        bindViews();
        mRefreshLayout.setRefreshing(true);
        mPresenter.getThemeList();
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
        mIsResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.pause();
        mIsResumed = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
        mPresenter.destroy();
        if (mLoadThemeTask != null) {
            mLoadThemeTask.cancel(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0x20 pairs this with startActivityForResult in onItemClick.
        if (requestCode == 0x20 && resultCode == Activity.RESULT_OK) {
            ThemeModel themeId = data.getParcelableExtra("theme_id");
            for (ThemeModel content : mContents) {
                // Only acts when the detail screen returned a different "using" state for this id;
                // the inner loop then clears "using" on every other item.
                if (content.getId() == themeId.getId() && content.isUsing() != themeId.isUsing()) {
                    content.setUsing(themeId.isUsing());
                    mThemeRv.getAdapter().notifyItemChanged(mContents.indexOf(content), "refresh_using");
                    for (ThemeModel theme : mContents) {
                        if (theme.getId() != themeId.getId() && theme.isUsing()) {
                            theme.setUsing(false);
                            mThemeRv.getAdapter().notifyItemChanged(mContents.indexOf(theme), "refresh_using");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void back() {
        boolean canBack = true;
        // Back is blocked while any item is mid-download: progress above 0 but below capture, e.g.
        // capture 100 and progress 40 blocks, while 0 or 100 does not.
        for (ThemeModel content : mContents) {
            if (content.getCapture() > content.getProgress() && content.getProgress() != 0) {
                canBack = false;
            }
        }

        if (canBack) {
            super.back();
        } else {
            ConfirmDialog dialog = new ConfirmDialog(ThemeSelectActivity.this);
            dialog.setMessage(R.string.txt_dialog_theme_select_back_check);
            dialog.hasCancelButton();
            dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    // Calls the superclass back directly, skipping this override's in-progress
                    // check.
                    ThemeSelectActivity.super.back();
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerThemeActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    private void initData() {
        // Paging stays off until renderThemeList reports whether more pages exist.
        mIsNoMore = true;
        mContents = new LinkedList<>();
        mPresenter.setView(this);
    }

    private void bindViews() {
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mThemeRv = findViewById(R.id.rv_theme);

        mRefreshLayout.setOnRefreshListener(this);
        // All three spinner colours are the same red.
        int color = Color.parseColor("#ff0000");
        mRefreshLayout.setColorSchemeColors(color, color, color);

        mThemeRv.setAdapter(new ThemeSelectAdapter(mContents, new Space(this), this));
        mThemeRv.addItemDecoration(new ThemeItemDecoration());
        mThemeRv.addOnScrollListener(new RecyclerViewPauseOnScrollListener(this, false, true));

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh re-enables paging before reloading.
        mIsNoMore = false;
        mPresenter.getThemeList();
    }

    @Override
    public void onItemClick(View itemView, ThemeModel contentCopy) {
        // Items with id -2 take the default-theme path in applyTheme and never open the detail
        // screen.
        if (contentCopy.getId() != -2) {
            Intent intent = new Intent(ThemeSelectActivity.this, ThemeDetailActivity.class);
            intent.putExtra("theme_id", contentCopy);
            startActivityForResult(intent, 0x20);
        }
    }

    @Override
    public void onDownloadBtnClick(View itemView, View button, final ThemeModel contentCopy) {
        // Rejects an empty URL or one Patterns.WEB_URL does not match before asking the presenter
        // anything.
        if (StringUtils.isEmpty(contentCopy.getUrl()) || !Patterns.WEB_URL.matcher(contentCopy.getUrl()).matches()) {
            AndroidUtils.showToast(this, "invalid url");
            return;
        }

        // Only one theme download may run at a time.
        if (ThemeDownloadManager.checkThemeDownloading()) {
            TipDialogTools.showError(ThemeSelectActivity.this, R.string.txt_hint_dialog_theme_downloading, 1500L);
            return;
        }

        mPresenter.judgmentDownPermission(2L, contentCopy);
    }

    @Override
    public void judgmentDownPermission(String mckey, final ThemeModel contentCopy) {
        try {
            JSONObject tj = new JSONObject(mckey);
            // getString throws if "tips" is absent, which lands in the catch below and downloads
            // nothing.
            String tips = tj.getString("tips");
            if (!TextUtils.isEmpty(tips)) {
                ConfirmDialog dialog = new ConfirmDialog(ThemeSelectActivity.this);
                dialog.setConfirmText(R.string.confirm);
                dialog.setMessage(tips);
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
            } else {
                if (NetHelper.isWifiNet(this)) {
                    mPresenter.downloadTheme(contentCopy);
                } else {
                    ConfirmDialog dialog = new ConfirmDialog(ThemeSelectActivity.this);
                    dialog.setMessage(R.string.txt_dialog_theme_select_download_check);
                    dialog.hasCancelButton();
                    dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            mPresenter.downloadTheme(contentCopy);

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

    @Override
    public void onSelectBtnClick(View itemView, View button, final ThemeModel contentCopy) {
        applyTheme(contentCopy);
    }

    private void applyTheme(final ThemeModel contentCopy) {
        // Re-selecting the theme already in use does nothing.
        if (contentCopy.isUsing()) {
            return;
        }
        MobclickAgent.onEvent(Utils.getApp(),"com.ixvirio.theme.start");
        LogUtil.d("ThemeId:{}",contentCopy.getId());
        LogUtil.d("ThemeId2:{}",SPTools.getUserSP().getInt("theme_id"));
        // The -2 entry restores the built-in skin synchronously, stores 1L as theme_id, and
        // rebuilds the top bar with a black back icon on a light status bar.
        if (contentCopy.getId() == -2) {
            SPTools.getUserSP().put("theme_id",1L);
            SkinManager.getInstance().restoreDefaultTheme();
            topBarLayout.removeAllLeftViews();
            topBarLayout.setBackgroundResource(R.drawable.xea_top_bar_bg);
            StatusBarHelper.setStatusBarLightMode(this);
            topBarLayout.setTitleTextColor(Color.BLACK);
            topBarLayout.addLeftImageButton(com.ixvirio.app.common.R.drawable.black_back,
                    com.ixvirio.app.common.R.id.ui_topbar_item_left_back).setOnClickListener(customClickListener);
            // Clears the first item marked using, then marks this one; the notify assumes this
            // entry sits at adapter position 0.
            for (ThemeModel content : mContents) {
                if (content.isUsing()) {
                    content.setUsing(false);
                    mThemeRv.getAdapter().notifyItemChanged(mContents.indexOf(content), "refresh_using");
                    break;
                }
            }

            contentCopy.setUsing(true);
            mThemeRv.getAdapter().notifyItemChanged(0, "refresh_using");
            return;
        }
        // Other themes load asynchronously from their downloaded save path; list and preference
        // updates happen only in onSuccess.
        StatusBarHelper.setStatusBarDarkMode(this);
        mLoadThemeTask = SkinManager.getInstance().load(contentCopy.getSavePath(), new SkinLoaderListener() {
            @Override
            public void onStart() {
                showBlockLoading(getString(R.string.txt_hint_dialog_applying_theme));
            }

            @Override
            public void onSuccess() {
                hideBlockLoading();
                topBarLayout.removeAllLeftViews();
                topBarLayout.setTitleTextColor(Color.WHITE);
                topBarLayout.addLeftBackImageButton().setOnClickListener(customClickListener);
                // Moves the "using" flag from the previous theme to this one, then persists its id
                // and tells the Flutter side to reload its data.
                for (ThemeModel content : mContents) {
                    if (content.isUsing()) {
                        content.setUsing(false);
                        mThemeRv.getAdapter().notifyItemChanged(mContents.indexOf(content), "refresh_using");
                        break;
                    }
                }

                contentCopy.setUsing(true);
                mThemeRv.getAdapter().notifyItemChanged(mContents.indexOf(contentCopy), "refresh_using");
                SPTools.getUserSP().put("theme_id", contentCopy.getId());
                FlutterChannel.invokeMethod("initData",null);
            }

            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onFailed(String errorMsg) {
                hideBlockLoading();
                TipDialogTools.showError(ThemeSelectActivity.this, R.string.txt_hint_dialog_theme_apply_failed, 1500L);
            }
        });
    }

    @Override
    public void onFootShow() {
        // Paging is suppressed when the last render said there is no more.
        if (mIsNoMore) {
            return;
        }
        // With zero or one item a full first-page load is requested; otherwise size minus one is
        // passed, e.g. 11 items gives 10.
        if (mContents.isEmpty() || mContents.size() == 1) {
            mPresenter.getThemeList();
        } else {
            mPresenter.getThemeList(mContents.size() - 1);
        }

    }

    @Override
    public void renderThemeList(List<ThemeModel> contents, boolean isRefresh, boolean isNoMore) {
        // Stops the pull-to-refresh spinner on every render, even an empty one.
        mRefreshLayout.setRefreshing(false);
        mIsNoMore = isNoMore;
        if ((contents == null || contents.isEmpty() || contents.size() == 1) && !mContents.isEmpty()) {
            mContents.size();
        }

        // A null or empty result leaves the list untouched, even on refresh; a refresh clears
        // before appending, otherwise the page is appended.
        if (contents != null && !contents.isEmpty()) {
            if (isRefresh) {
                mContents.clear();
            }
            mContents.addAll(contents);
            mThemeRv.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void refreshProgress(long themeId, long progress) {
        LogUtil.i("{} progress = {}", themeId, progress);

        // Updates only the first item with the matching id.
        for (ThemeModel content : mContents) {
            if (content.getId() == themeId) {
                content.setProgress(progress);
                mThemeRv.getAdapter().notifyItemChanged(mContents.indexOf(content), "refresh_progress");
                break;
            }
        }
    }

    @Override
    public void onDownloadComplete(long themeId) {
        LogUtil.d("主题下载完成={}",themeId);
        for (ThemeModel content : mContents) {
            // Setting progress equal to capture takes the item out of back()'s in-progress state.
            if (content.getId() == themeId) {
                content.setAvailable(true);
                content.setProgress(content.getCapture());
                mThemeRv.getAdapter().notifyItemChanged(mContents.indexOf(content), "refresh_progress");
                // A completed download is applied right away only while the screen is in the
                // foreground.
                if (mIsResumed) {
                    applyTheme(content);
                }
            }
        }
    }

    @Override
    public void onDownloadFailed(long themeId) {
        for (ThemeModel content : mContents) {
            if (content.getId() == themeId) {
                // Resetting progress to 0 also takes the item out of back()'s in-progress state.
                content.setAvailable(false);
                content.setProgress(0);
                mThemeRv.getAdapter().notifyItemChanged(mContents.indexOf(content), "refresh_progress");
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
        return null;
    }

    @Override
    public void success(Theme message) {
        LogUtil.d("主题下载完成eventbus");
        onDownloadComplete(message.getId());
    }
}
