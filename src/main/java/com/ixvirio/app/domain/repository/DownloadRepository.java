package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.DownloadResult;

import rx.Observable;

/**
 * Downloads of private files (short videos) from signed, time-limited URLs.
 */
public interface DownloadRepository {

    Observable<DownloadResult> privacyDownload(String url, String filePath, String privacyKey);
}
