/*
 * Drives a theme-picker screen. Each list request fetches a page of themes through
 * GetThemeListUseCase and gives every theme a local save path. The themes then pass through
 * CheckLocalThemeUseCase, are converted to ThemeModel, and are handed to the view; the first page
 * (offset 0) is prefixed with a synthetic default entry. Downloads are queued in
 * ThemeDownloadManager, whose callbacks reach the view through a listener registered in setView
 * and removed in destroy. setView must run before any list, download or permission call, because
 * every subscriber callback writes to the stored view.
 */
package com.ixvirio.app.presentation.theme.presenter.impl;

import android.text.TextUtils;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Md5Utils;
import com.ixvirio.app.domain.interactor.theme.CheckLocalThemeUseCase;
import com.ixvirio.app.domain.interactor.theme.DownloadThemeUseCase;
import com.ixvirio.app.domain.interactor.theme.GetThemeListUseCase;
import com.ixvirio.app.domain.model.theme.Theme;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.presentation.theme.model.ThemeModel;
import com.ixvirio.app.presentation.theme.model.mapper.ThemeModelMapper;
import com.ixvirio.app.presentation.theme.presenter.ThemeSelectPresenter;
import com.ixvirio.app.presentation.theme.subscriber.ThemeDownloadManager;
import com.ixvirio.app.presentation.theme.view.ThemeSelectView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ThemeSelectPresenterImpl implements ThemeSelectPresenter {
    private ThemeSelectView view;
    private GetThemeListUseCase getThemeListUseCase;
    private DownloadThemeUseCase downloadThemeUseCase;
    private CheckLocalThemeUseCase checkLocalThemeUseCase;

    /**
     * Sent as the page size with every list request; checkLocalTheme also compares the rendered
     * model count against it for the third renderThemeList argument.
     */
    private static final int DEF_LIMIT = 20;

    /**
     * Kept so that destroy can unregister the same instance that setView registered.
     */
    private ThemeDownloadManager.ThemeDownloadListener downloadListener;

    /**
     * Null until the first judgmentDownPermission call, which builds it once and reuses it after
     * that.
     */
    private AccountRepository accountRepository;

    @Inject
    public ThemeSelectPresenterImpl(GetThemeListUseCase getThemeListUseCase, DownloadThemeUseCase downloadThemeUseCase,
                                    CheckLocalThemeUseCase checkLocalThemeUseCase) {
        this.getThemeListUseCase = getThemeListUseCase;
        this.downloadThemeUseCase = downloadThemeUseCase;
        this.checkLocalThemeUseCase = checkLocalThemeUseCase;
    }

    @Override
    public void setView(ThemeSelectView view) {
        this.view = view;
        // The callbacks read the view through the outer field when they fire, so they reach
        // whichever view is stored at that moment. onProgress forwards the theme id and progress;
        // the other two forward only the id.
        downloadListener = new ThemeDownloadManager.ThemeDownloadListener() {
            @Override
            public void onProgress(Theme theme) {
                ThemeSelectPresenterImpl.this.view.refreshProgress(theme.getId(), theme.getProgress());
            }

            @Override
            public void onError(Theme theme, Throwable e) {
                ThemeSelectPresenterImpl.this.view.onDownloadFailed(theme.getId());
            }

            @Override
            public void onComplete(Theme theme) {
                LogUtil.d("主题下载完成回调");
                ThemeSelectPresenterImpl.this.view.onDownloadComplete(theme.getId());
            }
        };
        ThemeDownloadManager.registerThemeDownloadListener(downloadListener);
    }

    @Override
    public void destroy() {
        // Disposing the two use cases stops pending list results from rendering. Unregistering the
        // listener stops download callbacks from reaching the view.
        getThemeListUseCase.dispose();
        checkLocalThemeUseCase.dispose();
        ThemeDownloadManager.unregisterThemeDownloadListener(downloadListener);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void judgmentDownPermission(long theme_id, ThemeModel content) {
        if(accountRepository==null)
            accountRepository = new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource());

        accountRepository.judgmentDownPermission(theme_id, new DefaultSubscriber<String>(){
            @Override
            public void onStart() {
                super.onStart();
                LogUtil.e("judgmentDownPermission onStart - ");
                // Loading is shown on subscribe and hidden on either completion or error, so every
                // request that ends in one of those leaves the indicator off.
                view.showLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("judgmentDownPermission onCompleted - ");
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("judgmentDownPermission onError - {}", e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onNext(String vipLevel) {
                super.onNext(vipLevel);
                LogUtil.e("judgmentDownPermission onNext - {}", vipLevel);
                // The view is asked to decide only when a non-empty level string arrives. An empty
                // or null level changes nothing beyond hiding the loading indicator.
                if(!TextUtils.isEmpty(vipLevel))
                    view.judgmentDownPermission(vipLevel, content);
            }
        });
    }

    @Override
    public void getThemeList() {
        // First-page load at offset 0. On failure or an empty response, the view gets a list
        // holding only the default entry, with both flags true.
        GetThemeListUseCase.Params params = new GetThemeListUseCase.Params();
        params.setLimit(DEF_LIMIT);
        params.setOffset(0);
        getThemeListUseCase.execute(new DefaultSubscriber<List<Theme>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                List<ThemeModel> memories = new ArrayList<>();
                memories.add(generateDefaultTheme());
                view.renderThemeList(memories, true, true);
            }

            @Override
            public void onNext(List<Theme> themes) {
                super.onNext(themes);
                if(themes == null || themes.isEmpty()) {
                    List<ThemeModel> dataList = new ArrayList<>();
                    dataList.add(generateDefaultTheme());
                    view.renderThemeList(dataList, true, true);
                } else {
                    for(Theme theme: themes){
                        // The save path is the skin download directory, a separator, the theme id,
                        // "_" and the hashed URL; theme 7 gives "<dir>/7_<hash>". checkLocalTheme
                        // splits the current skin file name on "_" to recover the id, so it relies
                        // on this format.
                        theme.setSavePath(SkinManager.getInstance().getSkinDownloadDir() + File.separator + theme.getId() + "_" + Md5Utils.encrypt(theme.getUrl()));
                    }
                    checkLocalTheme(themes, true);
                }
            }
        }, params);
    }

    @Override
    public void getThemeList(int offset) {
        // Loads a later page. An error renders an empty list with flags false, false, and an empty
        // response renders an empty list with flags false, true. No default entry is added here
        // because refresh is false.
        GetThemeListUseCase.Params params = new GetThemeListUseCase.Params();
        params.setLimit(DEF_LIMIT);
        params.setOffset(offset);
        getThemeListUseCase.execute(new DefaultSubscriber<List<Theme>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                List<ThemeModel> memories = new ArrayList<>();
                view.renderThemeList(memories, false, false);
            }

            @Override
            public void onNext(List<Theme> themes) {
                super.onNext(themes);
                if(themes == null || themes.isEmpty()) {
                    List<ThemeModel> dataList = new ArrayList<>();
                    view.renderThemeList(dataList, false, true);
                } else {
                    for(Theme theme: themes){
                        theme.setSavePath(SkinManager.getInstance().getSkinDownloadDir() + File.separator + theme.getId() + "_" + Md5Utils.encrypt(theme.getUrl()));
                    }
                    checkLocalTheme(themes, false);
                }
            }
        }, params);
    }

    @Override
    public void downloadTheme(final ThemeModel theme) {
        // Converts the model back to a domain Theme and queues it with the shared download use
        // case. Progress and the result come back through the listener installed in setView.
        ThemeDownloadManager.addDownloadTheme(ThemeModelMapper.transform(theme), downloadThemeUseCase);
    }

    /**
     * Results are built in onNext and rendered only in onCompleted, so the view gets one
     * renderThemeList call per successful check.
     */
    private void checkLocalTheme(final List<Theme> themes, final boolean refresh) {
        CheckLocalThemeUseCase.Params localParams = new CheckLocalThemeUseCase.Params();
        localParams.setThemes(themes);
        checkLocalThemeUseCase.execute(new DefaultSubscriber<List<Theme>>() {
            // Holds the models built in onNext until onCompleted renders them. onNext's parameter
            // shadows this field, which is why that method writes through this.themes.
            private List<ThemeModel> themes;
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                themes = new ArrayList<>();
                // A failed check on the first page still shows the default entry, and the third
                // argument is false.
                if (refresh) {
                    themes.add(generateDefaultTheme());
                }
                view.renderThemeList(themes, refresh, false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Example: a refresh returning 20 themes gives 21 models, and 21 < 20 is false. A
                // later page returning 5 themes gives 5 models, which yields true.
                ThemeSelectPresenterImpl.this.view.renderThemeList(themes, refresh, themes.size() < DEF_LIMIT);
            }

            @Override
            public void onNext(List<Theme> themes) {
                super.onNext(themes);
                // Each emission starts a new list. On a refresh the default entry goes first, so
                // server themes follow it.
                this.themes = new ArrayList<>();
                if (refresh) {
                    this.themes.add(generateDefaultTheme());
                }
                // skin files are named "<themeId>_<md5 of url>"
                String skinPath = SkinManager.getInstance().getCurrentSkinPkg();
                File skinFile = new File(skinPath);
                // A current skin file named "12_<hash>" splits into two parts, and theme 12 is
                // marked as in use. A name without "_" yields one part, and no theme is marked.
                String[] params = skinFile.getName().split("_");
                // When the default skin is active, no server theme is marked; generateDefaultTheme
                // already flags the default entry as in use in that case.
                if(!SkinManager.getInstance().isDefaultSkin() && params.length > 1){
                    int current_theme_id = Integer.valueOf(params[0]);
                    for (Theme theme : themes) {
                        if (theme.getId() == current_theme_id) {
                            theme.setUsing(true);
                            break;
                        }
                    }
                }
                // An empty list adds nothing, so onCompleted renders just the default entry on a
                // refresh, or an empty list otherwise.
                if(themes == null || themes.isEmpty()) {
                    return;
                } else {
                    this.themes.addAll(ThemeModelMapper.transform(themes));
                }
            }
        }, localParams);
    }

    /**
     * Builds the synthetic entry with the fixed id -2, always available. It is flagged as in use
     * exactly when SkinManager reports the default skin.
     */
    private ThemeModel generateDefaultTheme(){
        ThemeModel theme = new ThemeModel();
        theme.setId(-2L);
        theme.setAvailable(true);
        theme.setUsing(SkinManager.getInstance().isDefaultSkin());
        return theme;
    }
}
