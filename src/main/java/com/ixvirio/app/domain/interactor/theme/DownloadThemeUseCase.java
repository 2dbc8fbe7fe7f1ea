package com.ixvirio.app.domain.interactor.theme;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.theme.Theme;
import com.ixvirio.app.domain.repository.ThemeRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Downloads a skin's package to its save path.
 */
public class DownloadThemeUseCase extends NewUseCase<Theme, DownloadThemeUseCase.Params> {

    private final ThemeRepository mThemeRepository;

    @Inject
    public DownloadThemeUseCase(ThemeRepository themeRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mThemeRepository = themeRepository;
    }

    @Override
    protected Observable<Theme> buildUseCaseObservable(Params params) {
        return mThemeRepository.downloadTheme(params.theme);
    }

    public static class Params {
        private Theme theme;

        public void setTheme(Theme theme) {
            this.theme = theme;
        }
    }
}
