package com.ixvirio.app.social.repository.entity;

import java.util.List;

/** The users whom the user blocked (uid, name, avatar), and when. */
public class BlackUserListEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private long uid;
        private String nickname;
        private String avatar;
        private long block_ts;

        public long getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getBlock_ts() {
            return block_ts;
        }
    }
}
