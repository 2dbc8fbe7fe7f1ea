/*
 * Holds the home screen's update flags and counts, the ids of entries to delete, and the latest
 * like or comment activity, as plain fields behind getters and setters with no logic of their own.
 * The nested LoverUpdateReplyListBean pairs one NewestOptInfoBean with a list of
 * UpdateReplyListBean items. The nested opt_info class carries the same five keys as
 * NewestOptInfoBean, but with long ids. Fields keep their Java defaults until set: false for the
 * flags, 0 for the counts, and null for the strings, lists and nested objects, so readers must
 * check for null.
 */
package com.ixvirio.app.presentation.home.model;

import java.util.List;

public class HomeNewsData {
    /**
     * 他/她说有新的留言
     */
    private boolean lover_reply_has_new;
    /**
     * 留言数
     */
    private int new_reply;
    /**
     * 是否需要跳转到 诶ta或留言列表
     */
    private String reply_url;
    /**
     * 有新的故事或回忆
     */
    private boolean my_track_has_new;
    /**
     * 足迹数
     */
    private int new_track;
    /**
     * 跳转到 ta留的故事或回忆列表
     */
    private String track_url;
    /**
     * 点赞评论详情
     */
    private LoverUpdateReplyListBean lover_update_reply_list;

    /**
     * The field shares its name with the nested type below; Java resolves the name by context, so
     * the accessors may write the type either as opt_info or as HomeNewsData.opt_info.
     */
    private opt_info opt_info;
    /**
     * 今日秀恩爱 是否更新
     */
    private boolean photo_has_updated;
    /**
     * 需要删除的 动态报告 id数组
     */
    private List<Long> deleted_content;

    /**
     *  需要删除的足迹 id数组
     */
    private List<Long> deleted_track;


    /**
     * false means there is no new message, but it is also the value when the flag was never set,
     * since booleans default to false; the other has_new flags read the same way.
     */
    public boolean isLover_reply_has_new() {
        return lover_reply_has_new;
    }

    public void setLover_reply_has_new(boolean lover_reply_has_new) {
        this.lover_reply_has_new = lover_reply_has_new;
    }

    public HomeNewsData.opt_info getOpt_info() {
        return opt_info;
    }

