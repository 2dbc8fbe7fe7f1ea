package com.dorrotro.common.entity;

import java.util.List;

/**
 * The notices that the server announces to every user: each with its id (-1 for one shown every
 * time), its picture and the link it opens.
 */
public class GlobalNoticeEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String icon;
        private String jump_url;

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getJump_url() {
            return jump_url;
        }
    }
}
