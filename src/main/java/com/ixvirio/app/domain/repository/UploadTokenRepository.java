package com.ixvirio.app.domain.repository;

import com.ixvirio.app.data.repository.UploadTokenDataRepository.TokenApi;

import rx.Observable;

/**
 * Tokens for uploading files to the image server.
 */
public interface UploadTokenRepository {

    Observable<String> getUploadToken(@TokenApi String tokenApi);
}
