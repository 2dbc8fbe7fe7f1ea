package com.ixvirio.app.domain.interactor.sticker;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.sticker.WebSticker;
import com.ixvirio.app.domain.repository.StickerRepository;

import java.util.List;
import javax.inject.Inject;

import rx.Observable;

/**
 * A page of the stickers trending now.
 */
public class TrendingStickerUseCase extends NewUseCase<List<WebSticker>, TrendingStickerUseCase.Params> {

    private final StickerRepository mStickerRepository;

    @Inject
    public TrendingStickerUseCase(StickerRepository stickerRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mStickerRepository = stickerRepository;
    }

    @Override
    protected Observable<List<WebSticker>> buildUseCaseObservable(Params params) {
        return mStickerRepository.getTrendingStickers(params.offset, params.pageSize);
    }

    public static final class Params {
        private final int offset;
        private final int pageSize;

        private Params(int offset, int pageSize) {
            this.offset = offset;
            this.pageSize = pageSize;
        }

        public static Params create(int offset, int pageSize) {
            return new Params(offset, pageSize);
        }
    }
}
