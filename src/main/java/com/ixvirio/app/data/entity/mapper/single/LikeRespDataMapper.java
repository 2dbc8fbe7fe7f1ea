/*
 * Turns a like response entity into the domain LikeResp. The like counters and remind value are
 * copied, and any attached friend info becomes a ContactsModel via ContactsModelMapper.
 */
package com.ixvirio.app.data.entity.mapper.single;

import com.ixvirio.app.data.entity.single.LikeResponseEntity;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.domain.model.single.LikeResp;

/**
 * 点赞返回 Mapper
 */
public final class LikeRespDataMapper {
    private LikeRespDataMapper() {
    }

    /**
     * entity 转 domain
     */
    public static LikeResp transform(LikeResponseEntity entity) {
        // A null entity gives an empty LikeResp, and a missing friend info leaves friendInfo
        // unset.
        LikeResp response = new LikeResp();
        if (entity != null) {
            response.setMaxLikeCount(entity.getMaxLikeCount());
            response.setCurLikeCount(entity.getCurLikeCount());
            response.setRemindVal(entity.getRemindVal());
            if (entity.getFriendInfo() != null) {
                ContactsModel friendInfo =
                        ContactsModelMapper.mapper(entity.getFriendInfo());
                response.setFriendInfo(friendInfo);
            }
        }
        return response;
    }
}
