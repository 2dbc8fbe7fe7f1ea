/*
 * Dagger members injector that fills SettingAvatarPreviewActivity's updateAvatarUseCase field.
 * injectMembers asks the provider for a value on every call and passes it to the static
 * injectUpdateAvatarUseCase, which assigns the field directly. For that reason the field must be
 * visible to this class rather than private.
 */
package com.ixvirio.app.classes.settings.account;

import com.ixvirio.app.domain.interactor.UpdateAvatarUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingAvatarPreviewActivity_MembersInjector
    implements MembersInjector<SettingAvatarPreviewActivity> {
  private final Provider<UpdateAvatarUseCase> updateAvatarUseCaseProvider;

  public SettingAvatarPreviewActivity_MembersInjector(
      Provider<UpdateAvatarUseCase> updateAvatarUseCaseProvider) {
    this.updateAvatarUseCaseProvider = updateAvatarUseCaseProvider;
  }

  public static MembersInjector<SettingAvatarPreviewActivity> create(
      Provider<UpdateAvatarUseCase> updateAvatarUseCaseProvider) {
    return new SettingAvatarPreviewActivity_MembersInjector(updateAvatarUseCaseProvider);
  }

  @Override
  public void injectMembers(SettingAvatarPreviewActivity instance) {
    injectUpdateAvatarUseCase(instance, updateAvatarUseCaseProvider.get());
  }

  /**
   * Assigns whatever value it receives to any instance it is given, without consulting the
   * provider.
   */
  public static void injectUpdateAvatarUseCase(
      SettingAvatarPreviewActivity instance,
      UpdateAvatarUseCase updateAvatarUseCase) {
    instance.updateAvatarUseCase = updateAvatarUseCase;
  }
}
