package com.ixvirio.app.classes.nchat;

import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives the social chat's voice panel its UserConfigRepository.
 */
public final class VoicePanelFragment_MembersInjector implements MembersInjector<VoicePanelFragment> {

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  public VoicePanelFragment_MembersInjector(Provider<UserConfigRepository> userConfigRepositoryProvider) {
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
  }

  public static MembersInjector<VoicePanelFragment> create(Provider<UserConfigRepository> userConfigRepositoryProvider) {
    return new VoicePanelFragment_MembersInjector(userConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(VoicePanelFragment instance) {
    injectUserConfigRepository(instance, userConfigRepositoryProvider.get());
  }

  public static void injectUserConfigRepository(VoicePanelFragment instance, UserConfigRepository userConfigRepository) {
    instance.setUserConfigRepository(userConfigRepository);
  }
}
