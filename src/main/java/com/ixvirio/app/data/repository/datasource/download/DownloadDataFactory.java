package com.ixvirio.app.data.repository.datasource.download;

import com.ixvirio.app.data.net.download.PrivacyDownloadApi;

import javax.inject.Inject;

/**
 * Hands out the cloud source of private downloads.
 */
public class DownloadDataFactory {

    private final PrivacyDownloadApi mPrivacyDownloadApi;

    @Inject
    public DownloadDataFactory(PrivacyDownloadApi privacyDownloadApi) {
        mPrivacyDownloadApi = privacyDownloadApi;
    }

    public PrivacyDownloadApi creator() {
        return mPrivacyDownloadApi;
    }
}
