/*
 * Fills the presenter, topic adapter and setting-repository fields of a ForumRepliesActivity from
 * three Providers kept since construction. Each injectMembers call asks every Provider for one
 * value, in a fixed order, and passes it to a static setter that writes the field directly. The
 * setters can also be called alone to set a single field, and they need each field to be visible
 * to this class.
 */
package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.presenter.ForumRepliesPresenter;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumRepliesActivity_MembersInjector implements MembersInjector<ForumRepliesActivity> {
  private final Provider<ForumRepliesPresenter> mPresenterProvider;

  private final Provider<ForumTopicAdapter> mForumTopicAdapterProvider;

  private final Provider<ForumSettingRepository> mConfigRepositoryProvider;

  public ForumRepliesActivity_MembersInjector(
      Provider<ForumRepliesPresenter> mPresenterProvider,
      Provider<ForumTopicAdapter> mForumTopicAdapterProvider,
      Provider<ForumSettingRepository> mConfigRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mForumTopicAdapterProvider = mForumTopicAdapterProvider;
    this.mConfigRepositoryProvider = mConfigRepositoryProvider;
  }

  /**
   * Forwards its three Providers unchanged to the constructor. Each call returns a new injector
   * over the same Providers.
   */
  public static MembersInjector<ForumRepliesActivity> create(
      Provider<ForumRepliesPresenter> mPresenterProvider,
      Provider<ForumTopicAdapter> mForumTopicAdapterProvider,
      Provider<ForumSettingRepository> mConfigRepositoryProvider) {
    return new ForumRepliesActivity_MembersInjector(
        mPresenterProvider, mForumTopicAdapterProvider, mConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumRepliesActivity instance) {
    // Values are taken when injection runs, not when the injector is built. Whether the activity
    // gets a shared or a fresh object depends on each Provider. If one get() throws, the fields
    // after it stay unset.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMForumTopicAdapter(instance, mForumTopicAdapterProvider.get());
    injectMConfigRepository(instance, mConfigRepositoryProvider.get());
  }

  public static void injectMPresenter(
      ForumRepliesActivity instance, ForumRepliesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMForumTopicAdapter(
      ForumRepliesActivity instance, ForumTopicAdapter mForumTopicAdapter) {
    instance.mForumTopicAdapter = mForumTopicAdapter;
  }

  public static void injectMConfigRepository(
      ForumRepliesActivity instance, ForumSettingRepository mConfigRepository) {
    instance.mConfigRepository = mConfigRepository;
  }
}
