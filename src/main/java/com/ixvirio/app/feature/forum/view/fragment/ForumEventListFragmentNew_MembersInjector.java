/*
 * Dagger members injector that fills the four @Inject fields of ForumEventListFragmentNew from
 * three providers. It writes the fields directly, which works because they are protected and this
 * class is in the same package. One ForumSettingRepository provider feeds both
 * mForumSettingRepository and mConfigRepository, with a separate get() for each, so whether the
 * two fields hold one instance depends on how that binding is scoped.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.presenter.ForumEventListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumEventListFragmentNew_MembersInjector implements MembersInjector<ForumEventListFragmentNew> {
  private final Provider<ForumEventListPresenter> mPresenterProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  /**
   * Shared by the two ForumSettingRepository fields, as its name records.
   */
  private final Provider<ForumSettingRepository> mConfigRepositoryAndMForumSettingRepositoryProvider;

  public ForumEventListFragmentNew_MembersInjector(Provider<ForumEventListPresenter> mPresenterProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider, Provider<ForumSettingRepository> mConfigRepositoryAndMForumSettingRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    this.mConfigRepositoryAndMForumSettingRepositoryProvider = mConfigRepositoryAndMForumSettingRepositoryProvider;
  }

  /**
   * Static factory used by the generated component; it only wraps the three providers.
   */
  public static MembersInjector<ForumEventListFragmentNew> create(Provider<ForumEventListPresenter> mPresenterProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider, Provider<ForumSettingRepository> mConfigRepositoryAndMForumSettingRepositoryProvider) {
    return new ForumEventListFragmentNew_MembersInjector(mPresenterProvider, mAppSettingsRepositoryProvider, mConfigRepositoryAndMForumSettingRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumEventListFragmentNew instance) {
    // Each setter only assigns one field, so the order of these calls does not change the result.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    injectMForumSettingRepository(instance, mConfigRepositoryAndMForumSettingRepositoryProvider.get());
    // A second get() on the same provider as the line above.
    injectMConfigRepository(instance, mConfigRepositoryAndMForumSettingRepositoryProvider.get());
  }

  /**
   * The static setters let a field be assigned alone, without going through injectMembers.
   */
  public static void injectMPresenter(ForumEventListFragmentNew instance, ForumEventListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAppSettingsRepository(ForumEventListFragmentNew instance, AppSettingsRepository mAppSettingsRepository) {
    instance.mAppSettingsRepository = mAppSettingsRepository;
  }

  public static void injectMForumSettingRepository(ForumEventListFragmentNew instance, ForumSettingRepository mForumSettingRepository) {
    instance.mForumSettingRepository = mForumSettingRepository;
  }

  public static void injectMConfigRepository(ForumEventListFragmentNew instance, ForumSettingRepository mConfigRepository) {
    instance.mConfigRepository = mConfigRepository;
  }
}
