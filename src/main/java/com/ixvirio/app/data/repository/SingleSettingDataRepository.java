/*
 * Reads and updates user settings, keeping a local store in step with the server. Update calls go
 * to the remote store first, and the same values are written locally only after the server reports
 * success. Reading the toggle info uses local data only and returns directly rather than as a
 * stream. Contact upload uses the remote store only, with no local copy.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.single.SettingLocalDataStore;
import com.ixvirio.app.data.repository.datasource.single.SettingRemoteDataStore;
import com.ixvirio.app.domain.model.single.SettingToggle;
import com.ixvirio.app.domain.repository.SingleSettingRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * SingleSettingDataRepository implement of Repository
 *
 */
public class SingleSettingDataRepository implements SingleSettingRepository {

    private SettingRemoteDataStore mSettingRemoteDataStore;
    private SettingLocalDataStore mSettingLocalDataStore;

    @Inject
    public SingleSettingDataRepository(SettingRemoteDataStore settingRemoteDataStore,
                                       SettingLocalDataStore settingLocalDataStore) {
        this.mSettingRemoteDataStore = settingRemoteDataStore;
        this.mSettingLocalDataStore = settingLocalDataStore;
    }

    @Override
    public SettingToggle getLocalSettingToggleInfo() {
        // Synchronous and local-only, so it reflects the last successful update rather than the
        // server's current state.
        return mSettingLocalDataStore.getLocalSettingToggleInfo();
    }

    @Override
    public Observable<Boolean> updateShowMeSetting(final int showDistance, final int showSex, final int showAgeLow, final int showAgeHigh) {
        // For each remote result, true chains into the local write and that write's Boolean
        // becomes the answer. false short-circuits to false and leaves local data untouched. A
        // remote error propagates and no local write happens.
        return mSettingRemoteDataStore.updateShowMeSetting(showDistance, showSex, showAgeLow, showAgeHigh)
                .flatMap(result -> {
                    if (result) {
                        return mSettingLocalDataStore.updateShowMeSetting(showDistance, showSex, showAgeLow, showAgeHigh);
                    } else {
                        return Observable.just(false);
                    }
                });
    }

    @Override
    public Observable<Boolean> updateNotificationSetting(final boolean shield, final boolean showNotificationDetail, final boolean receiveNotification, final boolean noDisturbing) {
        // Same pattern as updateShowMeSetting. The four flags must be passed to both stores in the
        // same order: shield, detail, receive, then no-disturb.
        return mSettingRemoteDataStore.updateNotificationSetting(shield, showNotificationDetail, receiveNotification, noDisturbing)
                .flatMap(result -> {
                    if (result) {
                        return mSettingLocalDataStore.updateNotificationSetting(shield, showNotificationDetail, receiveNotification, noDisturbing);
                    } else {
                        return Observable.just(false);
                    }
                });
    }

    @Override
    public Observable<Boolean> uploadContacts(List<String> contacts) {
        // Remote-only; nothing is mirrored into the local store.
        return mSettingRemoteDataStore.uploadContacts(contacts);
    }
}
