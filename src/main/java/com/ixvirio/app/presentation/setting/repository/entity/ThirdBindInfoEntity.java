package com.ixvirio.app.presentation.setting.repository.entity;

/**
 * The third-party accounts bound to this account, read field by field by the account settings.
 */
public class ThirdBindInfoEntity {

    public ThirdBindInfoEntity.BindInfo[] bind_list;

    public static class BindInfo {
        public int third_type;
        public String third_nickname;
    }
}
