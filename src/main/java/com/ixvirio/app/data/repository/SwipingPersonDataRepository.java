/*
 * Turns remote swiping-person data and locally cached friend records into domain objects.
 * getPersonList and getPersonInfo both attach a distance and common tags to each Person, using
 * PersonEntityDataMapper, SingleUtils and the signed-in account from AccountManager. likePerson
 * writes any friend info the server returns into FriendLocalDataSource. getPersonInfo later reads
 * that record back and decodes it with Gson before falling through to the remote lookup.
 * reportPerson forwards unchanged to the remote source.
 */
package com.ixvirio.app.data.repository;

import com.google.gson.Gson;
import com.ixvirio.app.data.entity.mapper.single.LikeRespDataMapper;
import com.ixvirio.app.data.entity.mapper.single.PersonEntityDataMapper;
import com.ixvirio.app.data.entity.single.LikeResponseBundleEntity;
import com.ixvirio.app.data.entity.single.SwipingPersonBundleEntity;
import com.ixvirio.app.data.repository.datasource.friend.FriendLocalDataSource;
import com.ixvirio.app.data.repository.datasource.single.SwipingPersonRemoteDataSource;
import com.ixvirio.app.database.bean.chat.ContactDBEntity;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.model.single.FriendInfo;
import com.ixvirio.app.domain.model.single.LikeResp;
import com.ixvirio.app.domain.model.single.Person;
import com.ixvirio.app.domain.model.single.PersonListData;
import com.ixvirio.app.domain.model.single.SingleInfoEntity;
import com.ixvirio.app.domain.repository.SwipingPersonRepository;
import com.ixvirio.app.utils.extras.SingleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * {@link SwipingPersonRepository} for retrieving data.
 *
 */
public class SwipingPersonDataRepository implements SwipingPersonRepository {


  /**
   * Written by likePerson and read by getPersonInfo, so a liked person's friend record becomes
   * available to the local profile lookup.
   */
  private FriendLocalDataSource friendLocalDataSource;

  private SwipingPersonRemoteDataSource mSwipingPersonRemoteDataSource;

  /**
   * Used only to decode the JSON stored in a cached contact row into FriendInfo.
   */
  private Gson gson;


  @Inject
  public SwipingPersonDataRepository(FriendLocalDataSource friendLocalDataSource,
                                     SwipingPersonRemoteDataSource swipingPersonRemoteDataSource,
                                     Gson gson) {
     this.friendLocalDataSource=friendLocalDataSource;
     this.mSwipingPersonRemoteDataSource = swipingPersonRemoteDataSource;
     this.gson = gson;
  }

  @Override
  public Observable<PersonListData> getPersonList(float longitude, float latitude) {

     return mSwipingPersonRemoteDataSource.getPersonListData(longitude, latitude)
         .map(new Func1<SwipingPersonBundleEntity, PersonListData>() {
           @Override
           public PersonListData call(SwipingPersonBundleEntity personsBundleEntity) {
             SwipingPersonBundleEntity.DataEntity bundleData = personsBundleEntity.getData();

             PersonListData personListData = new PersonListData();
             // Like counts are copied even when the person list is empty, so the caller still gets
             // the quota.
             personListData.setCurLikeCount(bundleData.curLikeCount);
             personListData.setMaxLikeCount(bundleData.maxLikeCount);
             List<Person> personList = null;
             if(bundleData.personList != null && !bundleData.personList.isEmpty()) {
                personList = new ArrayList<>(bundleData.personList.size());
                // The account's own info is read once before the loop and shared by every person's
                // tag computation.
                final SingleInfo info = AccountManager.getAccount().getSingleInfo();
                for(SingleInfoEntity entity : bundleData.personList) {
                  Person person = PersonEntityDataMapper.transform(entity);
                  if(person.getInfo() != null) {
                    SingleInfo.ActiveLocation location = person.getInfo().getActiveLocation();
                    if(location != null) {
                      // Distance runs from the person's active location to the coordinates passed
                      // into getPersonList, not to the account's stored location; the cast drops
                      // the fraction, so 1234.9 becomes 1234.
                      long distance = (long)(SingleUtils.distance(
                              location.getLongitude(),
                              location.getLatitude(),
                              longitude,
                              latitude
                      ));
                      person.setDistance(distance);
                      person.setDistanceFormat(SingleUtils.distanceFormat(distance));
                    }
                  }
                  // Tags are added even for persons without location info.
                  PersonEntityDataMapper.addCommonTags(info, person);
                  personList.add(person);
                }
             }
             if(personList == null) {
               // A null or empty server list ends up as an immutable empty list, so callers never
               // receive null but must not add to it.
               personList = Collections.emptyList();
             }
             personListData.setPersonList(personList);
             return personListData;
           }
         });
  }

