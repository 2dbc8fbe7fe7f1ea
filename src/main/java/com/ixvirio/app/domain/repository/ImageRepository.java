package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.User;
import com.ixvirio.app.domain.ImageResult;

import rx.Observable;

/**
 * Uploads of images (avatars, couple photos, forum and privacy images) and the results of the uploads.
 */
public interface ImageRepository {

    Observable<ImageResult> savePrivacyCloud(String localPath, boolean isDeleteOriginal);

    Observable<ImageResult> saveForumCloud(String localPath, boolean isDeleteOriginal);


    Observable<ImageResult> saveAvatarCloud(String path, boolean needCompress);

    Observable<User> updateAvatar(String localPath);

    Observable<ImageResult> saveCouplePhotoCloud(String path, boolean needCompress);
}
