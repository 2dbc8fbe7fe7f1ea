package com.dorrotro.feature.account.view;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.framwork.ILoadingView;
import com.dorrotro.lib.ads.entity.AdEntity;

public interface AccountView extends ILoadingView {

    /**
     * adEntity is null when the ad request failed.
     */
    void showAds(AdEntity adEntity);

    void loginAccount(Account account);

    void registerPage(String phone, String sid);
}
