package com.ixvirio.app.classes.settings.sign365;

import com.dorrotro.common.framwork.BaseRemoteDatasource;

import rx.Observable;

/**
 * Remote data of the sign-in reminder.
 */
class Sign365Datasource extends BaseRemoteDatasource {

    private final Sign365Api sign365Api;

    Sign365Datasource(Sign365Api sign365Api) {
        super(sign365Api);
        this.sign365Api = sign365Api;
    }

    public Observable<RemindCheckEntity> getRemindCheckResult() {
        return sign365Api.getRemindCheckResult();
    }
}
