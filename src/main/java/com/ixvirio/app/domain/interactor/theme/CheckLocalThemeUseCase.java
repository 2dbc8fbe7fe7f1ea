package com.ixvirio.app.domain.interactor.theme;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.theme.Theme;
import com.ixvirio.app.domain.repository.ThemeRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Marks which of the skins are on the device.
 */
public class CheckLocalThemeUseCase extends NewUseCase<List<Theme>, CheckLocalThemeUseCase.Params> {

    private final ThemeRepository mThemeRepository;

    @Inject
    public CheckLocalThemeUseCase(ThemeRepository themeRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mThemeRepository = themeRepository;
    }

    @Override
    protected Observable<List<Theme>> buildUseCaseObservable(Params params) {
        return mThemeRepository.checkLocalTheme(params.themes);
    }

    public static class Params {
        private List<Theme> themes;

        public void setThemes(List<Theme> themes) {
            this.themes = themes;
        }
    }
}
