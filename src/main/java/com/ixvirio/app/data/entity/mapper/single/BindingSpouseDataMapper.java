/*
 * Converts between the spouse-binding data entity and its domain model field by field: id becomes
 * userId, avatar becomes avatarUrl, nickname becomes userName, and sex is copied unchanged. The
 * two directions handle null differently.
 */
package com.ixvirio.app.data.entity.mapper.single;

import com.ixvirio.app.data.entity.single.BindingSpouseEntity;
import com.ixvirio.app.domain.model.single.BindingSpouse;

import java.util.ArrayList;
import java.util.List;

/**
 * data转domain 数据映射
 */
public final class BindingSpouseDataMapper {
    private BindingSpouseDataMapper() {
    }

    /**
     * entity 转 domain
     */
    public static BindingSpouse transform(BindingSpouseEntity entity) {
        // A null entity yields an empty BindingSpouse rather than null, so callers always get an
        // object back.
        BindingSpouse bindingSpouse = new BindingSpouse();
        if (entity != null) {
            bindingSpouse.setUserId(entity.getId());
            bindingSpouse.setSex(entity.getSex());
            bindingSpouse.setAvatarUrl(entity.getAvatar());
            bindingSpouse.setUserName(entity.getNickname());
        }
        return bindingSpouse;
    }

    /**
     * Each element goes through the single-entity overload. A null list gives an empty list, and a
     * null element gives an empty BindingSpouse in its place.
     */
    public static List<BindingSpouse> transform(List<BindingSpouseEntity> entities) {
        List<BindingSpouse> bindingSpouseList = new ArrayList<>();
        if (entities != null) {
            for (BindingSpouseEntity entity : entities) {
                bindingSpouseList.add(transform(entity));
            }
        }
        return bindingSpouseList;
    }

    /**
     * domain 转 entity
     */
    public static BindingSpouseEntity transform(BindingSpouse data) {
        // Unlike the entity-to-domain direction, null input here returns null.
        BindingSpouseEntity entity = null;
        if (data != null) {
            entity = new BindingSpouseEntity();
            entity.setId(data.getUserId());
            entity.setSex(data.getSex());
            entity.setAvatar(data.getAvatarUrl());
            entity.setNickname(data.getUserName());
        }
        return entity;
    }
}
