package com.ixvirio.app.social.repository.entity.chat;

/** A chat group as the server describes it: its name, picture and place, and how the user stands with the friend in it. */
public class GroupInfo {
    private GroupBean group;

    public GroupBean getGroup() {
        return group;
    }

    public static class GroupBean {
        private String group_id;
        private String name;
        private String avatar;
        private String location;
        private MatchInfoBean match_info;

        public String getGroup_id() {
            return group_id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getLocation() {
            return location;
        }

        public MatchInfoBean getMatch_info() {
            return match_info;
        }
    }

    /** The friend of the group: who, the remark given, blocking, following, membership, party room, ban and log-off. */
    public static class MatchInfoBean {
        private long user_id;
        private String user_avatar;
        private String remark;
        private boolean block;
        private boolean is_vip;
        private boolean is_follow;
        private boolean be_follow;
        private boolean is_logoff;
        private int rid;
        private String party_status;
        /** -1 banned for good, a time while banned for a while, 0 not banned. */
        private long forbid_ts;

        public long getUser_id() {
            return user_id;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isBlock() {
            return block;
        }

        public boolean isIs_vip() {
            return is_vip;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public boolean isBe_follow() {
            return be_follow;
        }

        public boolean isIs_logoff() {
            return is_logoff;
        }

        public int getRid() {
            return rid;
        }

        public String getParty_status() {
            return party_status;
        }

        public long getForbid_ts() {
            return forbid_ts;
        }
    }
}
