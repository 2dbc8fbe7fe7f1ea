/*
 * Converts notification records among three shapes, copying the same eight fields each way: the
 * domain InnerNotification, the data-layer InnerNotificationEntity and the database bean
 * InnerDBNotificationEntity. Each list method walks its input and hands every element to the
 * matching single-item method, so a null element becomes a null entry in the output, in the same
 * position. A null or empty list gives a new empty ArrayList, never null. Mapping to or from the
 * database bean renames three fields: module becomes moduleId, group becomes groupId and updatedAt
 * becomes updateAt.
 */
package com.ixvirio.app.data.entity.mapper.notification;

import com.ixvirio.app.data.entity.notification.InnerNotificationEntity;
import com.ixvirio.app.database.bean.InnerDBNotificationEntity;
import com.ixvirio.app.domain.model.notification.InnerNotification;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The injector provides one shared instance, and the mapper keeps no fields, so every call depends
 * only on its argument.
 */
@Singleton
public class InnerNotificationEntityDataMapper {
    @Inject
    public InnerNotificationEntityDataMapper() {
    }

    /**
     * Read path toward the domain, keeping order. For example, [a, null] becomes [mapped a, null]
     * through transformItem.
     */
    public List<InnerNotification> transform(List<InnerNotificationEntity> entities) {
        List<InnerNotification> result = new ArrayList<>();
        if (entities != null && entities.size() > 0) {
            for (InnerNotificationEntity entity : entities) {
                result.add(transformItem(entity));
            }
        }
        return result;
    }

    /**
     * Returns null for a null entity instead of throwing. Otherwise it builds a new
     * InnerNotification and fills all eight fields from the entity's getters.
     */
    public InnerNotification transformItem(InnerNotificationEntity entity) {
        InnerNotification item = null;
        if (entity != null) {
            item = new InnerNotification();
            item.setTitle(entity.getTitle());
            item.setContent(entity.getContent());
            item.setModule(entity.getModule());
            item.setGroup(entity.getGroup());
            item.setCount(entity.getCount());
            item.setParams(entity.getParams());
            item.setUpdatedAt(entity.getUpdatedAt());
            item.setIcon(entity.getIcon());
        }
        return item;
    }

    /**
     * Reverse of transform. Each element goes through the InnerNotification overload of
     * transformItemToEntity.
     */
    public List<InnerNotificationEntity> transformList(List<InnerNotification> entities) {
        List<InnerNotificationEntity> result = new ArrayList<>();
        if (entities != null && entities.size() > 0) {
            for (InnerNotification entity : entities) {
                result.add(transformItemToEntity(entity));
            }
        }
        return result;
    }

    public InnerNotificationEntity transformItemToEntity(InnerNotification entity) {
        InnerNotificationEntity item = null;
        if (entity != null) {
            item = new InnerNotificationEntity();
            item.setTitle(entity.getTitle());
            item.setContent(entity.getContent());
            item.setModule(entity.getModule());
            item.setGroup(entity.getGroup());
            item.setCount(entity.getCount());
            item.setParams(entity.getParams());
            item.setUpdatedAt(entity.getUpdatedAt());
            item.setIcon(entity.getIcon());
        }
        return item;
    }

    /**
     * Prepares entities for the database bean. Its null and empty rules match transform.
     */
    public List<InnerDBNotificationEntity> transformListToDB(List<InnerNotificationEntity> entities) {
        List<InnerDBNotificationEntity> result = new ArrayList<>();
        if (entities != null && entities.size() > 0) {
            for (InnerNotificationEntity entity : entities) {
                result.add(transformItemToDB(entity));
            }
        }
        return result;
    }

    /**
     * Module and group are written to moduleId and groupId, and updatedAt to updateAt. Keep this
     * in step with transformItemToEntity(InnerDBNotificationEntity) so that a value saved and read
     * back is unchanged.
     */
    public InnerDBNotificationEntity transformItemToDB(InnerNotificationEntity entity) {
        InnerDBNotificationEntity item = null;
        if (entity != null) {
            item = new InnerDBNotificationEntity();
            item.setTitle(entity.getTitle());
            item.setContent(entity.getContent());
            item.setModuleId(entity.getModule());
            item.setGroupId(entity.getGroup());
            item.setCount(entity.getCount());
            item.setParams(entity.getParams());
            item.setUpdateAt(entity.getUpdatedAt());
            item.setIcon(entity.getIcon());
        }
        return item;
    }


    /**
     * The loop variable's static type, InnerDBNotificationEntity, makes the compiler pick the
     * database-bean overload of transformItemToEntity below.
     */
    public List<InnerNotificationEntity> transformListToEntity(List<InnerDBNotificationEntity> dataList) {
        List<InnerNotificationEntity> result = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            for (InnerDBNotificationEntity entity : dataList) {
                result.add(transformItemToEntity(entity));
            }
        }
        return result;
    }

    /**
     * Inverse of transformItemToDB: it reads moduleId, groupId and updateAt back into module,
     * group and updatedAt.
     */
    public InnerNotificationEntity transformItemToEntity(InnerDBNotificationEntity data) {
        InnerNotificationEntity item = null;
        if (data != null) {
            item = new InnerNotificationEntity();
            item.setTitle(data.getTitle());
            item.setContent(data.getContent());
            item.setModule(data.getModuleId());
            item.setGroup(data.getGroupId());
            item.setCount(data.getCount());
            item.setParams(data.getParams());
            item.setUpdatedAt(data.getUpdateAt());
            item.setIcon(data.getIcon());
        }
        return item;
    }
}
