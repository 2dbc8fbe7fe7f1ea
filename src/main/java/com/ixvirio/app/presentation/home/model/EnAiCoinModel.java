package com.ixvirio.app.presentation.home.model;

public class EnAiCoinModel {

    private boolean list;
    private boolean channel;

    public boolean getList() {
        return list;
    }

    public boolean getChannel() {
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
