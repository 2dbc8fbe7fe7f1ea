package com.ixvirio.app.feature.forum.presenter.impl;

import com.google.gson.Gson;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.ForumHasNewFollowUserUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumNotifyInfoUseCase;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.feature.forum.utils.ForumHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ForumHomePresenterImpl from providers; each get() returns a new instance.
 */
public final class ForumHomePresenterImpl_Factory implements Factory<ForumHomePresenterImpl> {
  private final Provider<UseCase> forumUserInfoUseCaseProvider;

  private final Provider<UseCase> forumNotificationCountUseCaseProvider;

  private final Provider<UseCase> hasNewEventUseCaseProvider;

  private final Provider<UseCase> addTopicCheckUseCaseProvider;

  private final Provider<ForumHasNewFollowUserUseCase> hasNewFollowUserUseCaseProvider;

  private final Provider<ForumNotifyInfoUseCase> forumNotifyInfoUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ForumHelper> forumHelperProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<ForumUserRepository> forumUserRepositoryProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<ForumRepository> forumRepositoryProvider;

  public ForumHomePresenterImpl_Factory(Provider<UseCase> forumUserInfoUseCaseProvider, Provider<UseCase> forumNotificationCountUseCaseProvider, Provider<UseCase> hasNewEventUseCaseProvider, Provider<UseCase> addTopicCheckUseCaseProvider, Provider<ForumHasNewFollowUserUseCase> hasNewFollowUserUseCaseProvider, Provider<ForumNotifyInfoUseCase> forumNotifyInfoUseCaseProvider, Provider<Gson> gsonProvider, Provider<ForumHelper> forumHelperProvider, Provider<UserConfigRepository> userConfigRepositoryProvider, Provider<ForumUserRepository> forumUserRepositoryProvider, Provider<AppSettingsRepository> appSettingsRepositoryProvider, Provider<ForumRepository> forumRepositoryProvider) {
    this.forumUserInfoUseCaseProvider = forumUserInfoUseCaseProvider;
    this.forumNotificationCountUseCaseProvider = forumNotificationCountUseCaseProvider;
    this.hasNewEventUseCaseProvider = hasNewEventUseCaseProvider;
    this.addTopicCheckUseCaseProvider = addTopicCheckUseCaseProvider;
    this.hasNewFollowUserUseCaseProvider = hasNewFollowUserUseCaseProvider;
    this.forumNotifyInfoUseCaseProvider = forumNotifyInfoUseCaseProvider;
    this.gsonProvider = gsonProvider;
    this.forumHelperProvider = forumHelperProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.forumUserRepositoryProvider = forumUserRepositoryProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.forumRepositoryProvider = forumRepositoryProvider;
  }

  @Override
  public ForumHomePresenterImpl get() {
    return provideInstance(forumUserInfoUseCaseProvider, forumNotificationCountUseCaseProvider, hasNewEventUseCaseProvider, addTopicCheckUseCaseProvider, hasNewFollowUserUseCaseProvider, forumNotifyInfoUseCaseProvider, gsonProvider, forumHelperProvider, userConfigRepositoryProvider, forumUserRepositoryProvider, appSettingsRepositoryProvider, forumRepositoryProvider);
  }

  public static ForumHomePresenterImpl provideInstance(Provider<UseCase> forumUserInfoUseCaseProvider, Provider<UseCase> forumNotificationCountUseCaseProvider, Provider<UseCase> hasNewEventUseCaseProvider, Provider<UseCase> addTopicCheckUseCaseProvider, Provider<ForumHasNewFollowUserUseCase> hasNewFollowUserUseCaseProvider, Provider<ForumNotifyInfoUseCase> forumNotifyInfoUseCaseProvider, Provider<Gson> gsonProvider, Provider<ForumHelper> forumHelperProvider, Provider<UserConfigRepository> userConfigRepositoryProvider, Provider<ForumUserRepository> forumUserRepositoryProvider, Provider<AppSettingsRepository> appSettingsRepositoryProvider, Provider<ForumRepository> forumRepositoryProvider) {
    return new ForumHomePresenterImpl(forumUserInfoUseCaseProvider.get(), forumNotificationCountUseCaseProvider.get(), hasNewEventUseCaseProvider.get(), addTopicCheckUseCaseProvider.get(), hasNewFollowUserUseCaseProvider.get(), forumNotifyInfoUseCaseProvider.get(), gsonProvider.get(), forumHelperProvider.get(), userConfigRepositoryProvider.get(), forumUserRepositoryProvider.get(), appSettingsRepositoryProvider.get(), forumRepositoryProvider.get());
  }

  public static ForumHomePresenterImpl_Factory create(Provider<UseCase> forumUserInfoUseCaseProvider, Provider<UseCase> forumNotificationCountUseCaseProvider, Provider<UseCase> hasNewEventUseCaseProvider, Provider<UseCase> addTopicCheckUseCaseProvider, Provider<ForumHasNewFollowUserUseCase> hasNewFollowUserUseCaseProvider, Provider<ForumNotifyInfoUseCase> forumNotifyInfoUseCaseProvider, Provider<Gson> gsonProvider, Provider<ForumHelper> forumHelperProvider, Provider<UserConfigRepository> userConfigRepositoryProvider, Provider<ForumUserRepository> forumUserRepositoryProvider, Provider<AppSettingsRepository> appSettingsRepositoryProvider, Provider<ForumRepository> forumRepositoryProvider) {
    return new ForumHomePresenterImpl_Factory(forumUserInfoUseCaseProvider, forumNotificationCountUseCaseProvider, hasNewEventUseCaseProvider, addTopicCheckUseCaseProvider, hasNewFollowUserUseCaseProvider, forumNotifyInfoUseCaseProvider, gsonProvider, forumHelperProvider, userConfigRepositoryProvider, forumUserRepositoryProvider, appSettingsRepositoryProvider, forumRepositoryProvider);
  }

  public static ForumHomePresenterImpl newForumHomePresenterImpl(UseCase forumUserInfoUseCase, UseCase forumNotificationCountUseCase, UseCase hasNewEventUseCase, UseCase addTopicCheckUseCase, ForumHasNewFollowUserUseCase hasNewFollowUserUseCase, ForumNotifyInfoUseCase forumNotifyInfoUseCase, Gson gson, ForumHelper forumHelper, UserConfigRepository userConfigRepository, ForumUserRepository forumUserRepository, AppSettingsRepository appSettingsRepository, ForumRepository forumRepository) {
    return new ForumHomePresenterImpl(forumUserInfoUseCase, forumNotificationCountUseCase, hasNewEventUseCase, addTopicCheckUseCase, hasNewFollowUserUseCase, forumNotifyInfoUseCase, gson, forumHelper, userConfigRepository, forumUserRepository, appSettingsRepository, forumRepository);
  }
}
