/*
 * Wraps a single OptInfoBean under the opt_info key, mirroring the opt_info object in the sample
 * comment; the status and period keys in that sample have no fields here, so they are not kept.
 */
package com.ixvirio.app.presentation.home.model;

/**
 * 保存有新的 察颜悦色 点赞评论的信息
 */
public class HomeOptInfoModel {


    /**
     * status : 2
     * period : 60
     * opt_info : {"opt_id":15065,"is_mine":true,"reply_id":15065,"status":2,"track_id":2000001}
     */

    private OptInfoBean opt_info;

    public OptInfoBean getOpt_info() {
        return opt_info;
    }

    public void setOpt_info(OptInfoBean opt_info) {
        this.opt_info = opt_info;
    }

    /**
     * All five fields are int here, including opt_id, whereas HomeNewsData.opt_info keeps opt_id,
     * reply_id and track_id as long, so converting between them needs casts and values past the
     * int range will not fit.
     */
    public static class OptInfoBean {
        /**
         * opt_id : 15065
         * is_mine : true
         * reply_id : 15065
         * status : 2
         * track_id : 2000001
         */

        private int opt_id;
        private boolean is_mine;
        private int reply_id;
        private int status;
        private int track_id;

        public int getOpt_id() {
            return opt_id;
        }

        public void setOpt_id(int opt_id) {
            this.opt_id = opt_id;
        }

        public boolean isIs_mine() {
            return is_mine;
        }

        public void setIs_mine(boolean is_mine) {
            this.is_mine = is_mine;
        }

        public int getReply_id() {
            return reply_id;
        }

        public void setReply_id(int reply_id) {
            this.reply_id = reply_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTrack_id() {
            return track_id;
        }

        public void setTrack_id(int track_id) {
            this.track_id = track_id;
        }
    }
}
