/*
 * Dagger members injector that sets ForumCollegeFragment's presenter field from a Provider.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import com.ixvirio.app.feature.forum.presenter.ForumCollegePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumCollegeFragment_MembersInjector implements MembersInjector<ForumCollegeFragment> {
  private final Provider<ForumCollegePresenter> mPresenterProvider;

  public ForumCollegeFragment_MembersInjector(Provider<ForumCollegePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForumCollegeFragment> create(
      Provider<ForumCollegePresenter> mPresenterProvider) {
    return new ForumCollegeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForumCollegeFragment instance) {
    // Asks the provider for a presenter on each injection, so whether instances are shared depends
    // on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ForumCollegeFragment instance,
      ForumCollegePresenter mPresenter) {
    // Writes the protected field directly, which works because this class is in the same package
    // as the fragment.
    instance.mPresenter = mPresenter;
  }
}
