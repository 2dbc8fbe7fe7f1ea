/*
 * Implements Dagger's Factory to build SingleProfileRemoteDataStore from three providers: upload
 * API, profile API and image-result mapper. Static helpers either wrap those providers or
 * construct the store directly from instances.
 */
package com.ixvirio.app.data.repository.datasource.single;

import com.ixvirio.app.data.entity.mapper.ImageResultDataMapper;
import com.ixvirio.app.data.net.single.ProfileApi;
import com.ixvirio.app.data.net.single.UploadAvatarApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleProfileRemoteDataStore_Factory implements Factory<SingleProfileRemoteDataStore> {
  private final Provider<UploadAvatarApi> uploadAvatarApiProvider;

  private final Provider<ProfileApi> mProfileApiProvider;

  private final Provider<ImageResultDataMapper> imageResultDataMapperProvider;

  public SingleProfileRemoteDataStore_Factory(
      Provider<UploadAvatarApi> uploadAvatarApiProvider,
      Provider<ProfileApi> mProfileApiProvider,
      Provider<ImageResultDataMapper> imageResultDataMapperProvider) {
    this.uploadAvatarApiProvider = uploadAvatarApiProvider;
    this.mProfileApiProvider = mProfileApiProvider;
    this.imageResultDataMapperProvider = imageResultDataMapperProvider;
  }

  @Override
  public SingleProfileRemoteDataStore get() {
    // Every get resolves all three providers again and returns a new store.
    return provideInstance(
        uploadAvatarApiProvider, mProfileApiProvider, imageResultDataMapperProvider);
  }

  public static SingleProfileRemoteDataStore provideInstance(
      Provider<UploadAvatarApi> uploadAvatarApiProvider,
      Provider<ProfileApi> mProfileApiProvider,
      Provider<ImageResultDataMapper> imageResultDataMapperProvider) {
    // Resolves the providers in constructor order: upload API, then profile API, then mapper.
    // Swapping two same-shaped arguments here would still compile only if their types matched, so
    // the order matters.
    return new SingleProfileRemoteDataStore(
        uploadAvatarApiProvider.get(),
        mProfileApiProvider.get(),
        imageResultDataMapperProvider.get());
  }

  public static SingleProfileRemoteDataStore_Factory create(
      Provider<UploadAvatarApi> uploadAvatarApiProvider,
      Provider<ProfileApi> mProfileApiProvider,
      Provider<ImageResultDataMapper> imageResultDataMapperProvider) {
    // Captures the three providers without resolving any of them.
    return new SingleProfileRemoteDataStore_Factory(
        uploadAvatarApiProvider, mProfileApiProvider, imageResultDataMapperProvider);
  }

  public static SingleProfileRemoteDataStore newSingleProfileRemoteDataStore(
      UploadAvatarApi uploadAvatarApi,
      ProfileApi mProfileApi,
      ImageResultDataMapper imageResultDataMapper) {
    // Builds the store straight from the given instances, with no providers involved.
    return new SingleProfileRemoteDataStore(uploadAvatarApi, mProfileApi, imageResultDataMapper);
  }
}
