package com.ixvirio.app.presentation.home.model;

import java.util.List;

public class BillListModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String source;
        private String create_at;
        private String delta_str;

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getDelta_str() {
            return delta_str;
        }
    }
}
