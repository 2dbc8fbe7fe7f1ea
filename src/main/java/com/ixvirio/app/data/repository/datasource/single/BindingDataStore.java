package com.ixvirio.app.data.repository.datasource.single;

import com.ixvirio.app.domain.model.single.ShareContent;

import rx.Observable;

/**
 * Where what binding needs is read from.
 */
public interface BindingDataStore {

    Observable<ShareContent> getInviteShareContent();
}
