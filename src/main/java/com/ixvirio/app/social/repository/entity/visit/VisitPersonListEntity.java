package com.ixvirio.app.social.repository.entity.visit;

import java.io.Serializable;
import java.util.List;

/** The user's visitors: who, from where, when, and the party room each is in. */
public class VisitPersonListEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int uid;
        private String nickname;
        private String avatar;
        private String location;
        /** 0: female. */
        private int sex;
        /** "" while not in a party room. */
        private String party_status = "";
        /** When the visit was, in seconds. */
        private long ts;
        private int rid;
        private int room_type;
        private int background;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getLocation() {
            return location;
        }

        public int getSex() {
            return sex;
        }

        public String getParty_status() {
            return party_status;
        }

        public long getTs() {
            return ts;
        }

        public int getRid() {
            return rid;
        }

        public int getRoom_type() {
            return room_type;
        }

        public int getBackground() {
            return background;
        }
    }
}
