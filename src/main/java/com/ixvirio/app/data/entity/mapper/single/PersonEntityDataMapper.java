/*
 * Builds Person domain objects from a search result bundle, a SingleInfoEntity or a FriendInfo,
 * setting the friend flag according to the source. It also computes the tags two users share.
 * Profile data is converted through AccountEntityMapper or SingleInfoEntityMapper. addCommonTags
 * compares a SingleInfo's tag lists with the matching own-tag lists already on a Person and stores
 * the shared ones as typed tags.
 */
package com.ixvirio.app.data.entity.mapper.single;

import com.ixvirio.app.data.entity.friend.PeronDetailEntity;
import com.ixvirio.app.data.entity.friend.SearchFriendBundleEntity;
import com.ixvirio.app.data.entity.mapper.AccountEntityMapper;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.model.single.FriendInfo;
import com.ixvirio.app.domain.model.single.Person;
import com.ixvirio.app.domain.model.single.SingleInfoEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * data转domain 数据映射
 */
public final class PersonEntityDataMapper {

    /**
     * Injectable constructor, though every method is static.
     */
    @Inject
    public PersonEntityDataMapper() {
    }

    /**
     * The bundle and its data must be non-null. The friend flag and source come from the search
     * result itself rather than being fixed.
     */
    public static Person mapper(SearchFriendBundleEntity bundle) {
        Person person = new Person();
        PeronDetailEntity entity = bundle.getData();
        person.setFrom(entity.getFrom());
        person.setFriend(entity.isFriend());
        SingleInfo accountInfo = AccountEntityMapper.transform(entity.getPersonInfo());

        person.setInfo(accountInfo);
        return person;
    }

    /**
     * Entries built from a plain SingleInfoEntity are always marked as not friends and have no
     * source set.
     */
    public static Person transform(SingleInfoEntity entity) {
        Person person = new Person();
        person.setFriend(false);
        person.setInfo(SingleInfoEntityMapper.transform(entity));
        return person;
    }

    /**
     * FriendInfo entries are always marked as friends. friendInfo must be non-null because it is
     * dereferenced directly.
     */
    public static Person transform(FriendInfo friendInfo) {
        Person person = new Person();
        person.setFriend(true);
        person.setFrom(friendInfo.getFrom());
        person.setInfo(SingleInfoEntityMapper.transform(friendInfo.getPersonInfo()));
        return person;
    }

    /**
     * A null list gives an empty list, and output order follows the input.
     */
    public static List<Person> transform(List<SingleInfoEntity> singleInfoEntities) {
        List<Person> persons = new ArrayList<>();
        if (singleInfoEntities != null) {
            for (SingleInfoEntity entity : singleInfoEntities) {
                persons.add(transform(entity));
            }
        }
        return persons;
    }

    // 添加共同标签
    public static void addCommonTags(SingleInfo info, Person person) {
        // For each category, a tag from info is kept when it also appears in the person's own list
        // for that category, and it is labelled with a category code: interest 1, sport 2, music
        // 3, food 4, movie 5, book 6, travel 7, variety 8, game 9. Categories are appended in the
        // order below, not by code. A category is skipped when either list is null, but info and
        // person themselves must be non-null.
        LinkedList<Person.TypedTag> tags = new LinkedList<>();
        // 兴趣
        if (info.getLabel() != null && person.getMyTags() != null) {
            for (String otherTag : info.getLabel()) {
                for (String myTag : person.getMyTags()) {
                    if (otherTag.equals(myTag)) {
                        // The break stops after the first match, so duplicates in the person's
                        // list add the tag only once, while duplicates in info's list add it once
                        // per occurrence. Example: info labels [a, b, a] with own tags [a, a, c]
                        // give (1,a), (1,a).
                        tags.add(new Person.TypedTag(1, otherTag));
                        break;
                    }
                }
            }
        }

        // 图书
        if (info.getBook() != null && person.getBookTags() != null) {
            for (String otherTag : info.getBook()) {
                for (String myTag : person.getBookTags()) {
                    if (otherTag.equals(myTag)) {
                        tags.add(new Person.TypedTag(6, otherTag));
                        break;
                    }
                }
            }
        }

        // 饮食
        if (info.getFood() != null && person.getFoodTags() != null) {
            for (String otherTag : info.getFood()) {
                for (String myTag : person.getFoodTags()) {
                    if (otherTag.equals(myTag)) {
                        tags.add(new Person.TypedTag(4, otherTag));
                        break;
                    }
                }
            }
        }

        // 电影
        if (info.getMovie() != null && person.getMovieTags() != null) {
            for (String otherTag : info.getMovie()) {
                for (String myTag : person.getMovieTags()) {
                    if (otherTag.equals(myTag)) {
                        tags.add(new Person.TypedTag(5, otherTag));
                        break;
                    }
                }
            }
        }

        // 游戏
        if (info.getGame() != null && person.getGameTags() != null) {
            for (String otherTag : info.getGame()) {
                for (String myTag : person.getGameTags()) {
                    if (otherTag.equals(myTag)) {
                        tags.add(new Person.TypedTag(9, otherTag));
                        break;
                    }
                }
            }
        }

        // 音乐
        if (info.getMusic() != null && person.getMusicTags() != null) {
            for (String otherTag : info.getMusic()) {
                for (String myTag : person.getMusicTags()) {
                    if (otherTag.equals(myTag)) {
                        tags.add(new Person.TypedTag(3, otherTag));
                        break;
                    }
                }
            }
        }

        // 运动
        if (info.getSport() != null && person.getSportsTags() != null) {
            for (String otherTag : info.getSport()) {
                for (String myTag : person.getSportsTags()) {
                    if (otherTag.equals(myTag)) {
                        tags.add(new Person.TypedTag(2, otherTag));
                        break;
                    }
                }
            }
        }

        // 旅行
        if (info.getTravel() != null && person.getTravelTags() != null) {
            for (String otherTag : info.getTravel()) {
                for (String myTag : person.getTravelTags()) {
                    if (otherTag.equals(myTag)) {
                        tags.add(new Person.TypedTag(7, otherTag));
                        break;
                    }
                }
            }
        }

        // 综艺
        if (info.getVariety() != null && person.getTvTags() != null) {
            for (String otherTag : info.getVariety()) {
                for (String myTag : person.getTvTags()) {
                    if (otherTag.equals(myTag)) {
                        tags.add(new Person.TypedTag(8, otherTag));
                        break;
                    }
                }
            }
        }

        // The computed list replaces any common tags the person had. With no matches it is an
        // empty list, not null.
        person.setCommonTags(tags);
    }
}
