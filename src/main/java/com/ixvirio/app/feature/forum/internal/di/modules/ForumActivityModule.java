/*
 * Declares the forum feature's Dagger bindings for one activity scope. Each provider either builds
 * a use case from a repository, a ThreadExecutor and a PostExecutionThread, or returns an instance
 * Dagger has already built through its own constructor and re-exposes it under an interface or a
 * name. Most use cases are handed out as the bare UseCase type, so the @Named string is the only
 * thing that tells them apart, and presenters select their use cases by those same strings. Every
 * binding carries @PerActivity, so within one component all consumers of a given binding share a
 * single instance.
 */
package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.AddTopicCheckUseCase;
import com.ixvirio.app.domain.interactor.forum.AddTopicUseCase;
import com.ixvirio.app.domain.interactor.forum.EventFavorUseCase;
import com.ixvirio.app.domain.interactor.forum.EventRepliesUseCase;
import com.ixvirio.app.domain.interactor.forum.EventReplyDeleteUseCase;
import com.ixvirio.app.domain.interactor.forum.EventReportUseCase;
import com.ixvirio.app.domain.interactor.forum.EventsUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumClearNotificationUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumEventNotificationReplyUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumFollowTopicListUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumFollowUserUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumGetGroupDetailUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumGetIndexListUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumGetNotificationCountUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumGetNotificationListUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumHasNewFollowUserUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumIsFollowUserUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumMyCollectionUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumMyTopicUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumNotifyInfoUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumPersonInfoUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumPersonJoinTopicUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumPersonTopicUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumRegisterUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumReplyEventUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumReplyKolUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumReplyUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumShareStaticsUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumTopicNotificationReplyUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumUpdateUserInfoUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumUploadUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumUserInfoUseCase;
import com.ixvirio.app.domain.interactor.forum.GetEventListUseCase;
import com.ixvirio.app.domain.interactor.forum.GetForumGroupListUseCase;
import com.ixvirio.app.domain.interactor.forum.HasNewEventUseCase;
import com.ixvirio.app.domain.interactor.forum.ReplyUseCase;
import com.ixvirio.app.domain.interactor.forum.ShareTopicCheckUseCase;
import com.ixvirio.app.domain.interactor.forum.TopicCollectUseCase;
import com.ixvirio.app.domain.interactor.forum.TopicDeleteUseCase;
import com.ixvirio.app.domain.interactor.forum.TopicReplyDeleteUseCase;
import com.ixvirio.app.domain.interactor.forum.TopicReportUseCase;
import com.ixvirio.app.domain.interactor.forum.TopicUserRepliesUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.feature.forum.model.mapper.ForumCollegeModelMapper;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.presenter.ForumCollectionPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumCollegePresenter;
import com.ixvirio.app.feature.forum.presenter.ForumEventDetailPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumEventListPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumGroupPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumHomePresenter;
import com.ixvirio.app.feature.forum.presenter.ForumHotPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumNotificationPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumPostPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumProfilePresenter;
import com.ixvirio.app.feature.forum.presenter.ForumRepliesPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumReplyPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumReviewPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumTopicPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumUserPresenter;
import com.ixvirio.app.feature.forum.presenter.impl.ForumCollectionPresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumCollegePresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumEventDetailPresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumEventListPresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumGroupPresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumHomePresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumHotPresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumNotificationPresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumPostPresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumProfilePresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumRepliesPresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumReplyPresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumReviewPresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumTopicPresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumUserPresenterImpl;

import dagger.Provides;

import javax.inject.Named;

/**
 * Module used to provide dependencies to an activity.
 */
@dagger.Module
public class ForumActivityModule {

    /**
     * Holds no state. The constructor only lets a component be given a module instance, and no
     * provider method reads anything from it.
     */
    public ForumActivityModule() {

    }

    /**
     * This binding is named because its return type is plain UseCase, like most bindings here. A
     * consumer must request exactly "get_event_list", because this module offers no unqualified
     * UseCase binding.
     */
    @PerActivity
    @Provides
    @Named("get_event_list")
    UseCase provideGetEventListUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new GetEventListUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    /**
     * The list and clear bindings share the same repository and thread dependencies. They are
     * still separate objects, and each one is cached once per activity.
     */
    @PerActivity
    @Provides
    @Named("forum_notification_list")
    UseCase provideForumGetNotificationListUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumGetNotificationListUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    @Named("forum_notification_clear")
    UseCase provideForumClearNotificationUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumClearNotificationUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    /**
     * Both use case arguments have the same type, so only the names route them. Swapping the two
     * strings still compiles but gives the presenter the clear use case where it expects the list,
     * and the reverse. The argument order in the constructor call must also match
     * ForumNotificationPresenterImpl's parameter order, for the same reason.
     */
    @PerActivity
    @Provides
    ForumNotificationPresenter provideForumNotificationPresenter(@Named("forum_notification_list") UseCase useCaseList, @Named("forum_notification_clear") UseCase useCaseClear, ForumDataMapper mapper) {
        return new ForumNotificationPresenterImpl(useCaseList, useCaseClear, mapper);
    }

