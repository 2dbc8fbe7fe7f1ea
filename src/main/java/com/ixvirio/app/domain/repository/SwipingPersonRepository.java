/*
 * Declares a swiping flow: fetch a PersonListData batch for a float latitude and longitude, load a
 * Person by long id, and send like or dislike decisions that emit a LikeResp. Reporting emits a
 * Boolean.
 */
package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.single.LikeResp;
import com.ixvirio.app.domain.model.single.Person;
import com.ixvirio.app.domain.model.single.PersonListData;

import rx.Observable;

public interface SwipingPersonRepository {

    /**
     * 获得推荐人的列表
     */
    Observable<PersonListData> getPersonList(float latitude, float longitude);

    /**
     * 获得人物详细信息
     */
    Observable<Person> getPersonInfo(long userId);

    /**
     * 喜欢或不喜欢他人
     */
    Observable<LikeResp> likePerson(long userId, boolean isLike);

    /**
     * 举报他人
     */
    Observable<Boolean> reportPerson(int reportType, String remark);

}
