package com.dorrotro.feature.account.view;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.framwork.ILoadingView;

public interface LoginView extends ILoadingView {

    void login(Account account);

    void showFaildDialog();
}
