/*
 * Maps account verification status between VerifyInfoEntity and VerifyInfo. It carries
 * availability flags for email, password and phone, the linked QQ, Sina and WeChat nicknames, and
 * the username modified and reset flags. Both directions copy the same eight values.
 */
package com.ixvirio.app.data.entity.mapper.single;

import com.ixvirio.app.data.entity.single.VerifyInfoEntity;
import com.ixvirio.app.domain.model.single.VerifyInfo;

/**
 * data转domain 数据映射
 */
public final class VerifyInfoDataMapper {
    private VerifyInfoDataMapper() {
    }

    /**
     * entity 转 domain
     */
    public static VerifyInfo transform(VerifyInfoEntity entity) {
        // Null input returns null in both directions, so callers must check the result.
        VerifyInfo verifyInfo = null;
        if (entity != null) {
            verifyInfo = new VerifyInfo();
            verifyInfo.setEmailAvailable(entity.isEmailAvailable());
            verifyInfo.setPasswordAvailable(entity.isPasswordAvailable());
            verifyInfo.setPhoneAvailable(entity.isPhoneAvailable());
            verifyInfo.setQqNickName(entity.getQqNickName());
            verifyInfo.setSinaNickname(entity.getSinaNickname());
            verifyInfo.setWechatNickName(entity.getWechatNickName());
            verifyInfo.setUsernameModified(entity.isUsernameModified());
            verifyInfo.setUsernameReset(entity.isUsernameReset());
        }
        return verifyInfo;
    }

    /**
     * domain 转 entity
     */
    public static VerifyInfoEntity transform(VerifyInfo content) {
        // Each value goes to its counterpart field; the nickname getters and setters differ only
        // in the letter case of Name.
        VerifyInfoEntity verifyInfoEntity = null;
        if (content != null) {
            verifyInfoEntity = new VerifyInfoEntity();
            verifyInfoEntity.setEmailAvailable(content.isEmailAvailable());
            verifyInfoEntity.setPasswordAvailable(content.isPasswordAvailable());
            verifyInfoEntity.setPhoneAvailable(content.isPhoneAvailable());
            verifyInfoEntity.setQqNickName(content.getQqNickname());
            verifyInfoEntity.setSinaNickname(content.getSinaNickname());
            verifyInfoEntity.setWechatNickName(content.getWechatNickname());
            verifyInfoEntity.setUsernameModified(content.isUsernameModified());
            verifyInfoEntity.setUsernameReset(content.isUsernameReset());
        }
        return verifyInfoEntity;
    }
}
