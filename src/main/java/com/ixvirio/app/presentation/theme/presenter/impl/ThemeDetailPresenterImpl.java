/*
 * Presenter for the theme detail screen that turns view actions into domain calls and pushes
 * results back to the attached ThemeDetailView. setView must run first: it stores the view and
 * registers a listener with ThemeDownloadManager, which forwards download progress, failure and
 * completion to the view. destroy removes that listener and disposes the local-check use case.
 * Downloads are queued with ThemeDownloadManager rather than run here, the local check runs
 * through CheckLocalThemeUseCase, and the permission check goes through an AccountRepository
 * created on first use.
 */
package com.ixvirio.app.presentation.theme.presenter.impl;

import android.text.TextUtils;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.domain.interactor.theme.CheckLocalThemeUseCase;
import com.ixvirio.app.domain.interactor.theme.DownloadThemeUseCase;
import com.ixvirio.app.domain.model.theme.Theme;
import com.ixvirio.app.presentation.theme.model.ThemeModel;
import com.ixvirio.app.presentation.theme.model.mapper.ThemeModelMapper;
import com.ixvirio.app.presentation.theme.presenter.ThemeDetailPresenter;
import com.ixvirio.app.presentation.theme.subscriber.ThemeDownloadManager;
import com.ixvirio.app.presentation.theme.view.ThemeDetailView;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class ThemeDetailPresenterImpl implements ThemeDetailPresenter {

    private DownloadThemeUseCase           downloadThemeUseCase;
    private ThemeDetailView                view;
    private CheckLocalThemeUseCase         checkLocalThemeUseCase;
    /**
     * Stored so destroy can unregister the exact listener instance that setView registered.
     */
    private ThemeDownloadManager.ThemeDownloadListener downloadListener;
    /**
     * Not injected. judgmentDownPermission builds it on first use and reuses it for later checks.
     */
    private AccountRepository accountRepository;

    @Inject
    public ThemeDetailPresenterImpl(DownloadThemeUseCase downloadThemeUseCase,
                                    CheckLocalThemeUseCase checkLocalThemeUseCase) {
        this.downloadThemeUseCase = downloadThemeUseCase;
        this.checkLocalThemeUseCase = checkLocalThemeUseCase;
    }

    @Override
    public void setView(ThemeDetailView view) {
        this.view = view;

        // Each callback passes only the theme id to the view, plus progress and capture for
        // progress events, so the view must match events to its own theme by id.
        ThemeDownloadManager.registerThemeDownloadListener(downloadListener = new ThemeDownloadManager.ThemeDownloadListener() {
            @Override
            public void onProgress(Theme theme) {
                // The qualified outer this reads the presenter's view field at the moment an event
                // arrives, not when the listener was created.
                ThemeDetailPresenterImpl.this.view.renderProgress(theme.getId(), theme.getProgress(), theme.getCapture());
            }

            @Override
            public void onError(Theme theme, Throwable e) {
                ThemeDetailPresenterImpl.this.view.onDownloadFailed(theme.getId());
            }

            @Override
            public void onComplete(Theme theme) {
                ThemeDetailPresenterImpl.this.view.onDownloadComplete(theme.getId());
            }
        });

    }

    @Override
    public void downloadTheme(ThemeModel theme) {

        // The model is converted to a domain Theme and queued with ThemeDownloadManager together
        // with this presenter's use case. Progress then reaches the view only through the listener
        // registered in setView.
        ThemeDownloadManager.addDownloadTheme(ThemeModelMapper.transform(theme),downloadThemeUseCase);
    }

    @Override
    public void checkThemeAvailable(final ThemeModel theme) {
        LogUtil.d("主题下载");
        // The single theme is wrapped in a one-element list, because the use case's parameters
        // take a list of themes.
        CheckLocalThemeUseCase.Params params = new CheckLocalThemeUseCase.Params();
        LinkedList<Theme> list = new LinkedList<>();
        list.add(ThemeModelMapper.transform(theme));
        params.setThemes(list);
        checkLocalThemeUseCase.execute(new DefaultSubscriber<List<Theme>>() {
            @Override
            public void onNext(List<Theme> themes) {
                super.onNext(themes);

                // Completion is reported only on a change of state: the model passed in was
                // unavailable, but the local check reports the first returned theme as available.
                // For example, a model with available=false whose files now exist locally triggers
                // onDownloadComplete, while a model already marked available triggers nothing.
                // Only element 0 is read, matching the one theme sent.
                if (!theme.isAvailable() && themes.get(0).isAvailable()) {
                    view.onDownloadComplete(theme.getId());
                }

            }
        }, params);
    }

    @Override
    public void judgmentDownPermission(long theme_id, ThemeModel content) {
        // Built with a remote datasource over AccountApi and a local datasource on the first call
        // only. The same instance is then kept for this presenter's lifetime.
        if(accountRepository == null){
            accountRepository = new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource());
        }
        accountRepository
                .judgmentDownPermission(theme_id, new DefaultSubscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.e("judgmentDownPermission onError - {}", e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        LogUtil.e("judgmentDownPermission onNext - {}", s);
                        // A null or empty response is ignored. Otherwise, the response string and
                        // the original model are passed to the view.
                        if (!TextUtils.isEmpty(s)) {
                            view.judgmentDownPermission(s, content);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        LogUtil.e("judgmentDownPermission onStart - ");
                        view.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        LogUtil.e("judgmentDownPermission onCompleted - ");
                        view.hideLoading();
                    }
                });
    }

    /**
     * resume, pause, stop and start do nothing. Only destroy has cleanup work.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    /**
     * Undoes setView's listener registration so download events stop reaching this presenter's
     * view, then disposes the local-check subscription.
     */
    @Override
    public void destroy() {
        ThemeDownloadManager.unregisterThemeDownloadListener(downloadListener);
        checkLocalThemeUseCase.dispose();
    }

    @Override
    public void start() {

    }

}
