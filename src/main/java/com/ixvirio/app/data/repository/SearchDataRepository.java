/*
 * Looks up a user by love ID through the remote search source and decorates each emitted Person
 * before it reaches the caller. Common tags are added by comparing the person with the signed-in
 * account's SingleInfo. A distance between the two active locations is then computed and
 * formatted. The decoration runs in doOnNext, so it changes the Person object itself as a side
 * effect while the stream is consumed.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.single.PersonEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.search.SearchRemoteDataSource;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.model.single.Person;
import com.ixvirio.app.domain.repository.SearchRepository;
import com.ixvirio.app.utils.extras.SingleUtils;

import javax.inject.Inject;

import rx.Observable;

public class SearchDataRepository implements SearchRepository{

    private final SearchRemoteDataSource mSearchRemoteDataSource;

    @Inject
    public SearchDataRepository(SearchRemoteDataSource searchRemoteDataSource) {
        this.mSearchRemoteDataSource = searchRemoteDataSource;
    }

    @Override
    public Observable<Person> searchUserByLoveId(String loveId) {
        return mSearchRemoteDataSource.searchUserByLoveId(loveId).doOnNext(person -> {
            // The account is read from AccountManager again for each emitted person, so it
            // reflects the latest signed-in state; mineSingleInfo may be null, and the distance
            // check below allows for that.
            SingleInfo mineSingleInfo = AccountManager.getAccount().getSingleInfo();
            PersonEntityDataMapper.addCommonTags(mineSingleInfo, person);
            if(person.getInfo() != null) {
                SingleInfo.ActiveLocation targetActiveLocation = person.getInfo().getActiveLocation();
                // Distance is computed only when the target location, the user's info and its location
                // are present. Otherwise it is shown as "0m". A person with no info gets no distance
                // fields at all.
                if(targetActiveLocation != null && (mineSingleInfo != null) && mineSingleInfo.getActiveLocation() != null){
                    // Arguments go longitude then latitude, target before self; the cast to long
                    // drops the fractional part, so 1234.9 becomes 1234 before it is stored and
                    // formatted.
                    long distance = (long)SingleUtils.distance(targetActiveLocation.getLongitude(),targetActiveLocation.getLatitude(),
                            mineSingleInfo.getActiveLocation().getLongitude(),mineSingleInfo.getActiveLocation().getLatitude());
                    person.setDistance(distance);
                    person.setDistanceFormat(SingleUtils.distanceFormat(distance));
                } else {
                    person.setDistanceFormat("0m");
                }
            }
        });
    }
}