    /**
     * This binding, together with update_profile and get_user_info, reads from ForumUserRepository
     * instead of ForumRepository. Those three therefore need that repository to be bound somewhere
     * in the graph as well.
     */
    @PerActivity
    @Provides
    @Named("forum_register")
    UseCase provideForumRegisterUseCase(ForumUserRepository forumUserRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumRegisterUseCase(forumUserRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    @Named("update_profile")
    UseCase provideForumUpdateProfileUseCase(ForumUserRepository forumUserRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumUpdateUserInfoUseCase(forumUserRepository, threadExecutor, postExecutionThread);
    }

    /**
     * Event notification replies and topic notification replies are two distinct bindings of the
     * same type. A consumer that asks for the wrong name gets the other reply flow, and nothing
     * fails at compile time.
     */
    @PerActivity
    @Provides
    @Named("event_notification_reply")
    UseCase provideForumEventNotificationReplyUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumEventNotificationReplyUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    @Named("topic_notification_reply")
    UseCase provideForumTopicNotificationReplyUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumTopicNotificationReplyUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    @Named("get_user_info")
    UseCase provideForumUserInfoUseCase(ForumUserRepository forumUserRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumUserInfoUseCase(forumUserRepository, threadExecutor, postExecutionThread);
    }

    /**
     * The notification count and has-new-event use cases are each cached for the activity.
     * Repeated injections within one screen therefore reuse the same use case object, together
     * with any state it keeps.
     */
    @PerActivity
    @Provides
    @Named("forum_notification_count")
    UseCase provideForumGetNotificationCountUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumGetNotificationCountUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    @Named("forum_has_new_event")
    UseCase provideForumHasNewEventUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new HasNewEventUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    /**
     * "forum_my_topic" and "forum_my_collection" are built the same way but are separate keys.
     * Each presenter must name the list it actually shows.
     */
    @PerActivity
    @Provides
    @Named("forum_my_topic")
    UseCase provideForumMyTopicUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumMyTopicUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    @Named("forum_my_collection")
    UseCase provideForumMyCollectionUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumMyCollectionUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    @Named("forum_index_list")
    UseCase provideForumGetIndexListUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumGetIndexListUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    /**
     * This presenter receives the repository directly as well as a use case. Its add-topic check
     * is the same instance that is bound under "addTopicCheck" further down, and it is shared with
     * any other consumer of that name in this activity.
     */
    @PerActivity
    @Provides
    ForumHotPresenter provideForumHotPresenter(ForumRepository forumRepository, ForumDataMapper forumDataMapper, @Named("addTopicCheck") UseCase addTopicCheckUseCase) {
        return new ForumHotPresenterImpl(forumRepository, forumDataMapper, addTopicCheckUseCase);
    }

    /**
     * This presenter needs only the college model mapper. No use case or thread dependency is
     * wired into it here.
     */
    @PerActivity
    @Provides
    ForumCollegePresenter provideForumCollegePresenter(ForumCollegeModelMapper mModelMapper) {
        return new ForumCollegePresenterImpl(mModelMapper);
    }

    /**
     * Consumers ask for ForumGetGroupDetailUseCase by the name "forum_group_topic_list", not by
     * anything derived from the class. This key is separate from "forum_group_list", which is
     * bound later.
     */
    @PerActivity
    @Provides
    @Named("forum_group_topic_list")
    UseCase provideForumGetGroupDetailUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumGetGroupDetailUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    ForumFollowTopicListUseCase provideForumFollowTopicList(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumFollowTopicListUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    ForumFollowUserUseCase provideForumFollowUserUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumFollowUserUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    @Named("forum_share_statics")
    UseCase provideForumShareStaticsUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumShareStaticsUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    /**
     * The person info, person topic, join topic, follow check, new-follow and notify info use
     * cases below all follow the same pattern. Each is injected by its own class type and cached
     * per activity.
     */
    @PerActivity
    @Provides
    ForumPersonInfoUseCase provideForumPersonInfoUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumPersonInfoUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    ForumPersonTopicUseCase provideForumPersonTopicUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumPersonTopicUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    ForumPersonJoinTopicUseCase provideForumPersonJoinTopicUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumPersonJoinTopicUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    ForumIsFollowUserUseCase provideForumIsFollowUserUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumIsFollowUserUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    ForumHasNewFollowUserUseCase provideForumHasNewFollowUserUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumHasNewFollowUserUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    ForumNotifyInfoUseCase provideForumNotifyInfoUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumNotifyInfoUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    /**
     * ShareTopicCheckUseCase takes its arguments in a different order from its neighbours: the
     * executor and post-execution thread come first and the repository comes last. What matters is
     * matching this class's constructor, not copying the surrounding providers.
     */
    @PerActivity
    @Provides
    ShareTopicCheckUseCase provideShareTopicCheckUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ShareTopicCheckUseCase(threadExecutor, postExecutionThread, forumRepository);
    }

    @PerActivity
    @Provides
    @Named("addTopicCheck")
    UseCase provideAddTopicCheckUseCase(AddTopicCheckUseCase addTopicCheckUseCase) {
        return addTopicCheckUseCase;
    }

    /**
     * "addTopic" and "addTopicCheck" differ only by a suffix but are bound to different classes.
     * The check and the actual add must not be confused when a consumer is wired.
     */
    @PerActivity
    @Provides
    @Named("addTopic")
    UseCase provideAddTopicUseCase(AddTopicUseCase addTopicUseCase) {
        return addTopicUseCase;
    }

    /**
     * The event bindings below use the same re-labelling. Their names mix underscores and camel
     * case, as in "forum_event_replyDelete", and consumers must spell them exactly.
     */
    @PerActivity
    @Provides
    @Named("forum_event_favor")
    UseCase provideEventFavorUseCase(EventFavorUseCase eventFavorUseCase) {
        return eventFavorUseCase;
    }

    @PerActivity
    @Provides
    @Named("forum_event_replies")
    UseCase provideEventRepliesUseCase(EventRepliesUseCase eventRepliesUseCase) {
        return eventRepliesUseCase;
    }

    @PerActivity
    @Provides
    @Named("forum_event_replyDelete")
    UseCase provideEventReplyDeleteUseCase(EventReplyDeleteUseCase eventReplyDeleteUseCase) {
        return eventReplyDeleteUseCase;
    }

    @PerActivity
    @Provides
    @Named("forum_event_report")
    UseCase provideEventReportUseCase(EventReportUseCase eventReportUseCase) {
        return eventReportUseCase;
    }

    /**
     * "forum_event" is a prefix of the other event names but is its own key. Dagger matches the
     * whole string, so it never aliases those names.
     */
    @PerActivity
    @Provides
    @Named("forum_event")
    UseCase provideEventUseCase(EventsUseCase eventUseCase) {
        return eventUseCase;
    }

    /**
     * From here on, the presenter bindings map an interface to its implementation. Callers inject
     * the interface, and the Impl class's constructor decides which named use cases it receives.
     */
    @PerActivity
    @Provides
    ForumCollectionPresenter provideForumCollectionPresenter(ForumCollectionPresenterImpl forumCollectionPresenterImpl) {
        return forumCollectionPresenterImpl;
    }

    @PerActivity
    @Provides
    ForumEventListPresenter provideForumEventListPresenter(ForumEventListPresenterImpl forumEventListPresenter) {
        return forumEventListPresenter;
    }

    @PerActivity
    @Provides
    ForumEventDetailPresenter provideForumEventPresenter(ForumEventDetailPresenterImpl forumEventPresenterImpl) {
        return forumEventPresenterImpl;
    }

    @PerActivity
    @Provides
    ForumGroupPresenter provideForumGroupPresenter(ForumGroupPresenterImpl forumGroupPresenter) {
        return forumGroupPresenter;
    }

    @PerActivity
    @Provides
    ForumHomePresenter provideForumHomePresenter(ForumHomePresenterImpl forumHomePresenter) {
        return forumHomePresenter;
    }

    @PerActivity
    @Provides
    ForumPostPresenter provideForumPostPresenter(ForumPostPresenterImpl forumPostPresenter) {
        return forumPostPresenter;
    }

    @PerActivity
    @Provides
    ForumProfilePresenter provideForumProfilePresenter(ForumProfilePresenterImpl forumProfilePresenterImpl) {
        return forumProfilePresenterImpl;
    }

    /**
     * The method name plays no part in lookup. Only the return type ForumRepliesPresenter, with no
     * qualifier, identifies this binding.
     */
    @PerActivity
    @Provides
    ForumRepliesPresenter provideForumRepliyPresenter(ForumRepliesPresenterImpl forumRepliyPresenterImpl) {
        return forumRepliyPresenterImpl;
    }

    /**
     * Reply-related use cases appear under several names: "reply_event_use_case", "reply_kol",
     * "replyUseCase" and "forum_reply". Each is a separate binding of a separate class, so a
     * consumer must pick the name whose provider returns the class it needs.
     */
    @PerActivity
    @Provides
    @Named("reply_event_use_case")
    UseCase provideForumReplyEventUseCase(ForumReplyEventUseCase forumReplyEventUseCase) {
        return forumReplyEventUseCase;
    }

    @PerActivity
    @Provides
    @Named("reply_kol")
    UseCase provideForumReplyKolUseCase(ForumReplyKolUseCase forumReplyKolUseCase) {
        return forumReplyKolUseCase;
    }

    @PerActivity
    @Provides
    ForumReplyPresenter provideForumReplyPresenter(ForumReplyPresenterImpl forumReplyPresenterImpl) {
        return forumReplyPresenterImpl;
    }

    /**
     * "replyUseCase" binds ForumReplyUseCase, while "forum_reply" further down binds ReplyUseCase.
     * Because the names do not track the class names, check the parameter type of a provider
     * rather than trusting its string when wiring a consumer.
     */
    @PerActivity
    @Provides
    @Named("replyUseCase")
    UseCase provideForumReplyUseCase(ForumReplyUseCase forumReplyUseCase) {
        return forumReplyUseCase;
    }

    /**
     * The review and topic presenters are bound to different Impl classes, even though both
     * parameters are called forumDetailPresenterImpl. Only the declared parameter types decide
     * what is injected.
     */
    @PerActivity
    @Provides
    ForumReviewPresenter provideForumReviewPresenter(ForumReviewPresenterImpl forumDetailPresenterImpl) {
        return forumDetailPresenterImpl;
    }

    @PerActivity
    @Provides
    ForumTopicPresenter provideForumTopicPresenter(ForumTopicPresenterImpl forumDetailPresenterImpl) {
        return forumDetailPresenterImpl;
    }

    /**
     * Upload is exposed only as the named UseCase "forumUpload". Consumers receive it through the
     * UseCase interface, not as ForumUploadUseCase.
     */
    @PerActivity
    @Provides
    @Named("forumUpload")
    UseCase provideForumUploadUseCase(ForumUploadUseCase forumUploadUseCase) {
        return forumUploadUseCase;
    }

    @PerActivity
    @Provides
    ForumUserPresenter provideForumUserPresenter(ForumUserPresenterImpl forumUserPresenterImpl) {
        return forumUserPresenterImpl;
    }

    /**
     * "forum_group_list" is a different key from "forum_group_topic_list" above. One supplies
     * GetForumGroupListUseCase and the other supplies ForumGetGroupDetailUseCase.
     */
    @PerActivity
    @Provides
    @Named("forum_group_list")
    UseCase provideGetForumGroupListUseCase(GetForumGroupListUseCase getForumGroupListUseCase) {
        return getForumGroupListUseCase;
    }

    @PerActivity
    @Provides
    @Named("forum_reply")
    UseCase provideReplyUseCase(ReplyUseCase replyUseCase) {
        return replyUseCase;
    }

    @PerActivity
    @Provides
    @Named("forum_topicCollect")
    UseCase provideTopicCollectUseCase(TopicCollectUseCase topicCollectUseCase) {
        return topicCollectUseCase;
    }

    /**
     * Deleting a topic and deleting a topic reply are separate bindings, and
     * "forum_event_replyDelete" is a third, separate one for event replies. Their names must not
     * be interchanged.
     */
    @PerActivity
    @Provides
    @Named("forum_topic_delete")
    UseCase provideTopicDeleteUseCase(TopicDeleteUseCase topicDeleteUseCase) {
        return topicDeleteUseCase;
    }

    @PerActivity
    @Provides
    @Named("forum_topic_replyDelete")
    UseCase provideTopicReplyDeleteUseCase(TopicReplyDeleteUseCase topicReplyDeleteUseCase) {
        return topicReplyDeleteUseCase;
    }

    @PerActivity
    @Provides
    @Named("forum_topicReport")
    UseCase provideTopicReportUseCase(TopicReportUseCase topicReportUseCase) {
        return topicReportUseCase;
    }

    /**
     * Like the other re-labelling providers, this one adds the per-activity cache on top of
     * whatever scope TopicUserRepliesUseCase itself declares.
     */
    @PerActivity
    @Provides
    @Named("forum_topic_user_replies")
    UseCase provideTopicUserRepliesUseCase(TopicUserRepliesUseCase topicUserRepliesUseCase) {
        return topicUserRepliesUseCase;
    }
}
