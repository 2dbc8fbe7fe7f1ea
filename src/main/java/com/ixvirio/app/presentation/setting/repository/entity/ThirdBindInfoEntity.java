package com.ixvirio.app.presentation.setting.repository.entity;

import java.util.List;

public class ThirdBindInfoEntity {

    private List<ThirdBindInfoEntity.BindInfo> bind_list;

    public static class BindInfo {
        private String third_type;
        private String third_nickname;
    }
}
