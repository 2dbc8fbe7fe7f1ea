package com.ixvirio.app.domain.interactor;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.DownloadRepository;

import rx.Observable;

/**
 * Downloads a private file; params: download_url, download_file_path, download_privacy_key.
 * Emits the download's progress and, at 100 percent, its file.
 */
public class PrivacyDownloadUseCase extends UseCase {

    private final DownloadRepository mDownloadRepository;

    public PrivacyDownloadUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                  DownloadRepository downloadRepository) {
        super(threadExecutor, postExecutionThread);
        mDownloadRepository = downloadRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams useCaseParams) {
        return mDownloadRepository.privacyDownload(useCaseParams.getString("download_url"),
                useCaseParams.getString("download_file_path"),
                useCaseParams.getString("download_privacy_key"));
    }
}
