package com.ixvirio.app.feature.forum.presenter.impl;

import com.google.gson.Gson;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.ForumHasNewFollowUserUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumNotifyInfoUseCase;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.feature.forum.presenter.ForumHomePresenter;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.presentation.home.presenter.impl.ForumHomeNewPresenterImpl;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The forum home presenter of the forum screens' component. Its work is the home page's
 * presenter's (ForumHomeNewPresenterImpl): the use cases and the user repository go there; the
 * component's other arguments are not read.
 */
public class ForumHomePresenterImpl extends ForumHomeNewPresenterImpl implements ForumHomePresenter {

    @Inject
    public ForumHomePresenterImpl(@Named("get_user_info") UseCase forumUserInfoUseCase,
                                  @Named("forum_notification_count") UseCase forumNotificationCountUseCase,
                                  @Named("forum_has_new_event") UseCase hasNewEventUseCase,
                                  @Named("addTopicCheck") UseCase addTopicCheckUseCase,
                                  ForumHasNewFollowUserUseCase hasNewFollowUserUseCase,
                                  ForumNotifyInfoUseCase forumNotifyInfoUseCase,
                                  Gson gson,
                                  ForumHelper forumHelper,
                                  UserConfigRepository userConfigRepository,
                                  ForumUserRepository forumUserRepository,
                                  AppSettingsRepository appSettingsRepository,
                                  ForumRepository forumRepository) {
        super(forumUserInfoUseCase, forumNotificationCountUseCase, hasNewEventUseCase, addTopicCheckUseCase,
                forumNotifyInfoUseCase, forumUserRepository);
    }
}
