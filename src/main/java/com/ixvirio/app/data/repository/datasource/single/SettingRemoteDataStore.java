/*
 * Sends setting changes and a contacts list to the server through SettingToggleApi, and reduces
 * each reply to a Boolean. Every method turns the API's single reply into an Observable and maps
 * the reply's success flag to true or false. A server-side rejection therefore arrives as false,
 * while a network or parsing failure arrives as an error emission.
 */
package com.ixvirio.app.data.repository.datasource.single;

import com.ixvirio.app.data.net.single.SettingToggleApi;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SettingRemoteDataStore {

    private SettingToggleApi mSettingToggleApi;

    @Inject
    public SettingRemoteDataStore(SettingToggleApi settingToggleApi){
        mSettingToggleApi = settingToggleApi;
    }

    public Observable<Boolean> updateShowMeSetting(int showDistance, int showSex, int showAgeLow, int showAgeHigh){
        // Example: a reply whose isSuccess() is false yields one false value and no error, so
        // subscribers must read the value to detect a rejection.
        return mSettingToggleApi.updateSettings(showDistance, showSex, showAgeLow, showAgeHigh)
                .toObservable().flatMap(baseEntity -> {
                    if (baseEntity.isSuccess()){
                        return Observable.just(true);
                    }else{
                        return Observable.just(false);
                    }
                });
    }

    public Observable<Boolean> updateNotificationSetting(boolean shield, boolean showNotificationDetail,
                                                         boolean receiveNotification, boolean noDisturbing){
        // Passes the same four flags as the local notification update, through the boolean
        // overload of updateSettings.
        return mSettingToggleApi.updateSettings(shield, showNotificationDetail, receiveNotification, noDisturbing)
                .toObservable().flatMap(baseEntity -> {
                    if (baseEntity.isSuccess()){
                        return Observable.just(true);
                    }else{
                        return Observable.just(false);
                    }
                });
    }

    public Observable<Boolean> uploadContacts(List<String> contacts){
        // The list goes straight to the API with no size or null check made here.
        return mSettingToggleApi.uploadContact(contacts).toObservable()
                .flatMap(baseEntity -> {
                    if (baseEntity.isSuccess()){
                        return Observable.just(true);
                    }else{
                        return Observable.just(false);
                    }
                });
    }
}
