/*
 * Declares a user search by loveId, emitting Person results.
 */
package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.single.Person;

import rx.Observable;

public interface SearchRepository {

    Observable<Person> searchUserByLoveId(String loveId);
}
