/*
 * SearchRepository implementation that looks up a user through the search API by the given id
 * string. It converts the returned bundle into a domain Person with PersonEntityDataMapper.
 */
package com.ixvirio.app.data.repository.datasource.search;

import com.ixvirio.app.data.entity.friend.SearchFriendBundleEntity;
import com.ixvirio.app.data.entity.mapper.single.PersonEntityDataMapper;
import com.ixvirio.app.data.net.single.SearchUserApi;
import com.ixvirio.app.domain.model.single.Person;
import com.ixvirio.app.domain.repository.SearchRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * 搜索接口
 */
public class SearchRemoteDataSource implements SearchRepository {

    private final SearchUserApi mSearchUserApi;

    @Inject
    public SearchRemoteDataSource(SearchUserApi searchUserApi){
        this.mSearchUserApi = searchUserApi;
    }


    @Override
    public Observable<Person> searchUserByLoveId(String loveId) {
        // Each result from searchFriend is mapped to a Person, then toObservable turns the chain
        // into the Observable type that the interface method declares.
        return mSearchUserApi.searchFriend(loveId).map(new Func1<SearchFriendBundleEntity, Person>() {
            @Override
            public Person call(SearchFriendBundleEntity searchFriendBundleEntity) {
                return PersonEntityDataMapper.mapper(searchFriendBundleEntity);
            }
        }).toObservable();
    }
}
