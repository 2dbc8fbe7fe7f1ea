package com.ixvirio.app.classes.chat;

import com.ixvirio.app.data.repository.EmojiWordsDataRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;
import com.ixvirio.app.domain.repository.PhotoAlbumRepository;
import com.ixvirio.app.domain.repository.StoreStickerRepository;
import com.ixvirio.app.presentation.face.model.mapper.FaceModelMapper;
import com.ixvirio.app.presentation.store.model.mapper.StickerModelMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes ChatActivity's injected fields directly, so none of them may be private.
 */
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
    private final Provider<EmojiWordsDataRepository> mEmojiWordRepositoryProvider;
    private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;
    private final Provider<StoreStickerRepository> mStoreStickerRepositoryProvider;
    private final Provider<PhotoAlbumRepository> mPhotoAlbumRepositoryProvider;
    private final Provider<FaceCollectionRepository> faceCollectionRepositoryProvider;
    private final Provider<FaceModelMapper> faceModelMapperProvider;
    private final Provider<StickerModelMapper> mMapperProvider;

    public ChatActivity_MembersInjector(
            Provider<EmojiWordsDataRepository> mEmojiWordRepositoryProvider,
            Provider<UserConfigRepository> mUserConfigRepositoryProvider,
            Provider<StoreStickerRepository> mStoreStickerRepositoryProvider,
            Provider<PhotoAlbumRepository> mPhotoAlbumRepositoryProvider,
            Provider<FaceCollectionRepository> faceCollectionRepositoryProvider,
            Provider<FaceModelMapper> faceModelMapperProvider,
            Provider<StickerModelMapper> mMapperProvider) {
        this.mEmojiWordRepositoryProvider = mEmojiWordRepositoryProvider;
        this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
        this.mStoreStickerRepositoryProvider = mStoreStickerRepositoryProvider;
        this.mPhotoAlbumRepositoryProvider = mPhotoAlbumRepositoryProvider;
        this.faceCollectionRepositoryProvider = faceCollectionRepositoryProvider;
        this.faceModelMapperProvider = faceModelMapperProvider;
        this.mMapperProvider = mMapperProvider;
    }

    @Override
    public void injectMembers(ChatActivity instance) {
        injectMEmojiWordRepository(instance, mEmojiWordRepositoryProvider.get());
        injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
        injectMStoreStickerRepository(instance, mStoreStickerRepositoryProvider.get());
        injectMPhotoAlbumRepository(instance, mPhotoAlbumRepositoryProvider.get());
        injectFaceCollectionRepository(instance, faceCollectionRepositoryProvider.get());
        injectFaceModelMapper(instance, faceModelMapperProvider.get());
        injectMMapper(instance, mMapperProvider.get());
    }

    public static void injectMEmojiWordRepository(ChatActivity instance, EmojiWordsDataRepository mEmojiWordRepository) {
        instance.mEmojiWordRepository = mEmojiWordRepository;
    }

    public static void injectMUserConfigRepository(ChatActivity instance, UserConfigRepository mUserConfigRepository) {
        instance.mUserConfigRepository = mUserConfigRepository;
    }

    public static void injectMStoreStickerRepository(ChatActivity instance, StoreStickerRepository mStoreStickerRepository) {
        instance.mStoreStickerRepository = mStoreStickerRepository;
    }

    public static void injectMPhotoAlbumRepository(ChatActivity instance, PhotoAlbumRepository mPhotoAlbumRepository) {
        instance.mPhotoAlbumRepository = mPhotoAlbumRepository;
    }

    public static void injectFaceCollectionRepository(ChatActivity instance, FaceCollectionRepository faceCollectionRepository) {
        instance.faceCollectionRepository = faceCollectionRepository;
    }

    public static void injectFaceModelMapper(ChatActivity instance, FaceModelMapper faceModelMapper) {
        instance.faceModelMapper = faceModelMapper;
    }

    public static void injectMMapper(ChatActivity instance, StickerModelMapper mMapper) {
        instance.mMapper = mMapper;
    }
}
