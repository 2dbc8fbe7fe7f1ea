/*
 * Fetches in-app notifications from the notification repository as a use case. The params are
 * never read, so every call builds the same repository request. The raw Observable return type
 * leaves typing of the emitted items to subscribers.
 */
package com.ixvirio.app.domain.interactor.notification;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.NotificationRepository;

import javax.inject.Inject;

import rx.Observable;

public class GetNotificationUseCase extends UseCase {

  private final NotificationRepository mNotificationRepository;

  @Inject
  public GetNotificationUseCase(final NotificationRepository notificationRepository, final ThreadExecutor executor, final PostExecutionThread postExecutionThread) {
    super(executor, postExecutionThread);
    mNotificationRepository = notificationRepository;
  }

  /**
   * useCaseParams can be null here because this method ignores it.
   */
  @Override
  protected Observable buildUseCaseObservable(UseCaseParams useCaseParams) {
    return mNotificationRepository.getInnerNotification();
  }
}
