package com.ixvirio.app.data.entity.university;

import java.util.List;

/**
 * A page of the couple college's lessons and their total. Field names are the JSON keys.
 */
public class UniversityLessonEntity {

    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A lesson: its title, audio url and length, when it came out, how many learned it, and whether it is new and learned by the user and by the lover.
     */
    public static class ListBean {
        private int id;
        private String title;
        private String url;
        private int duration;
        private int learned_count;
        private long publish_ts;
        private int status;
        private boolean is_new;
        private boolean user_learned;
        private boolean lover_learned;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getDuration() {
            return duration;
        }

        public int getLearned_count() {
            return learned_count;
        }

        public long getPublish_ts() {
            return publish_ts;
        }

        public int getStatus() {
            return status;
        }

        public boolean isIs_new() {
            return is_new;
        }

        public boolean isUser_learned() {
            return user_learned;
        }

        public boolean isLover_learned() {
            return lover_learned;
        }
    }
}
