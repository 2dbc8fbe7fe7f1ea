package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.DownloadResultDataMapper;
import com.ixvirio.app.data.repository.datasource.download.DownloadDataFactory;
import com.ixvirio.app.domain.model.DownloadResult;
import com.ixvirio.app.domain.repository.DownloadRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Private downloads through the signed-URL download api, as domain download states.
 */
public class DownloadDataRepository implements DownloadRepository {

    private final DownloadDataFactory mFactory;
    private final DownloadResultDataMapper mDownloadResultMapper;

    @Inject
    public DownloadDataRepository(DownloadDataFactory factory, DownloadResultDataMapper downloadResultMapper) {
        mFactory = factory;
        mDownloadResultMapper = downloadResultMapper;
    }

    @Override
    public Observable<DownloadResult> privacyDownload(String url, String filePath, String privacyKey) {
        return mFactory.creator().download(url, filePath, privacyKey)
                .map(mDownloadResultMapper::transform);
    }
}