  @Override
  public Observable<LikeResp> likePerson(long id, boolean like) {
    return mSwipingPersonRemoteDataSource.likePerson(id, like)
            .doOnNext(new Action1<LikeResponseBundleEntity>() {
              @Override
              public void call(final LikeResponseBundleEntity likeResponseBundleEntity) {
                // Responses with no entity or no friend info skip the save but still flow on to
                // the mapping step.
                if (likeResponseBundleEntity.getEntity() == null
                        || likeResponseBundleEntity.getEntity().getFriendInfo() == null) {
                  return;
                }
                friendLocalDataSource.saveFriendInfo(likeResponseBundleEntity.getEntity().getFriendInfo());
              }
            })
            .map(new Func1<LikeResponseBundleEntity, LikeResp>() {
              @Override
              public LikeResp call(final LikeResponseBundleEntity likeResponseBundleEntity) {
                return LikeRespDataMapper.transform(likeResponseBundleEntity.getEntity());
              }
            });
  }

  /**
   * concatWith subscribes to the remote lookup only after the local stream completes, so
   * subscribers see the cached person first and then the server's version. An error from the local
   * stream prevents the remote lookup.
   */
  @Override
  public Observable<Person> getPersonInfo(long personId) {
    // The id is narrowed to int for the local lookup, so values beyond the int range lose their
    // high bits.
    return friendLocalDataSource.getFriendByUserId((int) personId)
        .map(new Func1<ContactDBEntity, Person>() {
          @Override
          public Person call(ContactDBEntity friendDb) {
            final FriendInfo friendInfo = gson.fromJson(
                friendDb.getData(), FriendInfo.class);
            return PersonEntityDataMapper.transform(friendInfo);
          }
        }).doOnNext(new Action1<Person>() {
          @Override
          public void call(Person person) {
            // Here distance is measured against the account's own active location, so it is
            // skipped when either side has no location.
            SingleInfo.ActiveLocation userInfoLocation =
                person.getInfo().getActiveLocation();
            final SingleInfo singleInfo = AccountManager.getAccount().getSingleInfo();
            if (userInfoLocation != null && singleInfo.getActiveLocation() != null) {
              final long distance = (long)SingleUtils.distance(
                  userInfoLocation.getLongitude(), userInfoLocation.getLatitude(),
                  singleInfo.getActiveLocation().getLongitude(),
                  singleInfo.getActiveLocation().getLatitude());
              // 距离
              person.setDistance(distance);
              person.setDistanceFormat(SingleUtils.distanceFormat(distance));
            }
            PersonEntityDataMapper.addCommonTags(AccountManager.getAccount().getSingleInfo(),
                person);
          }
        })
        .concatWith(mSwipingPersonRemoteDataSource.getPersonInfo(personId));
  }

  @Override
  public Observable<Boolean> reportPerson(int id, String reportContent) {
    // Passed straight through with no mapping or local side effect.
    return mSwipingPersonRemoteDataSource.reportPerson(id, reportContent);
  }
}