    public void setOpt_info(HomeNewsData.opt_info opt_info) {
        this.opt_info = opt_info;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through it change this
     * object's list; the same holds for getDeleted_track.
     */
    public List<Long> getDeleted_content() {
        return deleted_content;
    }

    /**
     * Keeps the caller's list object as it is; passing null clears the field.
     */
    public void setDeleted_content(List<Long> deleted_content) {
        this.deleted_content = deleted_content;
    }

    public boolean isPhoto_has_updated() {
        return photo_has_updated;
    }

    public void setPhoto_has_updated(boolean photo_has_updated) {
        this.photo_has_updated = photo_has_updated;
    }

    public boolean isMy_track_has_new() {
        return my_track_has_new;
    }

    public void setMy_track_has_new(boolean my_track_has_new) {
        this.my_track_has_new = my_track_has_new;
    }

    public String getTrack_url() {
        return track_url;
    }

    public void setTrack_url(String track_url) {
        this.track_url = track_url;
    }

    /**
     * Returns 0 when no count was set, the same as a real zero, so 0 cannot tell a missing count
     * from an empty one; getNew_reply behaves the same way.
     */
    public int getNew_track() {
        return new_track;
    }

    public void setNew_track(int new_track) {
        this.new_track = new_track;
    }

    public String getReply_url() {
        return reply_url;
    }

    public void setReply_url(String reply_url) {
        this.reply_url = reply_url;
    }

    public int getNew_reply() {
        return new_reply;
    }

    public void setNew_reply(int new_reply) {
        this.new_reply = new_reply;
    }

    /**
     * Null until set, so callers must check it before reading its latest operation or its reply
     * list.
     */
    public LoverUpdateReplyListBean getLover_update_reply_list() {
        return lover_update_reply_list;
    }

    public void setLover_update_reply_list(LoverUpdateReplyListBean lover_update_reply_list) {
        this.lover_update_reply_list = lover_update_reply_list;
    }

    public List<Long> getDeleted_track() {
        return deleted_track;
    }

    public void setDeleted_track(List<Long> deleted_track) {
        this.deleted_track = deleted_track;
    }

    /**
     * Pairs the latest operation with the reply entries; each is null until set, and an empty list
     * is stored as given.
     */
    public static class LoverUpdateReplyListBean {
        private NewestOptInfoBean newest_opt_info;
        private List<UpdateReplyListBean> update_reply_list;



        public NewestOptInfoBean getNewest_opt_info() {
            return newest_opt_info;
        }

        public void setNewest_opt_info(NewestOptInfoBean newest_opt_info) {
            this.newest_opt_info = newest_opt_info;
        }

        public List<UpdateReplyListBean> getUpdate_reply_list() {
            return update_reply_list;
        }

        public void setUpdate_reply_list(List<UpdateReplyListBean> update_reply_list) {
            this.update_reply_list = update_reply_list;
        }

        /**
         * Carries the same five keys as opt_info below and HomeOptInfoModel.OptInfoBean, but here
         * reply_id and track_id are int while opt_id is long, so copying from opt_info needs a
         * narrowing cast that keeps only the low 32 bits.
         */
        public static class NewestOptInfoBean {
            /**
             * opt_id : 15065
             * is_mine : true
             * reply_id : 15065
             * status : 2
             * track_id : 2000001
             */

            private long opt_id;
            private boolean is_mine;
            private int reply_id;
            private int status;
            private int track_id;

            public long getOpt_id() {
                return opt_id;
            }

            public void setOpt_id(long opt_id) {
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

        /**
         * getDelete_status returns 0 when the field was never set, which the values listed above
         * read as not deleted.
         */
        public static class UpdateReplyListBean {
            /**
             * content : op操作
             * created_ts : 1530001071
             * id : 15065
             * track_id : 2000001
             * reply_to_lover : true
             * is_mine : true
             * delete_status : 2  已删除状态， 0代表未被删除，1代表自己删除的，2代表对方删除的
             */

            private String content;
            /**
             * created_ts is an int like the ids beside it, so it holds at most 2147483647.
             */
            private int created_ts;
            private int id;
            private int track_id;
            private boolean reply_to_lover;
            private boolean is_mine;
            private int delete_status;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getCreated_ts() {
                return created_ts;
            }

            public void setCreated_ts(int created_ts) {
                this.created_ts = created_ts;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTrack_id() {
                return track_id;
            }

            public void setTrack_id(int track_id) {
                this.track_id = track_id;
            }

            public boolean isReply_to_lover() {
                return reply_to_lover;
            }

            public void setReply_to_lover(boolean reply_to_lover) {
                this.reply_to_lover = reply_to_lover;
            }

            public boolean isIs_mine() {
                return is_mine;
            }

            public void setIs_mine(boolean is_mine) {
                this.is_mine = is_mine;
            }

            public int getDelete_status() {
                return delete_status;
            }

            public void setDelete_status(int delete_status) {
                this.delete_status = delete_status;
            }
        }
    }


    /**
     * Lowercase nested class with the same keys as NewestOptInfoBean but with all three ids as
     * long, so an id such as 3000000000 fits here but not in the int fields of NewestOptInfoBean
     * or HomeOptInfoModel.OptInfoBean.
     */
    public static class opt_info {
        /**
         * opt_id : 15065
         * is_mine : true
         * reply_id : 15065
         * status : 2
         * track_id : 2000001
         */
        private long opt_id;
        private boolean is_mine;
        private long reply_id;
        private int status;
        private long track_id;

        public long getOpt_id() {
            return opt_id;
        }

        public void setOpt_id(long opt_id) {
            this.opt_id = opt_id;
        }

        public boolean isIs_mine() {
            return is_mine;
        }

        public void setIs_mine(boolean is_mine) {
            this.is_mine = is_mine;
        }

        public long getReply_id() {
            return reply_id;
        }

        public void setReply_id(long reply_id) {
            this.reply_id = reply_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getTrack_id() {
            return track_id;
        }

        public void setTrack_id(long track_id) {
            this.track_id = track_id;
        }
    }

}
