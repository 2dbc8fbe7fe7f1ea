/*
 * Uploads local images to the server through one of four upload APIs and maps each store result to
 * a domain ImageResult. Each save method wraps the chosen API in a new ImageDataStoreFactory and
 * calls its creator's upload. The avatar and couple photo methods pass the inverse of needCompress
 * as the store's second argument, while the privacy and forum ones pass isDeleteOriginal
 * unchanged. updateAvatar chains an avatar upload with a fetch of the user.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.ImageResultDataMapper;
import com.ixvirio.app.data.net.image.AvatarUploadApi;
import com.ixvirio.app.data.net.image.CouplePhotoUploadApi;
import com.ixvirio.app.data.net.image.ForumUploadApi;
import com.ixvirio.app.data.net.image.PrivacyUploadApi;
import com.ixvirio.app.data.repository.datasource.image.ImageDataStoreFactory;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.User;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ImageDataRepository implements ImageRepository {

    private final ImageResultDataMapper mImageResultDataMapper;
    private final ForumUploadApi mForumUploadApi;
    private final PrivacyUploadApi mPrivacyUploadApi;
    private final AvatarUploadApi mAvatarUploadApi;
    private final CouplePhotoUploadApi mCouplePhotoUploadApi;
    /**
     * Used only by updateAvatar, to fetch the user after the upload.
     */
    private final UserRepository mUserRepository;


    @Inject
    public ImageDataRepository(ForumUploadApi forumUploadApi,PrivacyUploadApi privacyUploadApi,
                               AvatarUploadApi avatarUploadApi, CouplePhotoUploadApi couplePhotoUploadApi,
                               ImageResultDataMapper imageResultDataMapper, UserRepository userRepository) {
        mImageResultDataMapper = imageResultDataMapper;
        mForumUploadApi = forumUploadApi;
        mPrivacyUploadApi = privacyUploadApi;
        mAvatarUploadApi = avatarUploadApi;
        mCouplePhotoUploadApi = couplePhotoUploadApi;
        mUserRepository = userRepository;
    }

    @Override
    public Observable<ImageResult> savePrivacyCloud(String localPath, boolean isDeleteOriginal) {
        // A new store factory is built per call, so nothing is kept between uploads.
        return new ImageDataStoreFactory(mPrivacyUploadApi).creator().upload(localPath, isDeleteOriginal).map(mImageResultDataMapper::transform);
    }

    @Override
    public Observable<ImageResult> saveForumCloud(String localPath, boolean isDeleteOriginal) {
        return new ImageDataStoreFactory(mForumUploadApi).creator().upload(localPath, isDeleteOriginal).map(mImageResultDataMapper::transform);
    }

    @Override
    public Observable<ImageResult> saveAvatarCloud(String path, boolean needCompress) {
        // The store's second parameter gets !needCompress: true passes false, and false passes
        // true.
        return new ImageDataStoreFactory(mAvatarUploadApi).creator().upload(path, !needCompress).map(mImageResultDataMapper::transform);
    }

    /**
     * Uploads the avatar through the avatar token's api, which makes it the user's avatar, then
     * gives the user as it stands after the upload.
     */
    @Override
    public Observable<User> updateAvatar(String localPath) {
        // Passes needCompress true, so the store gets false. last() waits for the final upload
        // result and drops earlier ones. It errors if the upload completes without emitting, and
        // only then is user() subscribed.
        return saveAvatarCloud(localPath, true).last().flatMap(result -> mUserRepository.user());
    }

    @Override
    public Observable<ImageResult> saveCouplePhotoCloud(String path, boolean needCompress) {
        // Same inversion as saveAvatarCloud: needCompress true reaches the store as false.
        return new ImageDataStoreFactory(mCouplePhotoUploadApi).creator().upload(path, !needCompress).map(mImageResultDataMapper::transform);
    }
}
