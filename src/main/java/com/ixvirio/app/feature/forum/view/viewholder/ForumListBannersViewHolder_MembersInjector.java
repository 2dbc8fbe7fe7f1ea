/*
 * Dagger members injector for the banners view holder: it fills its mUserConfigRepository field
 * from a provider. injectMembers fetches a value from the provider on each call and hands it to
 * the static setter, which generated code can also call directly.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumListBannersViewHolder_MembersInjector implements MembersInjector<ForumListBannersViewHolder> {
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public ForumListBannersViewHolder_MembersInjector(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<ForumListBannersViewHolder> create(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new ForumListBannersViewHolder_MembersInjector(mUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumListBannersViewHolder instance) {
    // Whether injected holders share one repository depends on the binding's scope, since get is
    // called once per injection.
    injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
  }

  public static void injectMUserConfigRepository(ForumListBannersViewHolder instance,
      UserConfigRepository mUserConfigRepository) {
    instance.mUserConfigRepository = mUserConfigRepository;
  }
}
