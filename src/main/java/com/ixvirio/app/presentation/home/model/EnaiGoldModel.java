package com.ixvirio.app.presentation.home.model;

import java.util.List;

public class EnaiGoldModel {

    private List<ListBean> list;
    private String channel;

    public List<ListBean> getList() {
        return list;
    }

    public String getChannel() {
        return channel;
    }

    public static class ListBean {
        private String price;
        private String count;
        private String desc;
        private String module;
        private String product;

        public String getPrice() {
            return price;
        }

        public String getCount() {
            return count;
        }

        public String getDesc() {
            return desc;
        }

        public String getModule() {
            return module;
        }

        public String getProduct() {
            return product;
        }
    }
}
