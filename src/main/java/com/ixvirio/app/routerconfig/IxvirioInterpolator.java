package com.ixvirio.app.routerconfig;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.TimeTools;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.router.BaseStation;
import com.ixvirio.router.StationInterpolator;
import com.ixvirio.router.game.NativeGameStation;

import javax.inject.Inject;

/**
 * The app's jumps through its second router (com.ixvirio.router): a game gets what it signs in
 * with (the account's token and secret, the server's clock offset, the app's channel and version,
 * the game server's address) before it starts. Every station then starts itself.
 */
public class IxvirioInterpolator implements StationInterpolator<BaseStation> {

    private final UrlCreator mUrlCreator;
    private final AppInfo mAppInfo;

    /**
     * The app settings come with the graph's other two; no game reads them.
     */
    @Inject
    public IxvirioInterpolator(UrlCreator urlCreator, AppInfo appInfo, AppSettingsRepository appSettingRepository) {
        this.mUrlCreator = urlCreator;
        this.mAppInfo = appInfo;
    }

    @Override
    public boolean start(Object handler, BaseStation station, int requestCode) {
        if (station instanceof NativeGameStation) {
            Account account = AccountManager.getAccount();
            ((NativeGameStation) station)
                    .setChannel(mAppInfo.getChannel())
                    .setVersion(mAppInfo.getAppVer())
                    .setAdjustTs((int) TimeTools.getAdjustSeconds())
                    .setToken(account.getAccessToken())
                    .setSecret(account.getSigSecret())
                    .setServerUrl(mUrlCreator.creatorGameApi(""));
        }
        return false;
    }
}
