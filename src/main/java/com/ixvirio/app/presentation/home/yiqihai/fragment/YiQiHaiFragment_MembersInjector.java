package com.ixvirio.app.presentation.home.yiqihai.fragment;

import com.ixvirio.app.presentation.home.presenter.YiQiHaiPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class YiQiHaiFragment_MembersInjector implements MembersInjector<YiQiHaiFragment> {
  private final Provider<YiQiHaiPresenter> mPresenterProvider;

  public YiQiHaiFragment_MembersInjector(Provider<YiQiHaiPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YiQiHaiFragment> create(Provider<YiQiHaiPresenter> mPresenterProvider) {
    return new YiQiHaiFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YiQiHaiFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(YiQiHaiFragment instance, YiQiHaiPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
