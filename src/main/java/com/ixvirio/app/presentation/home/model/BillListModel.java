package com.ixvirio.app.presentation.home.model;

public class BillListModel {

    private boolean list;

    public boolean getList() {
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
