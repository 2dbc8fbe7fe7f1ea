/*
 * Reads and writes the user's setting toggles through static AccountManager calls. The two update
 * methods wrap the write in RxJava, so it runs when the stream is subscribed and emits a single
 * true afterwards. The lookup method runs immediately.
 */
package com.ixvirio.app.data.repository.datasource.single;

import com.google.gson.Gson;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.model.single.SettingToggle;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;

public class SettingLocalDataStore {

    private Gson mGson;

    @Inject
    public SettingLocalDataStore(Gson gson){
        mGson = gson;
    }

    /**
     * Returns whatever AccountManager holds right now, with no Rx wrapping, so it runs on the
     * caller's thread.
     */
    public SettingToggle getLocalSettingToggleInfo(){
        return AccountManager.getSettingToggleInfo();
    }

    public Observable<Boolean> updateShowMeSetting(int showDistance, int showSex, int showAgeLow, int showAgeHigh){
        // defer holds back the AccountManager write until subscription, so building the Observable
        // stores nothing and each new subscription writes again. An exception thrown by the write
        // reaches subscribers as an error emission and does not escape to the caller.
        return Single.defer(() -> {
            AccountManager.notifyShowMeSetting(showDistance, showSex, showAgeLow, showAgeHigh);
            return Single.just(true);
        }).toObservable();
    }

    public Observable<Boolean> updateNotificationSetting(boolean shield, boolean showNotificationDetail,
                                                    boolean receiveNotification, boolean noDisturbing){
        return Single.defer(() -> {
            AccountManager.notifyNotificationSetting(shield, showNotificationDetail, receiveNotification, noDisturbing);
            return Single.just(true);
        }).toObservable();
    }
}
