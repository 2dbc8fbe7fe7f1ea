package com.ixvirio.app.data.entity.university;

import java.util.List;

/**
 * The comments on the college. Field names are the JSON keys.
 */
public class UniversityEvaluateEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A comment: its author, text, likes, and whether the user likes it (1).
     */
    public static class ListBean {
        private int id;
        private String nick_name;
        private String avatar;
        private String content;
        private int like_num;
        private int is_like;

        public int getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }
    }
}
