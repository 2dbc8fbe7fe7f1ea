package com.ixvirio.app.classes.settings.sign365;

import com.dorrotro.common.framwork.BaseApi;

import rx.Observable;

/**
 * The sign-in ("clock") server calls of the reminder screen.
 */
class Sign365Api extends BaseApi {

    private static final String API_REMIND_CHECK = "/clock/v1/index/remind_check";

    @Override
    protected String createUrl(String api) {
        return httpExecutor.getServerAddress() + api;
    }

    public Observable<RemindCheckEntity> getRemindCheckResult() {
        return httpExecutor.getWithObservable(createUrl(API_REMIND_CHECK), null, RemindCheckEntity.class, false, false);
    }
}
