package com.ixvirio.app.data.entity.university;

import java.util.List;

/**
 * What the couple did in the college lately. Field names are the JSON keys.
 */
public class UniversityDynamicEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One act: who, which lesson, what kind, and when.
     */
    public static class ListBean {
        private int uid;
        private String lesson_name;
        private int type;
        private long created_at;

        public int getUid() {
            return uid;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public int getType() {
            return type;
        }

        public long getCreated_at() {
            return created_at;
        }
    }
}
