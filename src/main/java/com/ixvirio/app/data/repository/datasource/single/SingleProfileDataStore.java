/*
 * Contract for uploading an avatar image from a file path.
 */
package com.ixvirio.app.data.repository.datasource.single;

import com.ixvirio.app.domain.ImageResult;

import rx.Observable;

public interface SingleProfileDataStore {

    Observable<ImageResult> uploadAvatar(String filePath);
}
