package com.ixvirio.app.social.repository.entity;

import java.util.List;

/** The task center's tasks: those for new users and the daily ones, each with its reward and whether it is done. */
public class TaskListEntity {
    private List<NewListBean> new_list;
    private List<DailyListBean> daily_list;

    public List<NewListBean> getNew_list() {
        return new_list;
    }

    public List<DailyListBean> getDaily_list() {
        return daily_list;
    }

    public static class NewListBean {
        private int tid;
        private String title;
        private String desc;
        private String reward;
        /** 1: done. */
        private int status;
        private String jump_url;

        public int getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getReward() {
            return reward;
        }

        public int getStatus() {
            return status;
        }

        public String getJump_url() {
            return jump_url;
        }
    }

    public static class DailyListBean {
        private int tid;
        private String title;
        private String desc;
        private String reward;
        /** 1: done. */
        private int status;
        private String jump_url;

        public int getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getReward() {
            return reward;
        }

        public int getStatus() {
            return status;
        }

        public String getJump_url() {
            return jump_url;
        }
    }
}
