/*
 * Fills the three injected fields of a HomeNewsActivity from Dagger providers: the presenter, the
 * dynamic message database and the test database. The constructor or create keeps the providers.
 * injectMembers takes one value from each and assigns them through the static setters in that
 * fixed order.
 */
package com.ixvirio.app.presentation.home.view.activity;

import com.ixvirio.app.data.database.news.impl.DynamicDataBaseImpl;
import com.ixvirio.app.data.database.test.impl.TestEntityDataBaseImpl;
import com.ixvirio.app.presentation.home.presenter.HomeNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeNewsActivity_MembersInjector implements MembersInjector<HomeNewsActivity> {
  private final Provider<HomeNewsPresenter> mPresenterProvider;

  private final Provider<DynamicDataBaseImpl> dynamicDataBaseProvider;

  private final Provider<TestEntityDataBaseImpl> testDataBaseProvider;

  public HomeNewsActivity_MembersInjector(Provider<HomeNewsPresenter> mPresenterProvider,
      Provider<DynamicDataBaseImpl> dynamicDataBaseProvider,
      Provider<TestEntityDataBaseImpl> testDataBaseProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dynamicDataBaseProvider = dynamicDataBaseProvider;
    this.testDataBaseProvider = testDataBaseProvider;
  }

  public static MembersInjector<HomeNewsActivity> create(
      Provider<HomeNewsPresenter> mPresenterProvider,
      Provider<DynamicDataBaseImpl> dynamicDataBaseProvider,
      Provider<TestEntityDataBaseImpl> testDataBaseProvider) {
    return new HomeNewsActivity_MembersInjector(mPresenterProvider, dynamicDataBaseProvider, testDataBaseProvider);
  }

  @Override
  public void injectMembers(HomeNewsActivity instance) {
    // Each get() runs once per injection; whether the same instance is shared with other screens
    // depends on each provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
    injectDynamicDataBase(instance, dynamicDataBaseProvider.get());
    injectTestDataBase(instance, testDataBaseProvider.get());
  }

  /**
   * Writes the field directly. This works because the protected fields of HomeNewsActivity are
   * visible to classes in the same package.
   */
  public static void injectMPresenter(HomeNewsActivity instance, HomeNewsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * The database instance comes from its provider, or is passed in directly when this is called
   * without injectMembers.
   */
  public static void injectDynamicDataBase(HomeNewsActivity instance,
      DynamicDataBaseImpl dynamicDataBase) {
    instance.dynamicDataBase = dynamicDataBase;
  }

  public static void injectTestDataBase(HomeNewsActivity instance,
      TestEntityDataBaseImpl testDataBase) {
    instance.testDataBase = testDataBase;
  }
}
