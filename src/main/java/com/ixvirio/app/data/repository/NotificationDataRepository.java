/*
 * Produces the in-app notification list by fetching new items from the cloud source and merging
 * them by group into the list stored on disk, saving each new or changed entry back to disk. The
 * cloud request receives the highest global and user notification ids stored in
 * UserConfigRepository. On a cloud failure, the stored list is emitted unchanged. Each group maps
 * to one entry whose count grows as more notifications of that group arrive.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.notification.InnerNotificationEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.notification.NotificationDataFactory;
import com.ixvirio.app.domain.model.notification.InnerNotification;
import com.ixvirio.app.domain.repository.NotificationRepository;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;

/**
 * {@link NotificationRepository} for retrieving notification data.
 * Notifications fetched from the server are merged into the locally stored ones by group.
 */
@Singleton
public class NotificationDataRepository implements NotificationRepository {

    private final NotificationDataFactory mNotificationDataFactory;
    private final InnerNotificationEntityDataMapper mInnerNotificationEntityDataMapper;
    /**
     * Set by field injection after construction, so it must be in place before
     * getInnerNotification, which reads it at call time.
     */
    @Inject protected UserConfigRepository mUserConfigRepository;
    /**
     * Constructs a {@link NotificationRepository}.
     *
     * @param notificationDataFactory           A factory to construct different data source
     *                                          implementations.
     * @param innerNotificationEntityDataMapper {@link InnerNotificationEntityDataMapper}.
     */
    @Inject
    public NotificationDataRepository(NotificationDataFactory notificationDataFactory,
                                      InnerNotificationEntityDataMapper innerNotificationEntityDataMapper) {
        mNotificationDataFactory = notificationDataFactory;
        mInnerNotificationEntityDataMapper = innerNotificationEntityDataMapper;
    }

    @Override
    public Observable<List<InnerNotification>> getInnerNotification() {
        // Both ids are read when the method is called, not when the Observable is subscribed, and
        // they default to 0 when no value is stored.
        final int globalFlag = mUserConfigRepository.getInt("global_notification_id_max", 0);
        final int userFlag = mUserConfigRepository.getInt("user_notification_id_max", 0);
        return Observable.create(subscriber -> {
            // The cloud request starts only once a subscriber subscribes, and it runs again for
            // each new subscription.
            mNotificationDataFactory.createNotificationCloud().getInnerNotification(globalFlag, userFlag)
                    .map(mInnerNotificationEntityDataMapper::transform)
                    .subscribe(new Subscriber<List<InnerNotification>>() {
                        @Override
                        public void onCompleted() {
                            subscriber.onCompleted();
                        }

                        // Emits the disk list and then completes the subscriber, so it is
                        // terminated on failure.
                        @Override
                        public void onError(Throwable e) {
                            // fall back to the locally stored notifications
                            final List<InnerNotification> notificationList = mInnerNotificationEntityDataMapper.transform(
                                    mNotificationDataFactory.createNotificationDisk().queryAll());
                            subscriber.onNext(notificationList);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onNext(List<InnerNotification> notificationList) {
                            // Re-reads the whole disk list for each cloud emission. The map holds
                            // the same objects as this list, so refreshing a map entry also
                            // changes the entry that is emitted. Example: the disk holds group "a"
                            // with count 2, and the cloud sends "a" with count 3 and "b" with
                            // count 1; the subscriber then receives "a" with count 5 followed by
                            // "b" with count 1.
                            final List<InnerNotification> dbNotificationList = mInnerNotificationEntityDataMapper.transform(
                                    mNotificationDataFactory.createNotificationDisk().queryAll());
                            Map<String, InnerNotification> map = getMap(dbNotificationList);
                            // A null or empty cloud list leaves the disk list as it was, and that
                            // list is emitted as is.
                            if (notificationList == null || notificationList.isEmpty()) {
                                //DO NOTHING
                            } else {
                                for (InnerNotification notification : notificationList) {
                                    // The group is put into the map at once, so a second cloud
                                    // item with the same group in one batch is merged into the
                                    // first by refreshNotification instead of being added twice.
                                    if (!map.containsKey(notification.getGroup())) {
                                        map.put(notification.getGroup(), notification);
                                        dbNotificationList.add(notification);
                                        insertOrUpdateItem(notification);
                                    } else {
                                        refreshNotification(map, notification);
                                    }
                                }
                            }
                            // Completion is not signalled here; the subscriber completes only when
                            // the cloud source completes.
                            subscriber.onNext(dbNotificationList);
                        }
                    });
        });
    }

    @Override
    public InnerNotification queryItem(String group) {
        return mInnerNotificationEntityDataMapper.transformItem(mNotificationDataFactory.createNotificationDisk().queryItem(group));
    }

    @Override
    public void insertOrUpdateItem(InnerNotification notification) {
        mNotificationDataFactory.createNotificationDisk().insertOrUpdateItem(mInnerNotificationEntityDataMapper.transformItemToEntity(notification));
    }

    /**
     * When two stored entries share a group, the later one in the list takes the map slot, and
     * only it receives later refreshes.
     */
    private Map<String, InnerNotification> getMap(List<InnerNotification> list) {
        final Map<String, InnerNotification> map = new HashMap<>();
        if (list != null && !list.isEmpty()) {
            for (InnerNotification notification : list) {
                map.put(notification.getGroup(), notification);
            }
        }
        return map;
    }

    /**
     * Expects the group to be in the map already; the caller checks containsKey before calling.
     */
    private void refreshNotification(Map<String, InnerNotification> map, InnerNotification notification) {
        final InnerNotification n = map.get(notification.getGroup());
        LogUtil.d("DBNotification count = {}, notification count = {}", n.getCount(), notification.getCount());
        // Counts add up, while content, update time, title, module, icon and params are replaced
        // by the newer item's values, and the merged entry is then written back to disk.
        n.setCount(n.getCount() + notification.getCount());
        n.setContent(notification.getContent());
        n.setUpdatedAt(notification.getUpdatedAt());
        n.setTitle(notification.getTitle());
        n.setModule(notification.getModule());
        n.setIcon(notification.getIcon());
        n.setParams(notification.getParams());
        insertOrUpdateItem(n);
    }
}
