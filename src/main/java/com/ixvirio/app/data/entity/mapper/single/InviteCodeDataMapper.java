/*
 * Copies the invite code and its expire time between the data entity and the domain model. The
 * entity's inviteCode matches the domain's code.
 */
package com.ixvirio.app.data.entity.mapper.single;

import com.ixvirio.app.data.entity.single.InviteCodeEntity;
import com.ixvirio.app.domain.model.single.InviteCode;

/**
 * data转domain 数据映射
 */
public final class InviteCodeDataMapper {
    private InviteCodeDataMapper() {
    }

    /**
     * entity 转 domain
     */
    public static InviteCode transform(InviteCodeEntity entity) {
        // Null input in either direction yields an empty object rather than null.
        InviteCode inviteCode = new InviteCode();
        if (entity != null) {
            inviteCode.setCode(entity.getInviteCode());
            inviteCode.setExpireTime(entity.getExpireTime());
        }
        return inviteCode;
    }

    /**
     * domain 转 entity
     */
    public static InviteCodeEntity transform(InviteCode content) {
        InviteCodeEntity inviteCodeEntity = new InviteCodeEntity();
        if (content != null) {
            inviteCodeEntity.setInviteCode(content.getCode());
            inviteCodeEntity.setExpireTime(content.getExpireTime());
        }
        return inviteCodeEntity;
    }
}
