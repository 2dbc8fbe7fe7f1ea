package com.ixvirio.app.feature.forum.internal.di.components;

import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.presenter.ForumGroupPresenter;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.forum.view.activity.ForumActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumCollectionActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumEditNicknameActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumEditUserInfoActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumEventDetailActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumEventListActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumGroupDetailActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumGroupSelectActivity;
import com.ixvirio.app.feature.forum.view.fragment.ForumGroupListFragment;
import com.ixvirio.app.feature.forum.view.activity.ForumNotificationActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumPostActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumRegisterActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumRepliesActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumReplyActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumReviewActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumSettingActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumTopicActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumUserActivity;
import com.ixvirio.app.feature.forum.view.fragment.ForumCollegeFragment;
import com.ixvirio.app.feature.forum.view.fragment.ForumEventListFragment;
import com.ixvirio.app.feature.forum.view.fragment.ForumEventListFragmentNew;
import com.ixvirio.app.feature.forum.view.fragment.ForumFragment;
import com.ixvirio.app.feature.forum.view.fragment.ForumHotFragment;

import javax.inject.Named;

import dagger.Component;

/**
 * The forum screens' component: the forum activities and fragments are injected from it, and the
 * fragment components of the forum depend on what it exposes.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
           modules = {ActivityModule.class, ForumActivityModule.class})
public interface ForumActivityComponent extends ActivityComponent {
    void inject(ForumActivity forumActivity);

    void inject(ForumTopicActivity forumTopicActivity);

    void inject(ForumReviewActivity forumReviewActivity);

    void inject(ForumGroupSelectActivity forumGroupSelectActivity);

    void inject(ForumGroupListFragment forumGroupListFragment);

    void inject(ForumPostActivity forumPostActivity);

    void inject(ForumRepliesActivity forumReliesActivity);

    void inject(ForumEventDetailActivity forumEventDetailActivity);

    void inject(ForumReplyActivity forumReplyActivity);

    void inject(ForumGroupDetailActivity forumGroupDetailActivity);

    void inject(ForumSettingActivity forumSettingActivity);

    void inject(ForumRegisterActivity forumRegisterActivity);

    void inject(ForumEditUserInfoActivity forumEditUserInfoActivity);

    void inject(ForumEditNicknameActivity forumEditNicknameActivity);

    void inject(ForumNotificationActivity forumNotificationActivity);

    void inject(ForumEventListActivity forumEventListActivity);

    void inject(ForumCollectionActivity forumCollectionActivity);

    void inject(ForumUserActivity forumUserActivity);

    void inject(BaseActivity baseActivity);

    void inject(ForumFragment forumFragment);

    void inject(ForumHotFragment forumFragment);

    void inject(ForumEventListFragment forumEventListFragment);

    void inject(ForumCollegeFragment forumCollegeFragment);

    void inject(ForumEventListFragmentNew forumEventListFragmentNew);

    @Named("forum_group_list")
    UseCase getForumGroupListUseCase();

    @Named("forum_notification_count")
    UseCase forumGetNotificationCountUseCase();

    @Named("forum_has_new_event")
    UseCase hasNewEventUseCase();

    ForumSettingRepository forumProfileRepository();

    ForumDataMapper forumdataMapper();

    ForumGroupPresenter forumGroupPresenter();

    ForumHelper forumHelper();
}
