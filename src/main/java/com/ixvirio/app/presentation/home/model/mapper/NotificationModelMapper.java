/*
 * Converts notifications between the domain InnerNotification and the view-side
 * InnerNotificationModel, copying the same eight fields in both directions. The list transform
 * maps domain items to models in order through the private transformItem, while the public
 * transformItem goes back from a single model to a domain object.
 */
package com.ixvirio.app.presentation.home.model.mapper;

import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.domain.model.notification.InnerNotification;
import com.ixvirio.app.presentation.home.model.InnerNotificationModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerFragment
public class NotificationModelMapper {

    @Inject
    public NotificationModelMapper() {
    }

    /**
     * Returns a new list with the same size and order as the input; an empty input gives an empty
     * list, and a null input throws from the for-each loop.
     */
    public List<InnerNotificationModel> transform(List<InnerNotification> notificationList) {
        List<InnerNotificationModel> list = new ArrayList<>();
        for (InnerNotification notification : notificationList) {
            list.add(transformItem(notification));
        }
        return list;

    }

    private InnerNotificationModel transformItem(InnerNotification innerNotification) {
        InnerNotificationModel innerNotificationModel = new InnerNotificationModel();

        innerNotificationModel.setTitle(innerNotification.getTitle());
        innerNotificationModel.setContent(innerNotification.getContent());
        innerNotificationModel.setModule(innerNotification.getModule());
        innerNotificationModel.setGroup(innerNotification.getGroup());
        innerNotificationModel.setCount(innerNotification.getCount());
        innerNotificationModel.setParams(innerNotification.getParams());
        innerNotificationModel.setUpdatedAt(innerNotification.getUpdatedAt());
        innerNotificationModel.setIcon(innerNotification.getIcon());
        return innerNotificationModel;

    }

    /**
     * Mirrors the private overload field by field, so a model built by transform converts back
     * with the same eight values; only these eight setters are called, so anything else on the new
     * InnerNotification keeps its constructor's values.
     */
    public InnerNotification transformItem(InnerNotificationModel innerNotificationModel) {
        InnerNotification innerNotification = new InnerNotification();

        innerNotification.setTitle(innerNotificationModel.getTitle());
        innerNotification.setContent(innerNotificationModel.getContent());
        innerNotification.setModule(innerNotificationModel.getModule());
        innerNotification.setGroup(innerNotificationModel.getGroup());
        innerNotification.setCount(innerNotificationModel.getCount());
        innerNotification.setParams(innerNotificationModel.getParams());
        innerNotification.setUpdatedAt(innerNotificationModel.getUpdatedAt());
        innerNotification.setIcon(innerNotificationModel.getIcon());
        return innerNotification;
    }


}
