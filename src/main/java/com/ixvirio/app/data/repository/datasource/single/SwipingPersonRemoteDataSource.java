/*
 * Fetches swipe candidates, sends like decisions, loads one person's profile and files reports,
 * all through SwipingPersonApi. The first two methods return the API's raw entity as an
 * Observable. getPersonInfo builds a domain Person instead: it refreshes the local friend record
 * when the target is a friend, then works out distance and shared tags against the logged-in
 * account from AccountManager. reportPerson reduces the reply to its success flag.
 */
package com.ixvirio.app.data.repository.datasource.single;

import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.data.entity.friend.PeronDetailEntity;
import com.ixvirio.app.data.entity.mapper.single.PersonEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.single.SingleInfoEntityMapper;
import com.ixvirio.app.data.entity.single.LikeResponseBundleEntity;
import com.ixvirio.app.data.entity.single.PersonInfoBundle;
import com.ixvirio.app.data.entity.single.SwipingPersonBundleEntity;
import com.ixvirio.app.data.net.single.SwipingPersonApi;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.data.repository.datasource.friend.FriendLocalDataSource;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.model.single.Person;
import com.ixvirio.app.utils.extras.SingleUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class SwipingPersonRemoteDataSource {

    private SwipingPersonApi mSwipingPersonApi;
    /**
     * Used only in getPersonInfo, to keep the local copy of a friend's details in step with the
     * profile just fetched.
     */
    private FriendLocalDataSource friendLocalDataSource;

    @Inject
    public SwipingPersonRemoteDataSource(SwipingPersonApi swipingPersonApi, FriendLocalDataSource friendLocalDataSource){
        mSwipingPersonApi = swipingPersonApi;
        this.friendLocalDataSource = friendLocalDataSource;
    }

    /**
     * Longitude comes before latitude here, in the same order the API call takes them.
     */
    public Observable<SwipingPersonBundleEntity> getPersonListData(float longitude, float latitude){
        return mSwipingPersonApi.getSwipingPersonBundleEntity(longitude, latitude).toObservable();
    }

    /**
     * The response bundle is returned unmapped, for the caller to read.
     */
    public Observable<LikeResponseBundleEntity> likePerson(long targetId, boolean like){
        return mSwipingPersonApi.getLikePersonResponseEntity(targetId, like).toObservable();
    }

    public Observable<Person> getPersonInfo(long id){
        return mSwipingPersonApi.getPersonInfoEntity(id).toObservable().map(new Func1<PersonInfoBundle, Person>() {
            @Override
            public Person call(PersonInfoBundle personInfoBundle) {
                PeronDetailEntity detailEntity = personInfoBundle.getData();
                // This side effect runs inside map, on each emission and before the Person is
                // built. The (int) cast keeps only the low 32 bits, so an id above
                // Integer.MAX_VALUE reaches the friend store as a different number.
                if (detailEntity.isFriend()) {
                    friendLocalDataSource.updateFriendInfo((int)id, detailEntity);
                }
                Person person = new Person();
                person.setFrom(detailEntity.getFrom());
                person.setFriend(detailEntity.isFriend());
                person.setInfo(SingleInfoEntityMapper.transform(detailEntity.getPersonInfo()));
                // activeLocation belongs to the target and activeLocation1 to the logged-in
                // account. AccountManager.getAccount() must return non-null here, or map throws
                // and the stream ends in an error.
                SingleInfo.ActiveLocation activeLocation = person.getInfo().getActiveLocation();
                SingleInfo.ActiveLocation activeLocation1 = AccountManager.getAccount().getSingleInfo().getActiveLocation();
                // Without the target's or the account's active location, the distance and its
                // formatted text are left unset on the Person.
                if (activeLocation != null && activeLocation1 != null) {
                    // The long cast truncates the distance from SingleUtils, for example 2.9
                    // becomes 2, before it is stored and formatted.
                    long distance = (long) SingleUtils.distance(activeLocation.getLongitude(),activeLocation.getLatitude(),activeLocation1.getLongitude(),activeLocation1.getLatitude());
                    person.setDistance(distance);
                    String distanceFormat = SingleUtils.distanceFormat(distance);
                    person.setDistanceFormat(distanceFormat);
                }
                // Adds the tags shared between the account's profile and the person. This runs
                // even when the distance step was skipped.
                PersonEntityDataMapper.addCommonTags(AccountManager.getAccount().getSingleInfo(), person);
                return person;
            }
        });
    }

    public Observable<Boolean> reportPerson(int id,String text) {
        // The reply is mapped to its success flag before conversion to an Observable, so false
        // means the server declined, while transport failures still arrive as errors.
        return mSwipingPersonApi.getReportPersonResponseEntity(id,text).map(new Func1<BaseEntity, Boolean>() {
            @Override
            public Boolean call(BaseEntity baseEntity) {
                return baseEntity.isSuccess();
            }
        }).toObservable();
    }
}
