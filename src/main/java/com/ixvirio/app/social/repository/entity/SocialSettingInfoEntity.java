package com.ixvirio.app.social.repository.entity;

import java.util.List;

/** The user's social settings: each a key and its status. */
public class SocialSettingInfoEntity {
    private List<SetInfosBean> set_infos;

    public List<SetInfosBean> getSet_infos() {
        return set_infos;
    }

    public static class SetInfosBean {
        private String key;
        private int status;

        public String getKey() {
            return key;
        }

        public int getStatus() {
            return status;
        }
    }
}
