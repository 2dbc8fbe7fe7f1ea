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
 * A page of the skins the server offers: params limit and offset.
 */
public class GetThemeListUseCase extends NewUseCase<List<Theme>, GetThemeListUseCase.Params> {

    private final ThemeRepository mThemeRepository;

    @Inject
    public GetThemeListUseCase(ThemeRepository themeRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mThemeRepository = themeRepository;
    }

    @Override
    protected Observable<List<Theme>> buildUseCaseObservable(Params params) {
        return mThemeRepository.getThemeList(params.limit, params.offset);
    }

    public static class Params {
        private int limit;
        private int offset;

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }
    }
}
