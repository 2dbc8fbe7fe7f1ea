/*
 * Presenter for a forum user's page: it starts the use cases for profile info, the user's own
 * topics, the topics the user joined, and follow or unfollow, and passes each result to the view.
 * The view must be attached through init before any load call, because every subscriber callback
 * writes to forumUserView. Each subscriber keeps the last mapped value from onNext and hands it to
 * the view in onCompleted or onError, with a boolean saying which one happened. destroy disposes
 * all four use cases.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.ixvirio.app.domain.interactor.forum.ForumFollowUserUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumPersonInfoUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumPersonJoinTopicUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumPersonTopicUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.forum.ForumDataBase;
import com.ixvirio.app.domain.model.forum.ForumPersonInfo;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumUserModel;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.presenter.ForumUserPresenter;
import com.ixvirio.app.feature.forum.view.ForumUserView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

@PerActivity
public class ForumUserPresenterImpl implements ForumUserPresenter {

    private ForumPersonInfoUseCase personInfoUseCase;
    private ForumFollowUserUseCase followUserUseCase;
    private ForumPersonTopicUseCase topicUseCase;
    private ForumPersonJoinTopicUseCase joinTopicUseCase;

    private ForumDataMapper forumDataMapper;

    /**
     * Set only by init; stays null until then.
     */
    private ForumUserView forumUserView;

    @Inject
    public ForumUserPresenterImpl(ForumDataMapper forumDataMapper,
                                  ForumPersonInfoUseCase personInfoUseCase,
                                  ForumFollowUserUseCase followUserUseCase,
                                  ForumPersonTopicUseCase topicUseCase,
                                  ForumPersonJoinTopicUseCase joinTopicUseCase) {
        this.forumDataMapper = forumDataMapper;
        this.personInfoUseCase = personInfoUseCase;
        this.followUserUseCase = followUserUseCase;
        this.topicUseCase = topicUseCase;
        this.joinTopicUseCase = joinTopicUseCase;
    }

    @Override
    public void init(ForumUserView forumUserView) {
        this.forumUserView = forumUserView;
    }
    @Override
    public void start() {

    }

    @Override
    public void loadUserInfo(int userId) {
        // The view is always called exactly once per request, from onCompleted with true or from
        // onError with false.
        personInfoUseCase.execute(new Subscriber<ForumPersonInfo>() {

            // Null until a non-null ForumPersonInfo arrives, so on an early error or a null item
            // the view receives null.
            private ForumUserModel content;

            @Override
            public void onCompleted() {
                forumUserView.setUserInfo(content,true);
            }

            @Override
            public void onError(Throwable e) {
                forumUserView.setUserInfo(content,false);
            }

            @Override
            public void onNext(ForumPersonInfo forumPersonInfo) {
                if (forumPersonInfo != null) {
                    content = forumDataMapper.transform(forumPersonInfo);
                }
            }
        }, ForumPersonInfoUseCase.Params.forPersonInfo(userId));
    }


    @Override
    public void loadData(int userId, int offset, int type) {
        // Type 1 loads the user's own topics and type 2 the topics the user joined, both in pages
        // of 20 from offset. For any other type nothing runs and the view is never called.
        if (1 == type) {
            topicUseCase.execute(new Subscriber<List<ForumDataBase>>() {

                // Holds the last list from onNext; if onError fires before any onNext,
                // renderTopicList receives null with false.
                private List<ForumDataBaseModel> contents;

                @Override
                public void onCompleted() {
                    forumUserView.renderTopicList(contents, type,true);
                }

                @Override
                public void onError(Throwable e) {
                    forumUserView.renderTopicList(contents, type,false);
                }

                @Override
                public void onNext(List<ForumDataBase> forumDataBases) {
                    contents = forumDataMapper.transformList(forumDataBases);
                }
            }, ForumPersonTopicUseCase.Params.forPersonTopic(userId,20,offset));
        } else if (2 == type) {
            joinTopicUseCase.execute(new Subscriber<List<ForumDataBase>>() {

                private List<ForumDataBaseModel> contents;

                @Override
                public void onCompleted() {
                    forumUserView.renderTopicList(contents, type,true);
                }

                @Override
                public void onError(Throwable e) {
                    forumUserView.renderTopicList(contents,type,false);
                }

                @Override
                public void onNext(List<ForumDataBase> forumDataBases) {
                    contents = forumDataMapper.transformList(forumDataBases);
                }
            }, ForumPersonJoinTopicUseCase.Params.forPersonJoinTopic(userId, 20, offset));
        }
    }

    @Override
    public void followUser(final ForumUserModel userInfo) {
        // The request asks for the opposite of the current follow state, and onNext updates
        // userInfo in place before onFollowFinish is called on either completion or error.
        followUserUseCase.execute(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                forumUserView.onFollowFinish(userInfo);
            }

            @Override
            public void onError(Throwable e) {
                forumUserView.onFollowFinish(userInfo);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // The fan count is changed before setFollowed, so it still reads the old state.
                // Example: not followed with 10 fans and true returned gives 11 fans and followed;
                // followed with 10 fans gives 9 and unfollowed.
                if ( aBoolean) {
                    userInfo.setFansCount(userInfo.isFollowed() ? userInfo.getFansCount() -1 :userInfo.getFansCount() + 1);
                }
                // A false result leaves isFollowed unchanged, since false != x equals x.
                userInfo.setFollowed(aBoolean != userInfo.isFollowed());
            }
        }, ForumFollowUserUseCase.Params.forFollow(userInfo.getId(), !userInfo.isFollowed()));

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // Each use case field is assigned by the constructor, so these checks only guard against
        // null having been injected.
        if (personInfoUseCase != null){
            personInfoUseCase.dispose();
        }
        if (followUserUseCase != null) {
            followUserUseCase.dispose();
        }
        if (topicUseCase != null) {
            topicUseCase.dispose();
        }
        if (joinTopicUseCase != null) {
            joinTopicUseCase.dispose();
        }
    }
}
