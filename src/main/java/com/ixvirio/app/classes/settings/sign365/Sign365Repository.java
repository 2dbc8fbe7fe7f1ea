package com.ixvirio.app.classes.settings.sign365;

import com.dorrotro.common.framwork.BaseRepository;

import rx.Subscriber;

/**
 * Asks whether the sign-in reminder may be turned on.
 */
class Sign365Repository extends BaseRepository {

    private final Sign365Datasource datasource;

    Sign365Repository(Sign365Datasource datasource) {
        super(datasource);
        this.datasource = datasource;
    }

    public void getRemindCheckResult(Subscriber<RemindCheckEntity> subscriber) {
        addSubscription(datasource.getRemindCheckResult().subscribe(subscriber));
    }
}
